/*
 * Response holder nested as data.list, where each item has an id, a num and a name. There are no
 * setters, so the private fields keep their defaults, 0 or null, unless filled by reflection.
 */
package com.tencent.qcloudnew.tim.uikit.modules;

import java.util.List;

/**
 * 送礼数量的选项。
 */
public class GifsListNumBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private int num;
            private String name;

            public int getId() {
                return id;
            }

            public int getNum() {
                return num;
            }

            public String getName() {
                return name;
            }
        }
    }
}

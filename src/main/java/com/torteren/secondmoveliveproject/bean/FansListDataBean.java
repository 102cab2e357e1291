/*
 * Gson target where data wraps a list of members with pic, nick and sex.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 房间粉丝团成员（一页）。
 */
public class FansListDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when data has no list key, so callers get null, not an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String pic;
            private String nick;
            private int sex;

            public String getPic() {
                return pic;
            }

            public String getNick() {
                return nick;
            }

            public int getSex() {
                return sex;
            }
        }
    }
}

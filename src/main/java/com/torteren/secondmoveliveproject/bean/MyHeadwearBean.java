/*
 * Gson target for a list of owned items, each with type, name, pic, an inUse flag and an expire
 * string.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 我的装扮：头像框（type 1）与座驾（type 2）。
 */
public class MyHeadwearBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private String name;
        private String pic;
        /**
         * Gson matches the key inUse; an absent key means false.
         */
        private boolean inUse;
        private String expire;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public boolean isInUse() {
            return inUse;
        }

        public String getExpire() {
            return expire;
        }
    }
}

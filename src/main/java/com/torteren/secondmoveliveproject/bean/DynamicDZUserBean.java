/*
 * Gson target for a list of users, each with an int userid and a pic string; absent keys stay 0 or
 * null.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 动态的点赞用户。
 */
public class DynamicDZUserBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int userid;
        private String pic;

        public int getUserid() {
            return userid;
        }

        public String getPic() {
            return pic;
        }
    }
}

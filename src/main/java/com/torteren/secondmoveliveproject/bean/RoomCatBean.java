/*
 * Gson target for a list of id and name pairs; a missing id reads as 0.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 房间类型列表。
 */
public class RoomCatBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

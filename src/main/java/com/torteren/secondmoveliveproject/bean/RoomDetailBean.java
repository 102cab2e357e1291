/*
 * Gson target for room settings: name, roompass, type, cover and the int fields liwutishi and
 * jinfangtishi.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * 房间详情（房间设置用）。
 */
public class RoomDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String roomname;
        /**
         * Text that is null when the reply omits it.
         */
        private String roompass;
        private int type;
        private String cover;
        /**
         * Missing int flags read as 0.
         */
        private int liwutishi;
        private int jinfangtishi;

        public String getRoomname() {
            return roomname;
        }

        public String getRoompass() {
            return roompass;
        }

        public int getType() {
            return type;
        }

        public String getCover() {
            return cover;
        }

        public int getLiwutishi() {
            return liwutishi;
        }

        public int getJinfangtishi() {
            return jinfangtishi;
        }
    }
}

/*
 * Gson target for a page of list items, each with ids, author fields, the text neirong, a time
 * string, dzstate, num and huifunum.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 动态的评论列表（一页）。
 */
public class DynamicPingLunBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * Camel-case userId here, unlike userid in the other item beans, so the JSON key must
         * match this spelling or the field stays 0.
         */
        private int userId;
        private String pic;
        private String nick;
        private int sex;
        private String neirong;
        private String createtime;
        /**
         * dzstate and num are the only fields with setters, so they can be changed on the parsed
         * item; the rest stay as received.
         */
        private int dzstate;
        private int num;
        private int huifunum;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getPic() {
            return pic;
        }

        public String getNick() {
            return nick;
        }

        public int getSex() {
            return sex;
        }

        public String getNeirong() {
            return neirong;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getDzstate() {
            return dzstate;
        }

        public void setDzstate(int dzstate) {
            this.dzstate = dzstate;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getHuifunum() {
            return huifunum;
        }
    }
}

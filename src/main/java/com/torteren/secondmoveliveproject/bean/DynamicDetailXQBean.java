/*
 * Gson target for one item: author fields, text, time, counts, state flags, an image list and a
 * video string.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 动态详情。
 */
public class DynamicDetailXQBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Gson fills fields by name; an int key missing from the reply leaves 0, which cannot be
         * told apart from a real 0.
         */
        private int id;
        private int userid;
        private String pic;
        private String nick;
        private int sex;
        /**
         * Kept as the reply's text; nothing here parses it as a date.
         */
        private String createtime;
        private String message;
        /**
         * dzstate, givenum, commentnum and guanzhuState have setters, so callers may change them
         * on the parsed object; every other field keeps the reply's value.
         */
        private int dzstate;
        private int givenum;
        private int commentnum;
        private int guanzhuState;
        /**
         * Null when the reply has no imageList key, so check before iterating; an empty JSON array
         * gives an empty list.
         */
        private List<String> imageList;
        private int datatype;
        private String video;

        public int getId() {
            return id;
        }

        public int getUserid() {
            return userid;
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

        public String getCreatetime() {
            return createtime;
        }

        public String getMessage() {
            return message;
        }

        public int getDzstate() {
            return dzstate;
        }

        public void setDzstate(int dzstate) {
            this.dzstate = dzstate;
        }

        public int getGivenum() {
            return givenum;
        }

        public void setGivenum(int givenum) {
            this.givenum = givenum;
        }

        public int getCommentnum() {
            return commentnum;
        }

        public void setCommentnum(int commentnum) {
            this.commentnum = commentnum;
        }

        public int getGuanzhuState() {
            return guanzhuState;
        }

        public void setGuanzhuState(int guanzhuState) {
            this.guanzhuState = guanzhuState;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public int getDatatype() {
            return datatype;
        }

        public String getVideo() {
            return video;
        }
    }
}

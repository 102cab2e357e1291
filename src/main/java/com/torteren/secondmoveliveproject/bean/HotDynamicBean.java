/*
 * Gson target for a list of feed items; DyNamicListDataBean.DataBean extends this item type, so
 * any field added here also appears there.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 动态广场（热门）列表。
 */
public class HotDynamicBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Missing int keys leave 0 and missing strings null.
         */
        private int id;
        private int userid;
        private String nick;
        private String pic;
        private int sex;
        /**
         * fabuTime, not createtime as in DynamicDetailXQBean, so the two beans read different time
         * keys.
         */
        private String fabuTime;
        private String message;
        private int givenum;
        private int commentnum;
        private String toushi;
        private String medal;
        /**
         * dzstate and givenum have setters and can be changed on the parsed item; other fields
         * keep the reply's values.
         */
        private int dzstate;
        private int datatype;
        private String video;
        /**
         * Null when absent; an empty JSON array gives an empty list.
         */
        private List<String> imageList;
        private int status;

        public int getId() {
            return id;
        }

        public int getUserid() {
            return userid;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public int getSex() {
            return sex;
        }

        public String getFabuTime() {
            return fabuTime;
        }

        public String getMessage() {
            return message;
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

        public String getToushi() {
            return toushi;
        }

        public String getMedal() {
            return medal;
        }

        public int getDzstate() {
            return dzstate;
        }

        public void setDzstate(int dzstate) {
            this.dzstate = dzstate;
        }

        public int getDatatype() {
            return datatype;
        }

        public String getVideo() {
            return video;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public int getStatus() {
            return status;
        }
    }
}

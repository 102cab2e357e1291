/*
 * Gson target for another user's profile: id, nick, pic, sex and the int displaygift.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * 查看他人信息（APP_lookTinfo）。
 */
public class GetOtherUserDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Key userId in camel case; a reply using userid would leave it 0.
         */
        private int userId;
        private String nick;
        private String pic;
        private int sex;
        private int displaygift;

        public int getUserId() {
            return userId;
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

        public int getDisplaygift() {
            return displaygift;
        }
    }
}

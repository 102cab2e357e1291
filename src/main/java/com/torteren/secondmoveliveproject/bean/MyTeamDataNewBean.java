/*
 * Gson target for one page of member entries with pic, sex, a real flag, nick, registerDate,
 * supermoney and userId.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 我的团队（新接口），一页。
 */
public class MyTeamDataNewBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String pic;
        private int sex;
        /**
         * A missing real key gives false.
         */
        private boolean real;
        private String nick;
        /**
         * registerDate and supermoney stay as the reply's text; nothing here parses dates or
         * amounts.
         */
        private String registerDate;
        private String supermoney;
        private int userId;

        public String getPic() {
            return pic;
        }

        public int getSex() {
            return sex;
        }

        public boolean isReal() {
            return real;
        }

        public String getNick() {
            return nick;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public String getSupermoney() {
            return supermoney;
        }

        public int getUserId() {
            return userId;
        }
    }
}

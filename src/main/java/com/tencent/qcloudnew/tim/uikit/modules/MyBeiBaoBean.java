/*
 * Response holder whose data is a flat list rather than a nested object. Its items share many
 * field names with IMGifsListDataBean.GiftListBean but are not a subclass of it. There are no
 * setters, so values come from reflective filling or stay at their defaults.
 */
package com.tencent.qcloudnew.tim.uikit.modules;

import java.util.List;

/**
 * 我的背包：拥有的礼物与数量。
 */
public class MyBeiBaoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String createtime;
        private String gifteffects;
        private String giftname;
        private String picture;
        private int goldmoney;
        /**
         * Held as a String, unlike the int goldmoney, so any numeric use must parse it.
         */
        private String liwushuliang;
        private int shifouquanfu;
        private String status;
        private String svgaaddress;
        private String version;

        public int getId() {
            return id;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getGifteffects() {
            return gifteffects;
        }

        public String getGiftname() {
            return giftname;
        }

        public String getPicture() {
            return picture;
        }

        public int getGoldmoney() {
            return goldmoney;
        }

        public String getLiwushuliang() {
            return liwushuliang;
        }

        public int getShifouquanfu() {
            return shifouquanfu;
        }

        public String getStatus() {
            return status;
        }

        public String getSvgaaddress() {
            return svgaaddress;
        }

        public String getVersion() {
            return version;
        }
    }
}

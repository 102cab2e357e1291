/*
 * Response holder nested as data, with two gift lists and two integer balances. GiftListBean
 * fields are protected rather than private so that PublicGiftBean, the only subclass with setters,
 * can write them. FensiListBean adds nothing, so both lists have the same shape and items from
 * either can be read as GiftListBean. The outer classes have only getters, so their values come
 * from reflective filling or stay at their defaults.
 */
package com.tencent.qcloudnew.tim.uikit.modules;

import java.util.List;

/**
 * 礼物面板数据：普通礼物、粉丝礼物、钻石与金币余额。
 */
public class IMGifsListDataBean {
    /**
     * Null until filled, so callers must check it before calling getData().getGiftList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GiftListBean> giftList;
        private List<FensiListBean> fensiList;
        /**
         * These are ints, so a missing balance reads as 0 rather than null.
         */
        private int diamonds;
        private int jinbi;

        public List<GiftListBean> getGiftList() {
            return giftList;
        }

        public List<FensiListBean> getFensiList() {
            return fensiList;
        }

        public int getDiamonds() {
            return diamonds;
        }

        public int getJinbi() {
            return jinbi;
        }

        /** One gift as the server lists it. */
        public static class GiftListBean {
            /**
             * id and the other int fields default to 0; the String fields default to null.
             */
            protected int id;
            protected String createtime;
            protected String gifteffects;
            protected String giftname;
            protected String picture;
            protected int goldmoney;
            protected int goumaifangshi;
            protected String liwuguishu;
            /**
             * shifouguizu is held as a String and shifouquanfu as an int, and each getter returns
             * the stored type unchanged.
             */
            protected String shifouguizu;
            protected int shifouquanfu;
            protected String status;
            protected String svgaaddress;
            protected String version;

            /**
             * Getters return the stored values as they are, with no defaults substituted.
             */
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

            public int getGoumaifangshi() {
                return goumaifangshi;
            }

            public String getLiwuguishu() {
                return liwuguishu;
            }

            public String getShifouguizu() {
                return shifouguizu;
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

        /** A fan-club gift, listed like the others. */
        public static class FensiListBean extends GiftListBean {
        }

        /** A gift as the panel shows it, whichever tab it came from. */
        public static class PublicGiftBean extends GiftListBean {
            /**
             * giftgrade exists only on PublicGiftBean, so copying the fields from a GiftListBean
             * cannot fill it.
             */
            private int giftgrade;
            /**
             * A per-item flag, false until set; unlike the inherited fields, it has both a getter
             * and a setter here.
             */
            private boolean gifItemPosition;

            /**
             * Writes the inherited protected field directly, which works because PublicGiftBean is
             * both a subclass and in the same package.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setGifteffects(String gifteffects) {
                this.gifteffects = gifteffects;
            }

            public void setGiftname(String giftname) {
                this.giftname = giftname;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setGoldmoney(int goldmoney) {
                this.goldmoney = goldmoney;
            }

            public void setGoumaifangshi(int goumaifangshi) {
                this.goumaifangshi = goumaifangshi;
            }

            public void setLiwuguishu(String liwuguishu) {
                this.liwuguishu = liwuguishu;
            }

            public void setShifouguizu(String shifouguizu) {
                this.shifouguizu = shifouguizu;
            }

            public void setShifouquanfu(int shifouquanfu) {
                this.shifouquanfu = shifouquanfu;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setSvgaaddress(String svgaaddress) {
                this.svgaaddress = svgaaddress;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setGiftgrade(int giftgrade) {
                this.giftgrade = giftgrade;
            }

            public boolean isGifItemPosition() {
                return gifItemPosition;
            }

            public void setGifItemPosition(boolean gifItemPosition) {
                this.gifItemPosition = gifItemPosition;
            }
        }
    }
}

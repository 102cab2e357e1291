/*
 * Gson target for a recharge order whose data object holds ten string fields, mchntCd through
 * order_token, each null when the reply omits it.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * 充值订单（交给支付 SDK）。
 */
public class AppRechargeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mchntCd;
        private String orderDate;
        /**
         * The amount is kept as text, exactly as the reply sends it; Gson reads a JSON number into
         * a String field too, so no rounding happens here.
         */
        private String orderAmt;
        private String orderId;
        private String backNotifyUrl;
        private String goodsName;
        private String goodsDetail;
        private String orderTmStart;
        private String orderTmEnd;
        /**
         * Snake-case name kept because Gson matches the JSON key by field name.
         */
        private String order_token;

        public String getMchntCd() {
            return mchntCd;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getOrderAmt() {
            return orderAmt;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getBackNotifyUrl() {
            return backNotifyUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsDetail() {
            return goodsDetail;
        }

        public String getOrderTmStart() {
            return orderTmStart;
        }

        public String getOrderTmEnd() {
            return orderTmEnd;
        }

        public String getOrder_token() {
            return order_token;
        }
    }
}

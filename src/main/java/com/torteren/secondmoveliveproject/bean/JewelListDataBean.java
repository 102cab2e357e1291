/*
 * Gson target whose data holds a list of entries (money as double, name), a double rechargeRatio
 * and the string yue.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 充值金额列表、充值比例与余额。
 */
public class JewelListDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private double rechargeRatio;
        /**
         * yue stays text with no number conversion, while money and rechargeRatio take fractional
         * JSON numbers.
         */
        private String yue;

        public List<ListBean> getList() {
            return list;
        }

        public double getRechargeRatio() {
            return rechargeRatio;
        }

        public String getYue() {
            return yue;
        }

        public static class ListBean {
            private double money;
            private String name;

            public double getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }
        }
    }
}

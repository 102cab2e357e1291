/*
 * Gson target for wallet values: duihuan and xianjin as strings; zuanshi, jinbi, meili and
 * freetime as ints.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * 我的钱包（APP_wallet_list）。
 */
public class MineWalletBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String duihuan;
        /**
         * Int fields accept whole numbers only; a fractional value makes Gson fail the whole
         * parse, whereas the string fields keep decimals as sent.
         */
        private int zuanshi;
        private int jinbi;
        private int meili;
        private String xianjin;
        private int freetime;

        public String getDuihuan() {
            return duihuan;
        }

        public int getZuanshi() {
            return zuanshi;
        }

        public int getJinbi() {
            return jinbi;
        }

        public int getMeili() {
            return meili;
        }

        public String getXianjin() {
            return xianjin;
        }

        public int getFreetime() {
            return freetime;
        }
    }
}

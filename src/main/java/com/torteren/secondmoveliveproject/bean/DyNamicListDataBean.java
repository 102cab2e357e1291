/*
 * Gson target for a list whose items reuse every field of HotDynamicBean.DataBean and add the int
 * zhuanfa.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 某个用户的动态列表：字段与动态广场相同，另有转发数。
 */
public class DyNamicListDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends HotDynamicBean.DataBean {
        private int zhuanfa;

        public int getZhuanfa() {
            return zhuanfa;
        }
    }
}

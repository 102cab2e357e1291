/*
 * Gson target whose list items declare no fields, so only their count survives parsing.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 我的团队（旧接口），一页。
 */
public class MyTeamDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}

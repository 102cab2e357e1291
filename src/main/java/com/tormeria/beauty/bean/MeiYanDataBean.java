/*
 * Mutable bean that fastjson writes and reads through its getters and setters. With nothing saved,
 * filterId starts at 1000 and the other two fields start at 0.
 */
package com.tormeria.beauty.bean;

/**
 * 保存在 "meiyan" 里的选择：滤镜、哈哈镜、特效。
 */
public class MeiYanDataBean {
    private int filterId = 1000;
    private int hahaName;
    private int teXiaoId;

    public int getFilterId() {
        return filterId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public int getHahaName() {
        return hahaName;
    }

    public void setHahaName(int hahaName) {
        this.hahaName = hahaName;
    }

    public int getTeXiaoId() {
        return teXiaoId;
    }

    public void setTeXiaoId(int teXiaoId) {
        this.teXiaoId = teXiaoId;
    }
}

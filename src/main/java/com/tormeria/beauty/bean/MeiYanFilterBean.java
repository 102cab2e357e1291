/*
 * Panel entry that adds a filterRes, fixed at construction, to the shared icon, name and checked
 * fields.
 */
package com.tormeria.beauty.bean;

/**
 * 滤镜条目，filterRes 是交给美颜管理的滤镜 id。
 */
public class MeiYanFilterBean extends MhItemBean {
    private final int filterRes;

    public MeiYanFilterBean(int strRes, int mipmapRes, int filterRes, boolean checked, String name) {
        super(strRes, mipmapRes, checked, name);
        this.filterRes = filterRes;
    }

    public int getFilterRes() {
        return filterRes;
    }
}

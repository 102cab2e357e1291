/*
 * Base bean for panel entries: the icon and name are fixed, and checked is the only field that
 * changes after construction.
 */
package com.tormeria.beauty.bean;

import com.tormeria.beautylibrary.bean.MHCommonBean;

/**
 * 面板条目的共同部分：图标、是否选中、名称（strRes 是名称的字符串资源，列表显示 name）。
 */
public class MhItemBean extends MHCommonBean {
    private final int mipmapRes;
    private final String name;
    private boolean checked;

    public MhItemBean(int strRes, int mipmapRes, boolean checked, String name) {
        this.mipmapRes = mipmapRes;
        this.checked = checked;
        this.name = name;
    }

    public int getMipmapRes() {
        return mipmapRes;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * After changing this, callers must notify the adapter so the highlight is redrawn.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

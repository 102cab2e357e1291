package com.tormeria.beauty.bean;

import com.tormeria.beautylibrary.bean.MHCommonBean;

/**
 * 面板条目的共同部分：名称资源、图标、是否选中、名称。
 */
public class MhItemBean extends MHCommonBean {
    private final int strRes;
    private final int mipmapRes;
    private final String name;
    private boolean checked;

    public MhItemBean(int strRes, int mipmapRes, boolean checked, String name) {
        this.strRes = strRes;
        this.mipmapRes = mipmapRes;
        this.checked = checked;
        this.name = name;
    }

    public int getStrRes() {
        return strRes;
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

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

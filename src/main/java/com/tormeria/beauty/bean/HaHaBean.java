/*
 * Panel entry that adds an immutable id to the shared icon, name and checked fields.
 */
package com.tormeria.beauty.bean;

/**
 * 哈哈镜条目，id 0 表示无。
 */
public class HaHaBean extends MhItemBean {
    private final int id;

    public HaHaBean(int id, int strRes, int mipmapRes, boolean checked, String name) {
        super(strRes, mipmapRes, checked, name);
        this.id = id;
    }

    public int getId() {
        return id;
    }
}

package com.selector.picture.lib.entity;

/**
 * 选中的一个本地媒体文件。
 */
public class LocalMedia {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

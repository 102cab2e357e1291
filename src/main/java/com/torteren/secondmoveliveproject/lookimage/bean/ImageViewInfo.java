/*
 * Holds one image URL for the preview; GPreviewBuilder.setData reads only this field.
 */
package com.torteren.secondmoveliveproject.lookimage.bean;

/**
 * 预览中的一张图片。
 */
public class ImageViewInfo {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

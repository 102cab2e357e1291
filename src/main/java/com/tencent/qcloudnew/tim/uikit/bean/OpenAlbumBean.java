/*
 * Carries no data, so its type alone is the signal; toString returns a fixed label.
 */
package com.tencent.qcloudnew.tim.uikit.bean;

/**
 * 拍摄页要求改为从相册选择。
 */
public class OpenAlbumBean {
    @Override
    public String toString() {
        return "OpenAlbumBean";
    }
}

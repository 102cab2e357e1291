/*
 * Collects preview options as extras on one Intent aimed at GPreviewActivity, then starts that
 * activity. from() creates the builder, and each setter writes one extra and returns the builder
 * for chaining. start() launches the activity from the given Activity. Calling a setter twice
 * keeps only its last value, and extras that were never set are absent from the Intent.
 */
package com.torteren.secondmoveliveproject.lookimage;

import android.app.Activity;
import android.content.Intent;

import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开多图预览页：左右翻页，带 "n/m" 指示。
 */
public class GPreviewBuilder {
    public enum IndicatorType {
        Number, Dot
    }

    private final Activity activity;
    private final Intent intent;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    /**
     * Copies only each item's URL into a string list, in order. The data list and its items must
     * be non-null; a null URL is kept as a null entry.
     */
    public GPreviewBuilder setData(List<ImageViewInfo> data) {
        ArrayList<String> urls = new ArrayList<>();
        for (ImageViewInfo info : data) {
            urls.add(info.getUrl());
        }
        intent.putStringArrayListExtra(GPreviewActivity.KEY_URLS, urls);
        return this;
    }

    /** true: a tap on the image closes the preview. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        intent.putExtra(GPreviewActivity.KEY_SINGLE_FLING, singleFling);
        return this;
    }

    /** true: a single image is shown without the indicator. */
    public GPreviewBuilder setSingleShowType(boolean singleShowType) {
        intent.putExtra(GPreviewActivity.KEY_SINGLE_SHOW, singleShowType);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(GPreviewActivity.KEY_INDEX, currentIndex);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        // Stored as the constant's name, "Number" or "Dot", not as the enum itself.
        intent.putExtra(GPreviewActivity.KEY_TYPE, type.name());
        return this;
    }

    public void start() {
        activity.startActivity(intent);
    }
}

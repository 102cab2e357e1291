/*
 * Supplies the picker's image engine with thumbnails loaded by Glide.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * 相册用 Glide 加载缩略图。
 */
public class NewGlideEngine implements ImageEngine {
    @Override
    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        // Decodes to a resize-by-resize square and center-crops it, so any aspect ratio fills the
        // cell.
        Glide.with(context).load(uri).override(resize, resize).centerCrop().into(imageView);
    }
}

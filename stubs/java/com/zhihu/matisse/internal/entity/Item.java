// Stand-in for the Matisse picker (not served): a screen that lists the device's videos from
// MediaStore, runs the caller's filters on each and returns the chosen paths.
package com.zhihu.matisse.internal.entity;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

/** One video of MediaStore. */
public class Item {
    public final long id;
    public final String mimeType;
    public final String path;
    public final String name;

    public Item(long id, String mimeType, String path, String name) {
        this.id = id;
        this.mimeType = mimeType;
        this.path = path;
        this.name = name;
    }

    public Uri getContentUri() {
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
    }
}

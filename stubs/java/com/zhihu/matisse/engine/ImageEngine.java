// Stand-in for the Matisse picker (not served): a screen that lists the device's videos from
// MediaStore, runs the caller's filters on each and returns the chosen paths.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri);
}

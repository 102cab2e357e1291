// Stand-in for the PhotoViewer library (not served): shows one image full-screen in a dialog,
// loaded through the interface the caller hands in; a tap closes it.
package com.wanglu.photoviewerlibrary;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public final class PhotoViewer {
    public static final PhotoViewer INSTANCE = new PhotoViewer();

    /** Loads url into the viewer's ImageView. */
    public interface ShowImageViewInterface {
        void show(ImageView imageView, String url);
    }

    private String url;
    private ShowImageViewInterface showImageViewInterface;

    private PhotoViewer() {
    }

    public PhotoViewer setClickSingleImg(String url, View clickedView) {
        this.url = url;
        return this;
    }

    public PhotoViewer setShowImageViewInterface(ShowImageViewInterface showImageViewInterface) {
        this.showImageViewInterface = showImageViewInterface;
        return this;
    }

    public void start(AppCompatActivity activity) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final Dialog shown = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        shown.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(v -> shown.dismiss());
        showImageViewInterface.show(imageView, url);
        shown.show();
    }
}

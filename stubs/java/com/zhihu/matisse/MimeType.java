// Stand-in for the Matisse picker (not served): a screen that lists the device's videos from
// MediaStore, runs the caller's filters on each and returns the chosen paths.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    MPEG("video/mpeg"), MP4("video/mp4"), QUICKTIME("video/quicktime"), THREEGPP("video/3gpp"),
    THREEGPP2("video/3gpp2"), MKV("video/x-matroska"), WEBM("video/webm"), AVI("video/avi");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, THREEGPP2, MKV, WEBM, AVI);
    }

    /** The type named name, or null. */
    public static MimeType of(String name) {
        for (MimeType type : values()) {
            if (type.mimeTypeName.equals(name)) {
                return type;
            }
        }
        return null;
    }
}

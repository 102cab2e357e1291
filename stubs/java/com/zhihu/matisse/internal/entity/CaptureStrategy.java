// Stand-in for the Matisse picker (not served): a screen that lists the device's videos from
// MediaStore, runs the caller's filters on each and returns the chosen paths.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}

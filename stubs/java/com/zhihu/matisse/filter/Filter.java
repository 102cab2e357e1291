// Stand-in for the Matisse picker (not served): a screen that lists the device's videos from
// MediaStore, runs the caller's filters on each and returns the chosen paths.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    protected abstract Set<MimeType> constraintTypes();

    public abstract IncapableCause filter(Context context, Item item);

    /** Why item can't be chosen, or null; items of other types pass. */
    public final IncapableCause check(Context context, Item item) {
        MimeType type = MimeType.of(item.mimeType);
        return type != null && constraintTypes().contains(type) ? filter(context, item) : null;
    }
}

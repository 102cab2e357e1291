// Stand-in for the Matisse picker (not served): a screen that lists the device's videos from
// MediaStore, runs the caller's filters on each and returns the chosen paths.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;

/**
 * Unlike Matisse's picker, it shows a plain list with no album, preview, deselect or confirm
 * button, and it returns only the path list, without the Uri list or the original-size flag.
 */
public class MatisseActivity extends Activity {
    private final ArrayList<String> chosen = new ArrayList<>();
    private SelectionCreator spec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spec = SelectionCreator.current;
        if (spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.MIME_TYPE};
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                Item item = new Item(cursor.getLong(0), cursor.getString(3), cursor.getString(1), cursor.getString(2));
                if (MimeType.of(item.mimeType) != null && spec.mimeTypes.contains(MimeType.of(item.mimeType))) {
                    list.addView(row(item));
                }
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    private LinearLayout row(final Item item) {
        LinearLayout row = new LinearLayout(this);
        row.setPadding(24, 24, 24, 24);
        ImageView thumb = new ImageView(this);
        row.addView(thumb, new LinearLayout.LayoutParams(160, 160));
        if (spec.imageEngine != null) {
            spec.imageEngine.loadThumbnail(this, 160, thumb, item.getContentUri());
        }
        TextView name = new TextView(this);
        name.setText(item.name);
        name.setPadding(24, 0, 0, 0);
        row.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setOnClickListener(v -> choose(item));
        return row;
    }

    private void choose(Item item) {
        for (Filter filter : spec.filters) {
            IncapableCause cause = filter.check(this, item);
            if (cause != null) {
                Toast.makeText(this, cause.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        chosen.add(item.path);
        // Tapping alone completes the pick: once maxSelectable paths are chosen the screen
        // finishes, where Matisse waits for its apply button.
        if (chosen.size() >= spec.maxSelectable) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, chosen));
            finish();
        }
    }
}

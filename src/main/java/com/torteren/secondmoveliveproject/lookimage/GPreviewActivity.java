/*
 * Shows a swipeable set of image urls taken from the launching intent, starting at a given index.
 * Each page is a plain ImageView loaded through HelperGlide that can close the screen on tap, and
 * an "n/total" indicator tracks the page when the number style is requested.
 */
package com.torteren.secondmoveliveproject.lookimage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.HelperGlide;

import java.util.List;

/**
 * 多图预览页，由 GPreviewBuilder 打开。
 */
public class GPreviewActivity extends AppCompatActivity {
    /**
     * Intent extra keys, package-private so only classes in this package can name them.
     */
    static final String KEY_URLS = "urls";
    static final String KEY_INDEX = "index";
    static final String KEY_TYPE = "type";
    static final String KEY_SINGLE_FLING = "singleFling";
    static final String KEY_SINGLE_SHOW = "singleShow";

    private List<String> urls;
    private TextView tv_indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        urls = getIntent().getStringArrayListExtra(KEY_URLS);
        // When set, tapping any page finishes the screen.
        final boolean tapCloses = getIntent().getBooleanExtra(KEY_SINGLE_FLING, false);
        tv_indicator = findViewById(R.id.tv_indicator);
        // The indicator shows only for the Number style and hides for a single image when
        // singleShow is set; e.g. Number with 3 urls shows it, Number with 1 url and singleShow
        // hides it, and a missing type hides it.
        boolean numbered = GPreviewBuilder.IndicatorType.Number.name().equals(getIntent().getStringExtra(KEY_TYPE));
        boolean singleAlone = urls.size() == 1 && getIntent().getBooleanExtra(KEY_SINGLE_SHOW, false);
        tv_indicator.setVisibility(numbered && !singleAlone ? View.VISIBLE : View.GONE);
        ViewPager viewPager = findViewById(R.id.viewpager_preview);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new view per page; destroyItem removes it, and isViewFromObject matches by
                // identity because the view itself is the page key.
                ImageView imageView = new ImageView(GPreviewActivity.this);
                HelperGlide.loadImg(GPreviewActivity.this, urls.get(position), imageView);
                if (tapCloses) {
                    imageView.setOnClickListener(v -> finish());
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        // No animation for the opening jump.
        viewPager.setCurrentItem(index, false);
        // The listener fires only when the page changes, so for index 0 the indicator would stay
        // blank without this call.
        showIndex(index);
    }

    private void showIndex(int position) {
        // Shows a 1-based position, e.g. page 0 of 3 urls reads 1/3; the text is set even when the
        // indicator is hidden.
        tv_indicator.setText((position + 1) + "/" + urls.size());
    }
}

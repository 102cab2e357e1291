/*
 * Shows the user's dress-up items in a two-page ViewPager, with head frames on page 0 and mounts
 * on page 1, above the user's avatar. initData builds both pages in advance, each one a
 * RecyclerView whose adapter reads one list in pages. initView installs the pager, keeps the tab
 * markers in step with the selected page, and sends one request. The reply sorts items into the
 * two lists by type, draws the head frame in use over the avatar, and refreshes both adapters. The
 * tab handlers switch pages, and the back handler finishes.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.CodeCallBack;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.MyHeadwearBean;
import com.torteren.secondmoveliveproject.utils.HelperGlide;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的装扮：头像框与座驾两页，头像上显示使用中的头像框。
 */
public class MyDressUpActivity extends BaseActivity {
    /**
     * Read by initView and showTab; tv_leftBtn and view_line1 mark page 0, and tv_rightBtn and
     * view_line2 mark page 1.
     */
    TextView tv_leftBtn;
    TextView tv_rightBtn;
    View view_line1;
    View view_line2;
    ViewPager mViewPager;
    SimpleDraweeView image_heard;
    ImageView iv_headFram;

    /** Page 0 head frames (type 1), page 1 mounts (type 2). */
    private final List<List<MyHeadwearBean.DataBean>> pages = new ArrayList<>();
    /**
     * One RecyclerView per page, built once and reused; the pager adds and removes these same
     * views as pages scroll in and out.
     */
    private final List<RecyclerView> pageViews = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dress_up;
    }

    @Override
    protected void initData() {
        // Type 1 builds page 0 and type 2 builds page 1, so pages and pageViews each end up with
        // two entries in the same order.
        for (int type = 1; type <= 2; type++) {
            // Each adapter holds its own items list, so later additions to pages.get(i) appear on
            // that page after notifyDataSetChanged.
            final List<MyHeadwearBean.DataBean> items = new ArrayList<>();
            pages.add(items);
            RecyclerView list = new RecyclerView(this);
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(new BaseRVAdapter<MyHeadwearBean.DataBean>(this, items) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.item_dress_up;
                }

                @Override
                public void onBind(BaseViewHolder holder, int position) {
                    MyHeadwearBean.DataBean item = items.get(position);
                    HelperGlide.loadImg(MyDressUpActivity.this, item.getPic(), holder.getImageView(R.id.iv_dress));
                    holder.getTextView(R.id.tv_dress_name).setText(item.getName());
                    // An item that is not in use shows its expiry after 有效期至 instead.
                    holder.getTextView(R.id.tv_dress_state).setText(item.isInUse() ? "使用中" : "有效期至" + item.getExpire());
                }
            });
            pageViews.add(list);
        }
    }

    @Override
    protected void initView() {
        HelperGlide.loadHead(this, userDataBean.getPic(), image_heard);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page object is the RecyclerView itself, so an identity check matches a page
                // to its view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Adding the stored view means a page that is destroyed and created again reuses
                // the same RecyclerView and its data.
                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The view has to be removed because the same instance is added again later, and a
                // view can have only one parent.
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        // The page listener fires only on changes, so the first tab is marked by hand for the
        // starting page.
        showTab(0);
        getMyHeadwear();
    }

    private void showTab(int position) {
        view_line1.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        view_line2.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        tv_leftBtn.setSelected(position == 0);
        tv_rightBtn.setSelected(position == 1);
    }

    private void getMyHeadwear() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getMyHeadwear)
                .accessToken(true)
                .timeStamp(true)
                .execute(new CodeCallBack() {
                    @Override
                    public void onOk(String json, JSONObject reply) {
                        for (MyHeadwearBean.DataBean item : new Gson().fromJson(json, MyHeadwearBean.class).getData()) {
                            // Every type other than 1 goes to page 1; for example, items of type
                            // 1, 2 and 3 land on pages 0, 1 and 1. Items are appended to the
                            // lists, which start empty in initData.
                            pages.get(item.getType() == 1 ? 0 : 1).add(item);
                            // Only a head frame marked in use is drawn over the avatar; mounts
                            // never affect it.
                            if (item.getType() == 1 && item.isInUse()) {
                                HelperGlide.loadNoErrorImage(MyDressUpActivity.this, item.getPic(), iv_headFram);
                            }
                        }
                        // Both adapters are refreshed because one reply can add items to either
                        // page.
                        for (RecyclerView list : pageViews) {
                            list.getAdapter().notifyDataSetChanged();
                        }
                        // requestLayout asks the pager to measure again now that its pages have
                        // content.
                        mViewPager.requestLayout();
                    }
                });
    }

    public void rl_back_white() {
        finish();
    }

    /**
     * The tab handlers only move the pager, and the page listener then updates the tab markers
     * through showTab.
     */
    public void ll_touxiangkuang() {
        mViewPager.setCurrentItem(0);
    }

    public void ll_zuoji() {
        mViewPager.setCurrentItem(1);
    }
}

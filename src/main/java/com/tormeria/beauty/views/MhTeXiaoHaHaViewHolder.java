/*
 * Builds the horizontal list of distorting-mirror face effects and applies the one the user picks.
 * init restores the last chosen id from the saved "meiyan" JSON and builds ten HaHaBean entries
 * with ids 0 to 9, where id 0 is the none entry. It passes them through MHSDK.getFunctionItems and
 * gives the result to MhHaHaAdapter. onItemClick sets a use-flag in the beauty manager's face
 * array, moves the checked mark to the clicked id, refreshes the adapter and stores the choice in
 * MhDataManager. init must run before any click.
 */
package com.tormeria.beauty.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tormeria.beauty.R;
import com.tormeria.beauty.adapter.MhHaHaAdapter;
import com.tormeria.beauty.bean.HaHaBean;
import com.tormeria.beauty.bean.MeiYanDataBean;
import com.tormeria.beauty.interfaces.OnItemClickListener;
import com.tormeria.beauty.utils.MhDataManager;
import com.tormeria.beauty.utils.SPUtil;
import com.tormeria.beautylibrary.MHSDK;
import com.tormeria.beautylibrary.bean.MHCommonBean;
import com.tormeria.beautylibrary.manager.MHBeautyManager;

import java.util.ArrayList;
import java.util.List;

public class MhTeXiaoHaHaViewHolder extends MhTeXiaoChildViewHolder implements OnItemClickListener<HaHaBean>  {

    private MhHaHaAdapter adapter;
    /**
     * The SDK-returned list. onItemClick updates checked flags through it.
     */
    private List<MHCommonBean> beans;
    private int hahaName;

    public MhTeXiaoHaHaViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void init() {
        // With no saved settings the id falls back to 0, which checks the none entry. A saved
        // hahaName of 6, for example, checks the seventh entry.
        SPUtil spUtil = new SPUtil(mContext);
        String meiyanJson = spUtil.getString("meiyan",null);
        if (!TextUtils.isEmpty(meiyanJson)) {
            MeiYanDataBean meiYanDataBean = JSON.parseObject(meiyanJson, MeiYanDataBean.class);
            hahaName = meiYanDataBean.getHahaName();
        } else {
            hahaName = 0;
        }

        beans = new ArrayList<>();
        // The none entry passes 0 in place of a string resource, unlike the others.
        HaHaBean  haha1 = new HaHaBean(0, 0, R.mipmap.ic_mh_none, 0 == hahaName, "无");
        beans.add(haha1);
        HaHaBean  haha2 = new HaHaBean(1, R.string.beauty_mh_haha_waixingren, R.mipmap.ic_haha_waixingren, 1 == hahaName, "外星人");
        beans.add(haha2);
        HaHaBean  haha3 = new HaHaBean(2, R.string.beauty_mh_haha_li, R.mipmap.ic_haha_li, 2 == hahaName, "梨梨脸");
        beans.add(haha3);
        HaHaBean  haha4 = new HaHaBean(3, R.string.beauty_mh_haha_shou, R.mipmap.ic_haha_shou, 3 == hahaName, "瘦瘦脸");
        beans.add(haha4);
        HaHaBean  haha5 = new HaHaBean(4, R.string.beauty_mh_haha_jingxiang, R.mipmap.ic_haha_jingxiang, 4 == hahaName, "镜像脸");
        beans.add(haha5);
        HaHaBean  haha6 = new HaHaBean(5, R.string.beauty_mh_haha_pianduan, R.mipmap.ic_haha_pianduan, 5 == hahaName, "片段脸");
        beans.add(haha6);
        HaHaBean  haha7 = new HaHaBean(6, R.string.beauty_mh_haha_daoying, R.mipmap.ic_haha_daoying, 6 == hahaName, "水面倒影");
        beans.add(haha7);
        HaHaBean  haha8 = new HaHaBean(7, R.string.beauty_mh_haha_xuanzhuan, R.mipmap.ic_haha_xuanzhuan, 7 == hahaName, "螺旋镜面");
        beans.add(haha8);
        HaHaBean  haha9 = new HaHaBean(8, R.string.beauty_mh_haha_yuyan, R.mipmap.ic_haha_yuyan, 8 == hahaName, "鱼眼相机");
        beans.add(haha9);
        HaHaBean  haha10 = new HaHaBean(9, R.string.beauty_mh_haha_zuoyou, R.mipmap.ic_haha_zuoyou, 9 == hahaName, "左右镜像");
        beans.add(haha10);
        // Every element returned by the SDK is cast to HaHaBean below, so the call must return
        // only those beans.
        beans = MHSDK.getFunctionItems(beans,"特效","哈哈镜");

        List<HaHaBean> haHaBeans = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            haHaBeans.add((HaHaBean) beans.get(i));
        }
        // mContentView must be a RecyclerView, or this cast throws.
        RecyclerView mRv = (RecyclerView) mContentView;
        mRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new MhHaHaAdapter(mContext, haHaBeans);
        adapter.setOnItemClickListener(this);
        mRv.setAdapter(adapter);
    }

    @Override
    public void onItemClick(HaHaBean bean, int pos) {
        // Only id 0 turns the effect flag off. Any other id, for example 4, sets it to 1.
        int flag;
        if (bean.getId() == 0) {
            flag = 0;
        } else {
            flag = 1;
        }

        MHBeautyManager beautyManager = MhDataManager.getInstance().getMHBeautyManager();
        // When no beauty manager exists, the face-array update is skipped, but the list and
        // MhDataManager are still updated.
        if (beautyManager != null) {
            // slot 3 marks whether a haha-mirror effect is in use
            int[] useArray = beautyManager.getUseFaces();
            // Only slot 3 is changed. The other slots are written back as getUseFaces returned
            // them.
            useArray[3] = flag;
            beautyManager.setUseFaces(useArray);
        }
        // Matching is by integer id, so every entry sharing the clicked id becomes checked and all
        // others are cleared.
        for (int i = 0; i < beans.size(); i++) {
            if (((HaHaBean)beans.get(i)).getId() == bean.getId()) {
                ((HaHaBean)beans.get(i)).setChecked(true);
            } else {
                ((HaHaBean)beans.get(i)).setChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
        // The chosen id is stored together with the flag true.
        MhDataManager.getInstance().setHaHa(bean.getId(),true);
    }
}

/*
 * Builds the horizontal list of camera filters for a beauty panel and handles the user picking
 * one. init reads the saved settings JSON through SPUtil to find the last filter id. It creates a
 * fixed set of MeiYanFilterBean entries with the matching one marked checked, lets
 * MHSDK.getFunctionItems shape the list, and hands the result to MhMeiYanFilterAdapter. A click
 * comes back to onItemClick, which rewrites the checked flags on the shared beans list, refreshes
 * the adapter and passes the chosen filter's resource to MhDataManager. init must run before any
 * click, because beans and adapter are set only there.
 */
package com.tormeria.beauty.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tormeria.beauty.R;
import com.tormeria.beauty.adapter.MhMeiYanFilterAdapter;
import com.tormeria.beauty.bean.MeiYanDataBean;
import com.tormeria.beauty.bean.MeiYanFilterBean;
import com.tormeria.beauty.interfaces.OnItemClickListener;
import com.tormeria.beauty.utils.MhDataManager;
import com.tormeria.beauty.utils.SPUtil;
import com.tormeria.beautylibrary.MHSDK;
import com.tormeria.beautylibrary.bean.MHCommonBean;

import java.util.ArrayList;
import java.util.List;

public class MhMeiYanFilterViewHolder extends MhMeiYanChildViewHolder implements OnItemClickListener<MeiYanFilterBean>  {

    private MhMeiYanFilterAdapter adapter;
    /**
     * Holds the list returned by MHSDK.getFunctionItems, not the locally built one. onItemClick
     * walks it to update checked flags.
     */
    private List<MHCommonBean> beans;
    /**
     * The filter id restored from saved settings. It is used only while building the beans, to
     * decide which one starts checked.
     */
    private int filterId;

    public MhMeiYanFilterViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void init() {
        // The key "meiyan" holds the whole beauty settings object as JSON. A null or empty value
        // falls back to 1000, the id of the first entry, so that entry starts checked. For
        // example, a saved filterId of 1003 checks the fourth entry instead.
        SPUtil spUtil = new SPUtil(mContext);
        String meiyanJson = spUtil.getString("meiyan",null);
        if (!TextUtils.isEmpty(meiyanJson)) {
            MeiYanDataBean meiYanDataBean = JSON.parseObject(meiyanJson, MeiYanDataBean.class);
            filterId = meiYanDataBean.getFilterId();
        } else {
            filterId = 1000;
        }


        beans = new ArrayList<>();
        // Each bean's checked flag is the comparison of its id with filterId. If the saved id
        // matches none of the ids below, no entry starts checked.
        MeiYanFilterBean filterBean1 = new MeiYanFilterBean(R.string.beauty_mh_filter_no, R.mipmap.ic_filter_no, 1000, 1000 == filterId,"原图");
        beans.add(filterBean1);
        MeiYanFilterBean filterBean2 = new MeiYanFilterBean(R.string.beauty_mh_filter_langman, R.mipmap.ic_filter_langman, 1001, 1001 == filterId,"浪漫");
        beans.add(filterBean2);
        MeiYanFilterBean filterBean3 = new MeiYanFilterBean(R.string.beauty_mh_filter_qingxin, R.mipmap.ic_filter_qingxin, 1002, 1002 == filterId,"清新");
        beans.add(filterBean3);
        MeiYanFilterBean filterBean4 = new MeiYanFilterBean(R.string.beauty_mh_filter_weimei, R.mipmap.ic_filter_weimei, 1003, 1003 == filterId,"唯美");
        beans.add(filterBean4);
        MeiYanFilterBean filterBean5 = new MeiYanFilterBean(R.string.beauty_mh_filter_fennen, R.mipmap.ic_filter_fennen, 1004, 1004 == filterId,"粉嫩");
        beans.add(filterBean5);
        MeiYanFilterBean filterBean6 = new MeiYanFilterBean(R.string.beauty_mh_filter_huaijiu, R.mipmap.ic_filter_huaijiu, 1005, 1005 == filterId,"怀旧");
        beans.add(filterBean6);
        MeiYanFilterBean filterBean7 = new MeiYanFilterBean(R.string.beauty_mh_filter_qingliang, R.mipmap.ic_filter_qingliang, 1006, 1006 == filterId,"蓝调");
        beans.add(filterBean7);
        MeiYanFilterBean filterBean8 = new MeiYanFilterBean(R.string.beauty_mh_filter_landiao, R.mipmap.ic_filter_landiao, 1007, 1007 == filterId,"清凉");
        beans.add(filterBean8);
        MeiYanFilterBean filterBean9 = new MeiYanFilterBean(R.string.beauty_mh_filter_rixi, R.mipmap.ic_filter_rixi, 1008, 1008 == filterId,"日系");
        beans.add(filterBean9);
        MeiYanFilterBean filterBean10 = new MeiYanFilterBean(R.string.beauty_mh_filter_chengshi, R.mipmap.ic_filter_chengshi, 1009, 1009 == filterId,"城市");
        beans.add(filterBean10);
        MeiYanFilterBean filterBean11 = new MeiYanFilterBean(R.string.beauty_mh_filter_chulian, R.mipmap.ic_filter_chulian, 1010, 1010 == filterId,"初恋");
        beans.add(filterBean11);
        MeiYanFilterBean filterBean12 = new MeiYanFilterBean(R.string.beauty_mh_filter_chuxin, R.mipmap.ic_filter_chuxin, 1011, 1011 == filterId,"初心");
        beans.add(filterBean12);
        MeiYanFilterBean filterBean13 = new MeiYanFilterBean(R.string.beauty_mh_filter_danse, R.mipmap.ic_filter_danse, 1012, 1012 == filterId,"单色");
        beans.add(filterBean13);
        MeiYanFilterBean filterBean14 = new MeiYanFilterBean(R.string.beauty_mh_filter_fanchase, R.mipmap.ic_filter_fanchase, 1013, 1013 == filterId,"反差色");
        beans.add(filterBean14);
        MeiYanFilterBean filterBean15 = new MeiYanFilterBean(R.string.beauty_mh_filter_hupo, R.mipmap.ic_filter_hupo, 1014, 1014 == filterId,"琥珀");
        beans.add(filterBean15);
        MeiYanFilterBean filterBean16 = new MeiYanFilterBean(R.string.beauty_mh_filter_meiwei, R.mipmap.ic_filter_meiwei, 1015, 1015 == filterId,"美味");
        beans.add(filterBean16);
        MeiYanFilterBean filterBean17 = new MeiYanFilterBean(R.string.beauty_mh_filter_mitaofen, R.mipmap.ic_filter_mitaofen, 1016, 1016 == filterId,"蜜桃粉");
        beans.add(filterBean17);
        MeiYanFilterBean filterBean18 = new MeiYanFilterBean(R.string.beauty_mh_filter_naicha, R.mipmap.ic_filter_naicha, 1017, 1017 == filterId,"奶茶");
        beans.add(filterBean18);
        MeiYanFilterBean filterBean19 = new MeiYanFilterBean(R.string.beauty_mh_filter_pailide, R.mipmap.ic_filter_pailide, 1018, 1018 == filterId,"拍立得");
        beans.add(filterBean19);
        MeiYanFilterBean filterBean20 = new MeiYanFilterBean(R.string.beauty_mh_filter_wutuobang, R.mipmap.ic_filter_wutuobang, 1019, 1019 == filterId,"乌托邦");
        beans.add(filterBean20);
        MeiYanFilterBean filterBean21 = new MeiYanFilterBean(R.string.beauty_mh_filter_xiyou, R.mipmap.ic_filter_xiyou, 1020, 1020 == filterId,"西柚");
        beans.add(filterBean21);
        MeiYanFilterBean filterBean22 = new MeiYanFilterBean(R.string.beauty_mh_filter_riza, R.mipmap.ic_filter_riza, 1021, 1021 == filterId,"日杂");
        beans.add(filterBean22);
        // The ids jump from 1021 to 1101 for the last seven entries, so ids are not contiguous and
        // cannot be used as list positions.
        MeiYanFilterBean filterBean23 = new MeiYanFilterBean(R.string.beauty_mh_pro_filter_heimao, R.mipmap.ic_filter_heimao, 1101, 1101 == filterId,"黑猫");
        beans.add(filterBean23);
        MeiYanFilterBean filterBean24 = new MeiYanFilterBean(R.string.beauty_mh_pro_filter_heibai, R.mipmap.ic_filter_heibai, 1102, 1102 == filterId,"黑白");
        beans.add(filterBean24);
        MeiYanFilterBean filterBean25 = new MeiYanFilterBean(R.string.beauty_mh_pro_filter_bulukelin, R.mipmap.ic_filter_bulukelin, 1103, 1103 == filterId,"布鲁克林");
        beans.add(filterBean25);
        MeiYanFilterBean filterBean26 = new MeiYanFilterBean(R.string.beauty_mh_pro_filter_pingjing, R.mipmap.ic_filter_pingjing, 1104, 1104 == filterId,"平静");
        beans.add(filterBean26);
        MeiYanFilterBean filterBean27 = new MeiYanFilterBean(R.string.beauty_mh_pro_filter_lengku, R.mipmap.ic_filter_lengku, 1105, 1105 == filterId,"冷酷");
        beans.add(filterBean27);
        MeiYanFilterBean filterBean28 = new MeiYanFilterBean(R.string.beauty_mh_pro_filter_kaiwen, R.mipmap.ic_filter_kaiwen, 1106, 1106 == filterId,"凯文");
        beans.add(filterBean28);
        MeiYanFilterBean filterBean29 = new MeiYanFilterBean(R.string.beauty_mh_pro_filter_lianai, R.mipmap.ic_filter_lianai, 1107, 1107 == filterId,"恋爱");
        beans.add(filterBean29);

        // The list is replaced by whatever the SDK returns for the category and sub-category
        // strings. The loop below casts every element back to MeiYanFilterBean, so the SDK must
        // return only those beans, or a ClassCastException follows.
        beans = MHSDK.getFunctionItems(beans,"美颜","滤镜");

        // The adapter takes a List<MeiYanFilterBean>, so the elements are re-collected under that
        // type. They are the same objects as in beans, which is what lets onItemClick change them
        // through beans.
        List<MeiYanFilterBean> meiyanFilterBeans = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            meiyanFilterBeans.add((MeiYanFilterBean) beans.get(i));
        }
        // mContentView must be a RecyclerView, or this cast throws.
        RecyclerView mRv = (RecyclerView) mContentView;
        mRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new MhMeiYanFilterAdapter(mContext, meiyanFilterBeans);
        // Registering this holder routes item clicks to onItemClick below.
        adapter.setOnItemClickListener(this);
        mRv.setAdapter(adapter);

    }

    @Override
    public void onItemClick(MeiYanFilterBean bean, int pos) {
        // The checked flag is rewritten on every entry by comparing names, and the adapter is then
        // told the whole data set changed so it redraws all items.
        for (int i = 0; i < beans.size(); i++) {
            if (((MeiYanFilterBean)beans.get(i)).getName() == bean.getName()) {
                ((MeiYanFilterBean)beans.get(i)).setChecked(true);
            } else {
                ((MeiYanFilterBean)beans.get(i)).setChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
        // The chosen filter reaches the data manager as its filter resource from getFilterRes, not
        // as its numeric id.
        MhDataManager.getInstance().setFilter(bean.getFilterRes());
    }

    @Override
    public void showSeekBar() {
        if (mActionListener != null) {
            mActionListener.changeProgress(false,0,0,0);
        }
    }
}

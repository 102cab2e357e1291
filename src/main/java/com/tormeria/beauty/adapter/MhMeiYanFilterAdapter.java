/*
 * Item adapter typed for filter beans; it adds nothing to MhItemAdapter's binding and click
 * handling.
 */
package com.tormeria.beauty.adapter;

import android.content.Context;

import com.tormeria.beauty.bean.MeiYanFilterBean;

import java.util.List;

/**
 * 滤镜列表。
 */
public class MhMeiYanFilterAdapter extends MhItemAdapter<MeiYanFilterBean> {
    public MhMeiYanFilterAdapter(Context context, List<MeiYanFilterBean> list) {
        super(context, list);
    }
}

/*
 * Item adapter typed for funhouse-mirror beans; MhItemAdapter does all the binding and click
 * handling.
 */
package com.tormeria.beauty.adapter;

import android.content.Context;

import com.tormeria.beauty.bean.HaHaBean;

import java.util.List;

/**
 * 哈哈镜列表。
 */
public class MhHaHaAdapter extends MhItemAdapter<HaHaBean> {
    public MhHaHaAdapter(Context context, List<HaHaBean> list) {
        super(context, list);
    }
}

/*
 * Item adapter typed for special-effect beans; MhItemAdapter does all the binding and click
 * handling.
 */
package com.tormeria.beauty.adapter;

import android.content.Context;

import com.tormeria.beauty.bean.TeXiaoSpecialBean;

import java.util.List;

/**
 * 特效列表。
 */
public class MhTeXiaoSpecialAdapter extends MhItemAdapter<TeXiaoSpecialBean> {
    public MhTeXiaoSpecialAdapter(Context context, List<TeXiaoSpecialBean> list) {
        super(context, list);
    }
}

/*
 * Process-wide holder of the current beauty choice. init() creates the beauty manager and loads
 * the saved JSON. Each setter updates the in-memory bean and then rewrites the whole JSON. Setters
 * called before init() change only memory, because saving needs the preference store that init()
 * creates.
 */
package com.tormeria.beauty.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tormeria.beauty.bean.MeiYanDataBean;
import com.tormeria.beautylibrary.manager.MHBeautyManager;

/**
 * 当前的美颜选择：交给美颜管理，并保存为 "meiyan" JSON，面板再次打开时恢复。
 */
public class MhDataManager {
    private static final MhDataManager INSTANCE = new MhDataManager();

    private SPUtil spUtil;
    private MHBeautyManager mhBeautyManager;
    private MeiYanDataBean meiYanDataBean = new MeiYanDataBean();

    public static MhDataManager getInstance() {
        return INSTANCE;
    }

    /** Starts the beauty manager and reads the saved choice. */
    public void init(Context context) {
        spUtil = new SPUtil(context.getApplicationContext());
        // The beauty manager survives repeated init() calls; only the store and the saved choice
        // are reloaded.
        if (mhBeautyManager == null) {
            mhBeautyManager = new MHBeautyManager();
        }
        String json = spUtil.getString("meiyan", null);
        // With no saved JSON, a fresh bean with its defaults is used.
        meiYanDataBean = TextUtils.isEmpty(json) ? new MeiYanDataBean() : JSON.parseObject(json, MeiYanDataBean.class);
    }

    public MHBeautyManager getMHBeautyManager() {
        return mhBeautyManager;
    }

    public void setFilter(int filterRes) {
        meiYanDataBean.setFilterId(filterRes);
        save();
    }

    /** save: whether the choice is kept for the next time the panel opens. */
    public void setHaHa(int hahaName, boolean save) {
        meiYanDataBean.setHahaName(hahaName);
        // With save set to false, the choice lives only in memory until a later save writes the
        // whole bean.
        if (save) {
            save();
        }
    }

    public void setTeXiao(int teXiaoId) {
        meiYanDataBean.setTeXiaoId(teXiaoId);
        save();
    }

    private void save() {
        if (spUtil != null) {
            spUtil.putString("meiyan", JSON.toJSONString(meiYanDataBean));
        }
    }
}

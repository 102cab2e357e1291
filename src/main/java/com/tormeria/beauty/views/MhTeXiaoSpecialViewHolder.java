/*
 * Builds the horizontal picker of special visual effects and keeps one effect selected at a time.
 * init restores the last chosen effect id from the JSON saved under "meiyan", builds ten entries
 * with ids 0 to 9, and marks the entry whose id matches as checked. That list goes through
 * MHSDK.getFunctionItems before it reaches the adapter. A tap moves the checked mark to the tapped
 * entry and passes its id to MhDataManager.
 */
package com.tormeria.beauty.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tormeria.beauty.R;
import com.tormeria.beauty.adapter.MhTeXiaoSpecialAdapter;
import com.tormeria.beauty.bean.MeiYanDataBean;
import com.tormeria.beauty.bean.TeXiaoSpecialBean;
import com.tormeria.beauty.interfaces.OnItemClickListener;
import com.tormeria.beauty.utils.MhDataManager;
import com.tormeria.beauty.utils.SPUtil;
import com.tormeria.beautylibrary.MHSDK;
import com.tormeria.beautylibrary.bean.MHCommonBean;

import java.util.ArrayList;
import java.util.List;

//美颜效果
public class MhTeXiaoSpecialViewHolder extends MhTeXiaoChildViewHolder implements
        OnItemClickListener<TeXiaoSpecialBean> {
    /**
     * Shows the same TeXiaoSpecialBean objects held in beans, so changing the checked flags in
     * beans changes what the adapter draws.
     */
    private MhTeXiaoSpecialAdapter adapter;
    private List<MHCommonBean> beans;
    /**
     * Effect id restored at startup. It is 0 when nothing was saved, which selects the "none"
     * entry.
     */
    private int teXiaoId;

    public MhTeXiaoSpecialViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);

    }

    @Override
    public void init() {
        List<TeXiaoSpecialBean> beanList;
        beans = new ArrayList<>();
        SPUtil spUtil = new SPUtil(mContext);
        String json = spUtil.getString("meiyan", null);
        TeXiaoSpecialBean bean;
        // A missing or empty "meiyan" string leaves the id at 0. Otherwise the saved
        // MeiYanDataBean supplies it.
        if (!TextUtils.isEmpty(json)) {
            MeiYanDataBean dataBean = JSON.parseObject(json, MeiYanDataBean.class);
            teXiaoId = dataBean.getTeXiaoId();
        } else {
            teXiaoId = 0;
        }

        // Each entry is checked only when its id equals teXiaoId. With a saved id of 3, only the
        // "闪白" entry starts checked.
        bean = new TeXiaoSpecialBean(0, R.string.beauty_mh_filter_no, R.mipmap.ic_tx_no,
                teXiaoId == 0, "无");
        beans.add(bean);

        bean = new TeXiaoSpecialBean(1, R.string.beauty_mh_texiao_linghun,
                R.mipmap.ic_tx_linghun, teXiaoId == 1, "灵魂出窍");
        beans.add(bean);


        bean = new TeXiaoSpecialBean(2, R.string.beauty_mh_texiao_doudong,
                R.mipmap.ic_tx_doudong, teXiaoId == 2, "抖动");
        beans.add(bean);

        bean = new TeXiaoSpecialBean(3, R.string.beauty_mh_texiao_shanbai,
                R.mipmap.ic_tx_shanbai, teXiaoId == 3, "闪白");
        beans.add(bean);

        bean = new TeXiaoSpecialBean(4, R.string.beauty_mh_texiao_maoci,
                R.mipmap.ic_tx_maoci, teXiaoId == 4, "毛刺");
        beans.add(bean);

        bean = new TeXiaoSpecialBean(5, R.string.beauty_mh_texiao_huanjue,
                R.mipmap.ic_tx_huanjue, teXiaoId == 5, "幻觉");
        beans.add(bean);

        bean = new TeXiaoSpecialBean(6, R.string.beauty_mh_texiao_msk,
                R.mipmap.ic_tx_msk, teXiaoId == 6, "马赛克1");
        beans.add(bean);

        bean = new TeXiaoSpecialBean(7, R.string.beauty_mh_texiao_msk_yuan,
                R.mipmap.ic_tx_msk_yuan, teXiaoId == 7, "马赛克2");
        beans.add(bean);

        bean = new TeXiaoSpecialBean(8, R.string.beauty_mh_texiao_msk_san,
                R.mipmap.ic_tx_msk_san, teXiaoId == 8, "马赛克3");
        beans.add(bean);

        bean = new TeXiaoSpecialBean(9, R.string.beauty_mh_texiao_msk_liu,
                R.mipmap.ic_tx_msk_liu, teXiaoId == 9, "马赛克4");
        beans.add(bean);

        // beans is replaced by the SDK's returned list. Each element is then cast back, so a
        // returned item that is not a TeXiaoSpecialBean would throw ClassCastException.
        beans = MHSDK.getFunctionItems(beans, "特效", "特效");
        beanList = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            beanList.add((TeXiaoSpecialBean) beans.get(i));
        }
        // The content view must be a RecyclerView, or this cast fails.
        RecyclerView recyclerView = (RecyclerView) mContentView;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new MhTeXiaoSpecialAdapter(mContext, beanList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Compares ids rather than positions and updates every entry, so exactly one matching entry
     * stays checked. It then redraws the whole list.
     */
    @Override
    public void onItemClick(TeXiaoSpecialBean data, int pos) {
        for (int i = 0; i < beans.size(); i++) {
            if (((TeXiaoSpecialBean) beans.get(i)).getId() == data.getId()) {
                ((TeXiaoSpecialBean) beans.get(i)).setChecked(true);
            } else {
                ((TeXiaoSpecialBean) beans.get(i)).setChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
        // Hands the tapped id on so the chosen effect is applied.
        MhDataManager.getInstance().setTeXiao(data.getId());
    }
}

/*
 * Flips the like state of one feed post on the server. Once the request succeeds, it mirrors the
 * change in the bean and notifies the caller.
 */
package com.torteren.secondmoveliveproject.utils;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.base.CodeCallBack;
import com.torteren.secondmoveliveproject.bean.HotDynamicBean;

import org.json.JSONObject;

/**
 * 列表里的动态点赞与取消点赞。
 */
public class DynamicLikeUtils {
    /** Sends the opposite of the row's like state; on success the row's state and count follow. */
    public static void toggleLike(final HotDynamicBean.DataBean bean, final Runnable onChanged) {
        // State 1 means liked and any other value counts as not liked. So the request asks to like
        // (type 1) unless the post is already liked, in which case it asks to unlike (type 2).
        final boolean like = bean.getDzstate() != 1;
        EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike)
                .params("dongtaiId", "" + bean.getId())
                .params("type", like ? "1" : "2")
                .accessToken(true)
                .timeStamp(true)
                .execute(new CodeCallBack() {
                    @Override
                    public void onOk(String json, JSONObject reply) throws Exception {
                        // The bean changes only here, after success. For example, dzstate 2 with
                        // givenum 7 becomes 1 and 8, and then onChanged, which must be non-null,
                        // runs.
                        bean.setDzstate(like ? 1 : 2);
                        bean.setGivenum(bean.getGivenum() + (like ? 1 : -1));
                        onChanged.run();
                        ToastshowUtils.showToastSafe(reply.getString("msg"));
                    }
                });
    }
}

/*
 * Application subclass that sets up process-wide services when the app starts. onCreate records
 * itself in static fields, stores the main thread's id and a Handler, sets up the EasyHttp client
 * with a hostname verifier built from the host of BaseNetWorkAllApi.baseUrlIP, and starts Fresco
 * with a fixed bitmap memory cache. The static getters read those fields, so they return their
 * defaults (null, or -1 for the thread id) until onCreate has run. removerUser wipes the
 * "Activity_config" preferences file.
 */
package com.torteren.secondmoveliveproject.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.qcloudnew.tim.uikit.base.TXAppLication;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class BaseAppLication extends TXAppLication {
    private static final String TAG = "BaseAppLication";
    /**
     * Set once in onCreate; it is null before then.
     */
    private static Handler mMainThreadHandler;
    /**
     * Holds -1 until onCreate stores the real thread id.
     */
    private static int mMainThreadId = -1;
    //静态的本类属性
    public static BaseAppLication sApplication;
    //返回Application
    public static BaseAppLication getInstanceKit() {
        return sApplication;
    }

    private boolean isRunInBackground;
    public static boolean isSvgaShow =  true;
    /**
     * One shared instance that getMywmParams hands out, so every caller reads and changes the same
     * params.
     */
    private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
    public static Context mContext;
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        sApplication = this;
        // 拿到主线程的id
        mMainThreadId = android.os.Process.myTid();
        // A no-argument Handler binds to the looper of the thread that creates it, and onCreate
        // runs on the main thread, so runnables posted here run on the main thread.
        mMainThreadHandler = new Handler();
        EasyHttp.init(this); //网络框架
        // The verifier is built from only the host part of the base URL, so an HTTPS connection is
        // accepted only when its hostname matches that host.
        EasyHttp.setHostnameVerifier(new UnSafeHostnameVerifier(Uri.parse(BaseNetWorkAllApi.baseUrlIP).getHost()));
        //进行fresco 图片加载框架
        Fresco.initialize(this, getConfigureCaches(this));
    }

    /**
     * 返回主线程id
     */
    public static int getMainThreadId(){
        return mMainThreadId;
    }

    /**
     * 返回主线程handler
     */
    public static Handler getMainThreadHandler(){
        return mMainThreadHandler;
    }



    /**
     * 30 * 1024 * 1024 = 31,457,280 bytes, used as both the total-size limit and the
     * eviction-queue size limit below.
     */
    private static int MAX_MEM = 30 * 1024 * 1024; //设置Fresco图片库缓存的最大值 就是30M
    private ImagePipelineConfig getConfigureCaches(Context context) {
        // The count and per-image limits are Integer.MAX_VALUE, so in practice only the 30 MB byte
        // limits cap the cache.
        final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
                MAX_MEM,// 内存缓存中总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE,// 内存缓存中图片的最大数量。
                MAX_MEM,// 内存缓存中准备清除的总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE,// 内存缓存中准备清除的图片的最大数量。
                Integer.MAX_VALUE);// 内存缓存中单个图片的最大大小。
        // 修改内存图片缓存数量，空间策略
        Supplier<MemoryCacheParams> mSupplierMemoryCacheParams = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                // Returns the same params object on every call, so Fresco always sees the same
                // fixed limits.
                return bitmapCacheParams;
            }
        };
        ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(context);
        configBuilder.setBitmapMemoryCacheParamsSupplier(mSupplierMemoryCacheParams);
        return configBuilder.build();
    }
    private void back2App(Activity activity) {
        this.isRunInBackground = false;
    }
    public WindowManager.LayoutParams getMywmParams() {
        return wmParams;
    }
    public static Context getAppContext() {
        // Dereferences sApplication, so calling this before onCreate throws a
        // NullPointerException.
        return BaseAppLication.sApplication.getApplicationContext();
    }
    public static BaseAppLication getApplication() {
        return sApplication;
    }

    public void removerUser() {
        // Clears every key in the "Activity_config" file; commit writes synchronously, and its
        // boolean result is ignored.
        SharedPreferences share = getSharedPreferences("Activity_config", Context.MODE_PRIVATE);
//删除数据
        SharedPreferences.Editor edit = share.edit();
        edit.clear();
       edit.commit();
    }

    /**
     * Accepts a hostname only when it equals the host given at construction, ignoring letter case.
     */
    public static class UnSafeHostnameVerifier implements HostnameVerifier {

        private String host;

        public UnSafeHostnameVerifier(String host) {
            this.host = host;
            Log.i("###############== ",host);
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // A null or empty host makes every hostname fail.
            if (host != null && !"".equals(host)){
                // A hostname that differs from the stored host only in letter case still passes.
                if (host.equalsIgnoreCase(hostname)){
                    return true;
                }else {
                    return false;
                }
            }else{
                return false;
            }

        }
    }

}

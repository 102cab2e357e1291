/*
 * Lets the user post a text message with one short video attached. The video comes either from the
 * camera screen through CameraActivity.mCallBack, or from a Matisse album picker opened when an
 * OpenAlbumBean arrives on EventBus; both paths set videoLocalPath and rebuild selectList, whose
 * last entry is always an empty LocalMedia that acts as the add tile. Publishing runs as a chain
 * of asynchronous steps: rl_right validates the input, getAliOssInfo fetches temporary upload
 * credentials, compressVideo2 shrinks the file on a worker thread, uploadAliOss sends it to OSS,
 * and sendDongtai posts the message with the resulting video URL. On a success code the compressed
 * file is deleted and the screen finishes.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.hw.videoprocessor.VideoProcessor;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.R2;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.AliossBean;
import com.torteren.secondmoveliveproject.utils.ActivityUiUtil;
import com.torteren.secondmoveliveproject.utils.HelperGlide;
import com.torteren.secondmoveliveproject.utils.NewGlideEngine;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.JumpUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.qcloudnew.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloudnew.tim.uikit.bean.OpenAlbumBean;
import com.tencent.qcloudnew.tim.uikit.component.video.CameraActivity;
import com.tencent.qcloudnew.tim.uikit.utils.PermissionUtils;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe： 发动态==》视频
 */
public class ReleaseDynamicVideoActivity extends BaseActivity {
    private static final String TAG = "ReleaseDynamicVideo";
    /**
     * Request type passed to checkPermission; with this value, camera and microphone permissions
     * are required on top of storage.
     */
    protected static final int VIDEO_RECORD = 0x03;

    /**
     * Grid of selected videos; its adapter draws a thumbnail for each entry of selectList, and the
     * trailing placeholder draws as the add button.
     */
    @BindView(R.id.recy_videoView)
    RecyclerView recy_imageView;
    @BindView(R.id.edit_commit)
    EditText edit_commit;
    @BindView(R.id.tv_textNum)
    TextView tv_textNum;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private Context mContext;
    /**
     * Picked media in display order. The last element is a blank LocalMedia with no path, which
     * onBind renders as the add tile, so the real videos are every element but the last.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;
    /**
     * Paths returned by the most recent Matisse pick, replaced on each CHOOSE_REQUEST result.
     */
    private List<String> mCurrentSelectedPath = new ArrayList<>();
    /**
     * Local file that gets compressed and uploaded; rl_right refuses to publish while it is empty
     * or null.
     */
    private String videoLocalPath;
    /**
     * Public URL of the uploaded video, set only after an OSS upload succeeds and sent as
     * videoUrl.
     */
    private String videoAliossPath;
    /**
     * Path of a JPEG frame, set either from the camera result or when getBitmap writes a frame
     * grabbed from a picked video.
     */
    private String videoImageLocalPath;
    private Bitmap bitmap;
    /**
     * Start time in epoch milliseconds, set on the compression thread and used with end only to
     * log how long compression took.
     */
    private long start;
    private long end;
    /**
     * Compressed file handed to the upload; sendDongtai deletes it once the post succeeds.
     */
    private String outputVideoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when the same subscriber registers twice, so registration is guarded in
        // case onCreate runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        mContext = this;
        tv_title.setText("发布动态");
        edit_commit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the trimmed length, 0 included.
                String s1 = s.toString().trim();
                if (s1.length() > 0) {
                    // The toast fires only when the trimmed length is exactly 200; for example "
                    // ab " shows 2/200 and shows no toast. This listener does not cut input at
                    // 200.
                    if (s1.length() == 200) {
                        ToastshowUtils.showToastSafe("最多输入200字");
                    }
                }
                tv_textNum.setText(s1.length() + "/200");
            }
        });
    }

    /**
     * Opens the video-only album picker on the main thread when another screen posts
     * OpenAlbumBean; its result comes back in onActivityResult under CHOOSE_REQUEST. maxSelectable
     * is 2 minus selectList.size(), so with only the placeholder present (size 1) one video can be
     * picked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenAlbumBean event) {
        Log.e("event", "======打开相册=====" + event.toString());
        Matisse.from(this)
                .choose(MimeType.ofVideo(), false)
                .countable(true)
                .addFilter(new Filter() {
                    @Override
                    protected Set<MimeType> constraintTypes() {
                        return MimeType.ofVideo();
                    }

                    @Override
                    public IncapableCause filter(Context context, Item item) {
                        // Rejects clips longer than 30000 ms; a clip of exactly 30000 ms passes
                        // and one of 30001 ms is refused. A clip with no duration metadata reads
                        // as 0 and passes.
                        if (getVedioTotalTime(item.getContentUri()) > 30 * 1000) {
                            return new IncapableCause("视频时长超过30秒");
                        } else {
                            return null;
                        }
                    }
                })
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(
                        new CaptureStrategy(true, "com.torteren.sanyan.provider"))
                .maxSelectable(2 - selectList.size())
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new NewGlideEngine())
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(1)
                .autoHideToolbarOnSingleTap(true)
                .forResult(BaseConstants.CHOOSE_REQUEST);
    }

    /**
     * Reads a video's duration in milliseconds through MediaMetadataRetriever, using this activity
     * as the context that resolves the content URI.
     */
    public Long getVedioTotalTime(Uri videoUri) {//videoUri视频文件的uri地址
        //获取视频时长需要MediaMetadataRetriever这个工具
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // setDataSource throws for a URI that cannot be opened; nothing here catches that, so the
        // exception reaches the picker's filter call.
        retriever.setDataSource(ReleaseDynamicVideoActivity.this, videoUri);
        String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Duration metadata comes back as a string of milliseconds. If it is missing, the
        // duration counts as 0.
        Long duration = time == null ? 0L : Long.valueOf(time);//视频总时长,long类型,单位毫秒
        // Duration text such as "12345" becomes 12345 ms.
        return duration;
    }

    @Override
    protected void initView() {
        // Starts from a list holding only the add-tile placeholder, so before anything is picked
        // the grid shows a single add button.
        selectList.clear();
        selectList.add(new LocalMedia());
        recy_imageView.setLayoutManager(new GridLayoutManager(this, 3));
        // Adapter bound directly to selectList; each change to that list must be followed by
        // notifyDataSetChanged for the grid to match it.
        baseRVAdapter = new BaseRVAdapter(this, selectList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_video_layoutvideo;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                ImageView mImage = holder.getImageView(R.id.iv_video);
                ImageView iv_remove = holder.getImageView(R.id.iv_remove);
                RelativeLayout rl_all = holder.getView(R.id.rl_all);
                // The last position is always the placeholder: it gets the add drawable and no
                // remove button. Every earlier position shows a rounded video thumbnail loaded
                // from its path.
                if (selectList.size() - 1 == position) {
                    iv_remove.setVisibility(View.GONE);
                    mImage.setImageResource(R.drawable.haoyou_dongtai_addimage);
                } else {
                    iv_remove.setVisibility(View.VISIBLE);

                    HelperGlide.loadRound(ReleaseDynamicVideoActivity.this, selectList.get(position).getPath(), mImage, 10);
                }
                // The image at index 1 is hidden; with one video at index 0, the add tile sits
                // there, so it disappears and no second video can be added from the grid.
                if (position == 1) {
                    mImage.setVisibility(View.GONE);
                } else {
                    mImage.setVisibility(View.VISIBLE);
                }
                iv_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the position captured at bind time, then rebinds everything
                        // so the captured positions are refreshed. The removed video is no
                        // longer the one to post.
                        videoLocalPath = null;
                        selectList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                mImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the last tile (the add button) opens the camera, and tapping any
                        // other tile plays that video.
                        if (selectList.size() > 0) {
                            if (position == selectList.size() - 1) {
                                // Returns without opening the camera when any storage, camera or
                                // microphone permission is missing.
                                if (!checkPermission(VIDEO_RECORD)) {
                                    return;
                                }
                                Intent intent = new Intent(mContext, CameraActivity.class);
                                intent.putExtra("canOpenGallery", true);
                                intent.putExtra("releaseDynamicVideoTime", 30);
                                intent.putExtra("camera_type", 258);
                                // The camera screen reports back through this static callback
                                // rather than through onActivityResult, so it must be assigned
                                // before startActivity.
                                CameraActivity.mCallBack = new IUIKitCallBack() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        //跳转回来
                                        Intent returnIntent = (Intent) data;
                                        videoImageLocalPath = returnIntent.getStringExtra("camera_image_path");
                                        String videoPath = returnIntent.getStringExtra("camera_video_path");
                                        int image_width = returnIntent.getIntExtra("image_width", 0);
                                        int image_height = returnIntent.getIntExtra("image_height", 0);
                                        long video_time = returnIntent.getLongExtra("video_time", 0);
                                        //获取视频路径
                                        if (videoPath != null && !videoPath.equals("")) {
                                            Log.e("videoPath", videoPath);
                                            videoLocalPath = videoPath;
                                        }
                                        // Rebuilds the list as the recorded video followed by a
                                        // new placeholder, dropping anything picked earlier. If
                                        // the result carried no video path, the previous
                                        // videoLocalPath is reused.
                                        selectList.clear();
                                        LocalMedia localMedia = new LocalMedia();
                                        localMedia.setPath(videoLocalPath);
                                        selectList.add(localMedia);
                                        selectList.add(new LocalMedia());
                                        baseRVAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {

                                    }
                                };
                                startActivity(intent);

                            } else {
                                // Passes the tile's path under "videoPath" to the player screen,
                                // using request code 166.
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("videoPath", selectList.get(position).getPath());
                                intent.putExtras(bundle);
                                JumpUtils.startPictureVideoPlayActivity(mContext, bundle, 166);
                            }
                        }
                    }
                });
            }
        };
        recy_imageView.setAdapter(baseRVAdapter);
    }


    @OnClick(R2.id.rl_back)
    public void rl_back() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no Intent, so the current selection is left untouched.
        if (data == null)
            return;
        if (requestCode == BaseConstants.CHOOSE_REQUEST) {
            // Each returned path becomes a LocalMedia. Each non-empty path overwrites
            // videoLocalPath and has a frame saved, so after a multi-pick the last path is the one
            // that gets published.
            mCurrentSelectedPath = Matisse.obtainPathResult(data);
            List<LocalMedia> urlList = new ArrayList<>();
            for (String path : mCurrentSelectedPath) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(path);
                urlList.add(localMedia);
                if (path != null && !"".equals(path)) {
                    videoLocalPath = path;
                    getBitmap(path);
                }
                Log.e("=====path==", path + "==");
            }
            // The new picks are placed in front of the existing entries, so the placeholder stays
            // last; for example [placeholder] plus a pick of A gives [A, placeholder].
            for (int i = 0; i < selectList.size(); i++) {
                urlList.add(selectList.get(i));
            }
            selectList.clear();
            selectList.addAll(urlList);
            baseRVAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R2.id.rl_right)
    public void rl_right() {
        // Publishing goes ahead only when ActivityUiUtil.isFastClick() returns true; any other
        // call is ignored without a message.
        if (!ActivityUiUtil.isFastClick()) {
            return;
        }
        // Checks the untrimmed text, so text made only of spaces passes this check.
        if (TextUtils.isEmpty(edit_commit.getText().toString())) {
            ToastshowUtils.showToastSafe("请填写发布内容");
            return;
        }
        if (TextUtils.isEmpty(videoLocalPath)) {
            ToastshowUtils.showToastSafe("请选择视频");
            return;
        }
        // Starts the chain of credentials, compression, upload and post; each step calls the next
        // only from its own success callback.
        getAliOssInfo();
    }

    /**
     * Posts the message with the uploaded video URL and the user's coordinates. It is called only
     * from the OSS success callback, so videoAliossPath and outputVideoPath are set by then.
     */
    private void sendDongtai() {
        HttpParams httpParams = new HttpParams();
        UIProgressResponseCallBack responseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                Log.e("====IMage=jsonObject==", (int) (100 * bytesRead / contentLength) + "==");
            }
        };
        // Coordinates are sent only when they are non-null and not the literal text "null";
        // otherwise the lon or lat key is left out entirely.
        if (userDataBean.getLon() != null && !userDataBean.getLon().equals("null")) {
            httpParams.put("lon", userDataBean.getLon() + "");
        }
        if (userDataBean.getLat() != null && !userDataBean.getLat().equals("null")) {
            httpParams.put("lat", userDataBean.getLat() + "");
        }
        // city is always sent empty, and the message text is sent untrimmed.
        httpParams.put("city", "");
        httpParams.put("message", edit_commit.getText().toString());
        httpParams.put("videoUrl", videoAliossPath);
        EasyHttp
                .post(BaseNetWorkAllApi.NEWAPP_addDongtai)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====发布动态onError==", "==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String t) {
                        hideLoading();
                        Log.i("====发布动态onSuccess==", "==" + t);
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            // Code 0 means the post was accepted: the compressed copy is deleted
                            // and the screen closes. The server's msg is toasted whatever the
                            // code.
                            if (jsonObject.getInt("code") == 0) {
                                File file = new File(outputVideoPath);
                                file.delete();
                                finish();
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Returns false at the first missing permission, checking write and then read storage, and for
     * VIDEO_RECORD camera and then audio. Other type values need only the two storage permissions.
     */
    protected boolean checkPermission(int type) {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return false;
        }
        if (!PermissionUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return false;
        }
        if (type == VIDEO_RECORD) {
            if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA) == false) {
                return false;
            }
            if (PermissionUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO) == false) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_dynamic_video;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate so a destroyed activity stops receiving
        // OpenAlbumBean events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Has Glide decode a frame of the video as a Bitmap and writes it as a quality-100 JPEG under
     * Pictures/Beauty, named by the current epoch milliseconds.
     */
    public void getBitmap(String videoPath) {
        Glide.with(mContext)
                .asBitmap()
                .load(videoPath)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        videoImageLocalPath = Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                .getPath() + "/Beauty/" + System.currentTimeMillis() + ".jpg";
                        // Write failures, including a missing Beauty folder, are only printed;
                        // videoImageLocalPath still holds the path that was attempted.
                        try (FileOutputStream fos = new FileOutputStream(new File(videoImageLocalPath))) {
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Fetches temporary storage credentials, then compresses videoLocalPath and uploads the
     * result. The loading dialog opened here is hidden on a request error, on a nonzero code, on a
     * parse or other exception, and just before the upload begins.
     */
    private void getAliOssInfo() {
        showLoading("正在压缩...");
        EasyHttp
                .get(BaseNetWorkAllApi.NEWAPP_getAliOssInfo)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====Sts信息onError==", "==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String t) {
                        Log.i("====Sts信息onSuccess==", "==" + t);
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            // Any code other than 0 hides the loading dialog and shows the msg.
                            if (jsonObject.getInt("code") == 0) {

                                //解析json数据
                                Gson gson = new Gson();
                                // The whole response body is parsed with Gson; its data part holds
                                // the credentials, endpoint, bucket and folder that the upload
                                // uses.
                                AliossBean opBean = gson.fromJson(t, AliossBean.class);
                                // Provisional output path; the callback below replaces it with the
                                // path that compressVideo2 actually wrote.
                                outputVideoPath = Environment
                                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                                        .getPath() + "/" + System.currentTimeMillis() + ".mp4";
                                // The callback runs on the compression worker thread, and only
                                // after a successful compression.
                                compressVideo2(mContext, videoLocalPath, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        hideLoading();
                                        outputVideoPath = (String) msg.obj;
                                        File newFile = new File(outputVideoPath);
                                        Log.e("aaa", "视频" + outputVideoPath);
                                        uploadAliOss(opBean.getData(), outputVideoPath);
                                        return false;
                                    }
                                });
                            } else {
                                hideLoading();
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            hideLoading();
                            e.printStackTrace();
                        } catch (Exception e) {
                            hideLoading();
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void uploadAliOss(AliossBean.DataBean data, String path1) {
        if (path1 == null || "".equals(path1)) {
            hideLoading();
            ToastUtil.toastLongMessage("未找到文件地址");
            return;
        }
        // Authenticates with the temporary key id, secret and security token from the server, so
        // no long-lived key is kept in the app.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken());
        OSS oss = new OSSClient(getApplicationContext(), data.getEndpoint(), credentialProvider);

        // The object name is random and keeps the source file's extension, so repeated uploads of
        // the same file do not overwrite each other.
        String objectKey = getNewFileName(path1);
        // The final key is the server-given folder followed by the generated name, uploaded from
        // the local compressed file.
        PutObjectRequest put = new PutObjectRequest(data.getBucketName(), data.getFolder() + objectKey, path1);
        //设置上传进度，回调当前上传长度和总长度
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                String resultUrl = "https://" + data.getBucketName() + ".oss-cn-shanghai.aliyuncs.com/" + request.getObjectKey();
                Log.e("resultUrl", resultUrl);
                // The public URL is built from the bucket name and the stored object key, not
                // taken from the upload result; this is the value sendDongtai posts.
                videoAliossPath = "https://" + data.getBucketName() + ".oss-cn-shanghai.aliyuncs.com/" + request.getObjectKey();
                sendDongtai();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常，如网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // A failed upload logs whichever of the client or service exceptions is present,
                // closes the loading dialog and stops the chain without posting.
                hideLoading();
            }
        });

    }


    /**
     * Builds a unique object name from a random UUID, the current epoch milliseconds and the text
     * after the last dot; for example ".../clip.mp4" becomes "<uuid>-<millis>.mp4". Null or empty
     * input gives null.
     */
    private String getNewFileName(String oldName) {
        if (oldName == null || "".equals(oldName)) {
            return null;
        }
        String[] nameStrings = oldName.split("\\.");
        String fileName = nameStrings[nameStrings.length - 1];
        return UUID.randomUUID() + "-" + System.currentTimeMillis() + "." + fileName;
    }

    /**
     * Compresses on a new thread and reports through msgCallback.handleMessage, called directly on
     * that thread rather than posted to a Handler. The callback fires only when processing
     * succeeds, with msg.obj holding the output path; a failure hides the loading dialog and says
     * so.
     */
    public void compressVideo2(Context context, final String videoPath, final Handler.Callback msgCallback) {
        // The output name uses the epoch milliseconds at call time, under the public Movies
        // folder.
        String outPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath() + "/" + System.currentTimeMillis() + ".mp4";
        //因为VideoProcessor处理视频是耗时工作要放在新线程里
        new Thread(() -> {
            boolean result = true;
            try {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(videoPath);
                // A missing width or height makes parseInt throw; the catch below turns that into
                // a compression failure.
                int width = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int height = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                String bitrateText = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                int bitrate = bitrateText == null ? 0 : Integer.parseInt(bitrateText);
                mmr.release();
                // Each dimension is cut to a quarter, for example 1080x1920 becomes 270x480, and
                // the bitrate is fixed at 2,000,000 whatever the source used.
                int newWidth = width / 4;
                int newHeight = height / 4;
                start = System.currentTimeMillis();

                VideoProcessor.processor(context)
                        .input(videoPath)
                        .output(outPath)
                        .outWidth(newWidth)
                        .outHeight(newHeight)
                        .bitrate(2000000)
                        .process();
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }
            // Both sizes are logged in whole megabytes using integer division, so a 900 KB file
            // logs as 0MB.
            if (result) {
                end = System.currentTimeMillis();
                Log.e("aaa", "压缩耗时：" + (end - start) / 1000 + "秒");
                Log.e("aaa", "视频压缩后大小：" + new File(outPath).length() / 1024 / 1024 + "MB");
                Log.e("aaa", "视频大小：" + new File(videoPath).length() / 1024 / 1024 + "MB");
                Message message = Message.obtain();
                message.obj = outPath;
                // The output path travels in msg.obj, and the Message is passed straight to the
                // callback on this worker thread.
                msgCallback.handleMessage(message);
            } else {
                // The failure path ends the chain here: nothing is uploaded and no callback fires.
                hideLoading();
                ToastshowUtils.showToastSafe("视频压缩失败");
            }
        }
        ).start();
    }
}

// Stand-in backend (see StubServer): upload credentials and publishing a video dynamic.
package stubserver;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class PublishRoutes {
    static final String BUCKET = "dongtai-video";

    private PublishRoutes() {
    }

    static void register(StubServer s) {
        Data d = s.data;
        s.route(BaseNetWorkAllApi.NEWAPP_getAliOssInfo, req -> {
            Data.User me = req.user();
            String token = UUID.randomUUID().toString();
            s.oss.tokens.put(token, true);
            Map<String, Object> sts = new LinkedHashMap<>();
            sts.put("accessKeyId", "STS.stand-in-" + me.userId);
            sts.put("accessKeySecret", UUID.randomUUID().toString());
            sts.put("securityToken", token);
            sts.put("endpoint", s.oss.endpoint());
            sts.put("bucketName", BUCKET);
            sts.put("folder", "video/" + me.userId + "/");
            return sts;
        });
        s.route(BaseNetWorkAllApi.NEWAPP_addDongtai, req -> {
            Data.User me = req.user();
            String videoUrl = req.get("videoUrl");
            String key = videoUrl.substring(videoUrl.indexOf(".com/") + ".com/".length());
            if (!s.oss.objects.containsKey(BUCKET + "/" + key)) {
                throw new StubServer.Refusal(1, "视频未上传");
            }
            Data.Post post = new Data.Post();
            post.id = d.nextId();
            post.userid = me.userId;
            post.message = req.get("message");
            post.datatype = 2;
            post.video = "oss/" + BUCKET + "/" + key;
            post.createtime = DynamicRoutes.now();
            d.posts.add(post);
            return DynamicRoutes.ok("发布成功");
        });
    }
}

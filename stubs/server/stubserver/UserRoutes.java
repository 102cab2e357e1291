// Stand-in backend (see StubServer): log-in, IM signature and user lookup.
package stubserver;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

final class UserRoutes {
    private UserRoutes() {
    }

    static void register(StubServer server) {
        server.route(BaseNetWorkAllApi.APP_login, req -> {
            String phone = req.get("phone");
            String password = req.get("password");
            for (Data.User u : server.data.users) {
                if (u.phone.equals(phone)) {
                    if (u.cancelled) {
                        throw new StubServer.Refusal(1, "账号已注销");
                    }
                    if (!u.password.equals(password)) {
                        throw new StubServer.Refusal(1, "密码错误");
                    }
                    Map<String, Object> own = publicInfo(server, u);
                    own.put("phone", u.phone);
                    own.put("token", u.token);
                    own.put("lon", u.lon);
                    own.put("lat", u.lat);
                    own.put("nearfunction", u.nearfunction);
                    own.put("giftfunction", u.giftfunction);
                    own.put("roomid", u.roomid);
                    return own;
                }
            }
            throw new StubServer.Refusal(1, "账号未注册");
        });
        server.route(BaseNetWorkAllApi.APP_getUserSig, req -> {
            Data.User u = req.user();
            String sig = u.userId + ":" + u.token;
            return Base64.getEncoder().encodeToString(sig.getBytes(StandardCharsets.UTF_8));
        });
        server.route(BaseNetWorkAllApi.APP_lookTinfo, req -> {
            req.user();
            return publicInfo(server, server.data.user(req.getInt("userid")));
        });
    }

    /** What one user may see of another. */
    static Map<String, Object> publicInfo(StubServer server, Data.User u) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", u.userId);
        info.put("nick", u.nick);
        info.put("pic", server.fileUrl(u.pic));
        info.put("sex", u.sex);
        info.put("displaygift", u.displaygift);
        return info;
    }
}

// Stand-in backend (see StubServer): dynamics, their likes, comments, replies, follows.
package stubserver;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class DynamicRoutes {
    static final int PAGE_SIZE = 5;

    private DynamicRoutes() {
    }

    static void register(StubServer s) {
        Data d = s.data;
        s.route(BaseNetWorkAllApi.APP_dynamic_list, req -> {
            Data.User me = req.user();
            List<Object> rows = new ArrayList<>();
            for (Data.Post p : req.page(newestFirst(d.posts, -1), 10)) {
                rows.add(row(s, p, me));
            }
            return rows;
        });
        s.route(BaseNetWorkAllApi.APP_getTdongtai, req -> {
            Data.User me = req.user();
            List<Object> rows = new ArrayList<>();
            for (Data.Post p : req.page(newestFirst(d.posts, req.getInt("userid")), 10)) {
                rows.add(row(s, p, me));
            }
            return rows;
        });
        s.route(BaseNetWorkAllApi.APP_getDongtaiDetail, req -> {
            Data.User me = req.user();
            Data.Post p = d.post(req.getInt("dongtaiId"));
            Map<String, Object> detail = row(s, p, me);
            detail.put("guanzhuState", me.following.contains(p.userid) ? 1 : 2);
            return detail;
        });
        s.route(BaseNetWorkAllApi.APP_getDongtaiDZUser, req -> {
            req.user();
            List<Object> likers = new ArrayList<>();
            for (int userid : d.post(req.getInt("dynamicsid")).likes) {
                Map<String, Object> liker = new LinkedHashMap<>();
                liker.put("userid", userid);
                liker.put("pic", s.fileUrl(d.user(userid).pic));
                likers.add(liker);
            }
            return likers;
        });
        s.route(BaseNetWorkAllApi.APP_getDpinglunList, req -> {
            Data.User me = req.user();
            int dongtaiId = req.getInt("dongtaiId");
            List<Data.Comment> all = new ArrayList<>();
            for (Data.Comment c : d.comments) {
                if (c.dongtaiId == dongtaiId) {
                    all.add(c);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (Data.Comment c : req.page(all, PAGE_SIZE)) {
                Data.User author = d.user(c.userId);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", c.id);
                row.put("userId", c.userId);
                row.put("pic", s.fileUrl(author.pic));
                row.put("nick", author.nick);
                row.put("sex", author.sex);
                row.put("neirong", c.neirong);
                row.put("createtime", c.createtime);
                row.put("dzstate", c.likes.contains(me.userId) ? 1 : 2);
                row.put("num", c.likes.size());
                row.put("huifunum", repliesOf(d, c.id).size());
                rows.add(row);
            }
            return rows;
        });
        s.route(BaseNetWorkAllApi.APP_dynamicallyComment, req -> {
            Data.User me = req.user();
            Data.Comment c = new Data.Comment();
            c.dongtaiId = d.post(req.getInt("dongtaiId")).id;
            c.neirong = req.get("message");
            c.id = d.nextId();
            c.userId = me.userId;
            c.createtime = now();
            d.comments.add(c);
            return ok("评论成功");
        });
        s.route(BaseNetWorkAllApi.APP_replyToComments, req -> {
            Data.User me = req.user();
            Data.Reply r = new Data.Reply();
            r.commentid = d.comment(req.getInt("commentid")).id;
            r.neirong = req.get("message");
            r.userId = me.userId;
            r.createtime = now();
            d.replies.add(r);
            return ok("回复成功");
        });
        s.route(BaseNetWorkAllApi.APP_getDhuifuList, req -> {
            req.user();
            Data.Comment c = d.comment(req.getInt("commentid"));
            Data.User author = d.user(c.userId);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("plimg", s.fileUrl(author.pic));
            data.put("plname", author.nick);
            data.put("pl", c.neirong);
            data.put("plsex", author.sex);
            List<Object> rows = new ArrayList<>();
            for (Data.Reply r : req.page(repliesOf(d, c.id), PAGE_SIZE)) {
                Data.User who = d.user(r.userId);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("pic", s.fileUrl(who.pic));
                row.put("nick", who.nick);
                row.put("neirong", r.neirong);
                row.put("createtime", r.createtime);
                rows.add(row);
            }
            data.put("list", rows);
            return data;
        });
        s.route(BaseNetWorkAllApi.APP_updateDongtaiLike, req -> {
            Data.User me = req.user();
            toggle(d.post(req.getInt("dongtaiId")).likes, me.userId, req.get("type"));
            return ok("1".equals(req.get("type")) ? "点赞成功" : "已取消点赞");
        });
        s.route(BaseNetWorkAllApi.APP_updatePinglunLike, req -> {
            Data.User me = req.user();
            toggle(d.comment(req.getInt("commentid")).likes, me.userId, req.get("type"));
            return ok("1".equals(req.get("type")) ? "点赞成功" : "已取消点赞");
        });
        s.route(BaseNetWorkAllApi.APP_appguanzhuandfensi, req -> {
            Data.User me = req.user();
            int userid = d.user(req.getInt("userid")).userId;
            if (userid == me.userId) {
                throw new StubServer.Refusal(1, "不能关注自己");
            }
            toggle(me.following, userid, req.get("leixing"));
            return ok("1".equals(req.get("leixing")) ? "关注成功" : "已取消关注");
        });
        s.route(BaseNetWorkAllApi.APP_delDongtai, req -> {
            Data.User me = req.user();
            Data.Post p = d.post(req.getInt("id"));
            if (p.userid != me.userId) {
                throw new StubServer.Refusal(1, "只能删除自己的动态");
            }
            d.posts.remove(p);
            d.comments.removeIf(c -> c.dongtaiId == p.id);
            return ok("删除成功");
        });
    }

    /** Adds ("1") or removes ("2") who; refused when that is already so. */
    private static void toggle(List<Integer> set, int who, String type) throws StubServer.Refusal {
        if ("1".equals(type)) {
            if (set.contains(who)) {
                throw new StubServer.Refusal(1, "请勿重复操作");
            }
            set.add(who);
        } else if ("2".equals(type)) {
            if (!set.remove(Integer.valueOf(who))) {
                throw new StubServer.Refusal(1, "请勿重复操作");
            }
        } else {
            throw new StubServer.Refusal(1, "参数错误 type");
        }
    }

    static StubServer.Message ok(String msg) {
        return new StubServer.Message(msg);
    }

    private static List<Data.Post> newestFirst(List<Data.Post> posts, int userid) {
        List<Data.Post> out = new ArrayList<>();
        for (Data.Post p : posts) {
            if (userid < 0 || p.userid == userid) {
                out.add(0, p);
            }
        }
        return out;
    }

    private static List<Data.Reply> repliesOf(Data d, int commentid) {
        List<Data.Reply> out = new ArrayList<>();
        for (Data.Reply r : d.replies) {
            if (r.commentid == commentid) {
                out.add(r);
            }
        }
        return out;
    }

    private static Map<String, Object> row(StubServer s, Data.Post p, Data.User me) throws StubServer.Refusal {
        Data.User author = s.data.user(p.userid);
        int commentnum = 0;
        for (Data.Comment c : s.data.comments) {
            if (c.dongtaiId == p.id) {
                commentnum++;
            }
        }
        List<String> images = new ArrayList<>();
        for (String name : p.imageList) {
            images.add(s.fileUrl(name));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", p.id);
        row.put("userid", p.userid);
        row.put("nick", author.nick);
        row.put("pic", s.fileUrl(author.pic));
        row.put("sex", author.sex);
        row.put("fabuTime", p.createtime);
        row.put("createtime", p.createtime);
        row.put("message", p.message);
        row.put("givenum", p.likes.size());
        row.put("commentnum", commentnum);
        row.put("zhuanfa", p.zhuanfa);
        row.put("toushi", "");
        row.put("medal", "");
        row.put("dzstate", p.likes.contains(me.userId) ? 1 : 2);
        row.put("status", author.real ? 1 : 0);
        row.put("datatype", p.datatype);
        row.put("video", p.video == null ? "" : s.fileUrl(p.video));
        row.put("imageList", images);
        return row;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}

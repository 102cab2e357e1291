// Stand-in backend (see StubServer): the owner's room (fan club, settings) and dress-up items.
package stubserver;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RoomRoutes {
    private RoomRoutes() {
    }

    static void register(StubServer s) {
        Data d = s.data;
        s.route(BaseNetWorkAllApi.APP_appfensituan, req -> {
            req.user();
            Data.Room room = d.room(req.getInt("roomid"));
            int pageno = Math.max(1, Integer.parseInt(req.opt("pageno", "1")));
            List<Integer> fans = room.fans;
            int from = Math.min(fans.size(), (pageno - 1) * DynamicRoutes.PAGE_SIZE);
            List<Object> list = new ArrayList<>();
            for (int userId : fans.subList(from, Math.min(fans.size(), from + DynamicRoutes.PAGE_SIZE))) {
                list.add(person(s, d.user(userId)));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });
        s.route(BaseNetWorkAllApi.APP_getRoomDetail, req -> {
            req.user();
            Data.Room room = d.room(req.getInt("roomid"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("roomid", room.roomid);
            data.put("roomname", room.roomname);
            data.put("roompass", room.roompass);
            data.put("type", room.type);
            data.put("cover", s.fileUrl(room.cover));
            data.put("liwutishi", room.liwutishi);
            data.put("jinfangtishi", room.jinfangtishi);
            return data;
        });
        s.route(BaseNetWorkAllApi.APP_getRoomAllCat, req -> {
            req.user();
            return d.roomCats;
        });
        s.route(BaseNetWorkAllApi.APP_getYuyinRoomImgList, req -> {
            List<String> urls = new ArrayList<>();
            for (String image : owned(req, d).images) {
                urls.add(s.fileUrl(image));
            }
            return urls;
        });
        s.route(BaseNetWorkAllApi.APP_uproombj, req -> {
            Data.Room room = owned(req, d);
            String url = req.get("img");
            String name = url.substring(url.lastIndexOf('/') + 1);
            if (!room.images.contains(name)) {
                throw new StubServer.Refusal(1, "图片不存在");
            }
            room.cover = name;
            return DynamicRoutes.ok("封面已更换");
        });
        s.route(BaseNetWorkAllApi.APP_uproomname, req -> {
            Data.Room room = owned(req, d);
            String roompass = req.opt("roompass", "");
            if (!roompass.isEmpty() && !roompass.matches("\\d{4}")) {
                throw new StubServer.Refusal(1, "房间密码为4位数字");
            }
            room.roomname = req.get("roomname");
            room.roompass = roompass;
            return DynamicRoutes.ok("保存成功");
        });
        s.route(BaseNetWorkAllApi.APP_uproomtype, req -> {
            Data.Room room = owned(req, d);
            int type = req.getInt("type");
            if (d.roomCats.stream().noneMatch(c -> c.id == type)) {
                throw new StubServer.Refusal(1, "房间类型不存在");
            }
            room.type = type;
            return DynamicRoutes.ok("保存成功");
        });
        s.route(BaseNetWorkAllApi.APP_roomkauiguan_tishi, req -> {
            Data.Room room = owned(req, d);
            int state = "1".equals(req.get("state")) ? 1 : 0;
            if ("1".equals(req.get("leixing"))) {
                room.liwutishi = state;
            } else {
                room.jinfangtishi = state;
            }
            return DynamicRoutes.ok(state == 1 ? "已开启" : "已关闭");
        });
        s.route(BaseNetWorkAllApi.APP_gonggao, req -> {
            Data.Room room = owned(req, d);
            if (req.params.containsKey("gonggao")) {
                room.gonggao = req.params.get("gonggao");
            }
            return room.gonggao;
        });
        s.route(BaseNetWorkAllApi.APP_getTheListOfRoomManagers, req -> people(s, d, owned(req, d).managers));
        s.route(BaseNetWorkAllApi.APP_croomlist, req -> people(s, d, owned(req, d).muted));
        s.route(BaseNetWorkAllApi.APP_roomlist, req -> people(s, d, owned(req, d).blacklist));
        s.route(BaseNetWorkAllApi.APP_getMyHeadwear, req -> {
            Data.User me = req.user();
            List<Object> rows = new ArrayList<>();
            for (Data.Dress dress : d.dresses) {
                if (dress.userId == me.userId) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", dress.id);
                    row.put("type", dress.type);
                    row.put("name", dress.name);
                    row.put("pic", s.fileUrl(dress.pic));
                    row.put("inUse", dress.inUse);
                    row.put("expire", dress.expire);
                    rows.add(row);
                }
            }
            return rows;
        });
    }

    /** The room named by "roomid", refused unless the caller owns it. */
    private static Data.Room owned(StubServer.Req req, Data d) throws StubServer.Refusal {
        Data.User me = req.user();
        Data.Room room = d.room(req.getInt("roomid"));
        if (room.ownerId != me.userId) {
            throw new StubServer.Refusal(1, "只有房主可以设置房间");
        }
        return room;
    }

    private static List<Object> people(StubServer s, Data d, List<Integer> userIds) throws StubServer.Refusal {
        List<Object> list = new ArrayList<>();
        for (int userId : userIds) {
            list.add(person(s, d.user(userId)));
        }
        return list;
    }

    private static Map<String, Object> person(StubServer s, Data.User u) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", u.userId);
        row.put("pic", s.fileUrl(u.pic));
        row.put("nick", u.nick);
        row.put("sex", u.sex);
        return row;
    }
}

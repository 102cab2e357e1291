// Stand-in backend (see StubServer): gift lists, sending gifts, the backpack, accost gifts.
package stubserver;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GiftRoutes {
    private GiftRoutes() {
    }

    static void register(StubServer s) {
        Data d = s.data;
        s.route(BaseNetWorkAllApi.APP_giftnum_gift, req -> {
            Data.User me = req.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("giftList", rows(s, d.gifts));
            data.put("fensiList", rows(s, d.fensiGifts));
            data.put("diamonds", me.zuanshi);
            data.put("jinbi", me.jinbi);
            return data;
        });
        s.route(BaseNetWorkAllApi.APP_giftnum_giftnum, req -> {
            req.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", d.giftNums);
            return data;
        });
        s.route(BaseNetWorkAllApi.APP_getMeKnapsack, req -> {
            Data.User me = req.user();
            List<Object> rows = new ArrayList<>();
            for (Data.Owned owned : d.backpack) {
                if (owned.userId == me.userId && owned.count > 0) {
                    Map<String, Object> row = row(s, gift(d, owned.giftId));
                    row.put("liwushuliang", "" + owned.count);
                    rows.add(row);
                }
            }
            return rows;
        });
        s.route(BaseNetWorkAllApi.APP_1v1songli, req -> {
            Data.User me = req.user();
            Data.User to = d.user(req.getInt("userid"));
            Data.Gift gift = gift(d, req.getInt("giftid"));
            int cost = gift.goldmoney * num(d, req.getInt("giftnumid"));
            if (gift.goumaifangshi == 2) {
                if (me.jinbi < cost) {
                    throw new StubServer.Refusal(1, "金币不足");
                }
                me.jinbi -= cost;
            } else {
                if (me.zuanshi < cost) {
                    throw new StubServer.Refusal(1, "钻石不足");
                }
                me.zuanshi -= cost;
            }
            to.meili += cost;
            return DynamicRoutes.ok("赠送成功");
        });
        s.route(BaseNetWorkAllApi.APP_beibaosongli, req -> {
            Data.User me = req.user();
            d.user(req.getInt("userid"));
            int giftId = req.getInt("beibaoid");
            int num = num(d, req.getInt("giftnumid"));
            for (Data.Owned owned : d.backpack) {
                if (owned.userId == me.userId && owned.giftId == giftId) {
                    if (owned.count < num) {
                        throw new StubServer.Refusal(1, "背包礼物数量不足");
                    }
                    owned.count -= num;
                    return DynamicRoutes.ok("赠送成功");
                }
            }
            throw new StubServer.Refusal(1, "背包里没有这个礼物");
        });
        s.route(BaseNetWorkAllApi.APP_lingquDashanJiangli, req -> {
            Data.User me = req.user();
            String uuid = req.get("uuid");
            for (Data.Accost accost : d.accosts) {
                if (accost.uuid.equals(uuid) && accost.to == me.userId && String.valueOf(accost.from).equals(req.get("txcode"))) {
                    if (accost.claimed) {
                        throw new StubServer.Refusal(1, "搭讪礼物已领取");
                    }
                    accost.claimed = true;
                    return DynamicRoutes.ok("领取成功");
                }
            }
            throw new StubServer.Refusal(1, "没有可领取的搭讪礼物");
        });
    }

    private static Data.Gift gift(Data d, int id) throws StubServer.Refusal {
        for (Data.Gift g : d.gifts) {
            if (g.id == id) {
                return g;
            }
        }
        for (Data.Gift g : d.fensiGifts) {
            if (g.id == id) {
                return g;
            }
        }
        throw new StubServer.Refusal(1, "礼物不存在");
    }

    private static int num(Data d, int giftnumid) throws StubServer.Refusal {
        for (Data.GiftNum n : d.giftNums) {
            if (n.id == giftnumid) {
                return n.num;
            }
        }
        throw new StubServer.Refusal(1, "数量不存在");
    }

    private static List<Object> rows(StubServer s, List<Data.Gift> gifts) {
        List<Object> rows = new ArrayList<>();
        for (Data.Gift g : gifts) {
            rows.add(row(s, g));
        }
        return rows;
    }

    private static Map<String, Object> row(StubServer s, Data.Gift g) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", g.id);
        row.put("giftname", g.giftname);
        row.put("picture", s.fileUrl(g.picture));
        row.put("goldmoney", g.goldmoney);
        row.put("goumaifangshi", g.goumaifangshi);
        row.put("svgaaddress", s.fileUrl(g.svgaaddress));
        row.put("gifteffects", s.fileUrl(g.svgaaddress));
        row.put("shifouquanfu", g.shifouquanfu);
        return row;
    }
}

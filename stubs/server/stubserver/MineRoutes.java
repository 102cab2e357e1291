// Stand-in backend (see StubServer): wallet, recharge orders, pay password, settings, team.
package stubserver;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MineRoutes {
    static final double[] AMOUNTS = {6, 30, 68, 98, 198, 648};

    private MineRoutes() {
    }

    static void register(StubServer s) {
        Data d = s.data;
        s.route(BaseNetWorkAllApi.APP_wallet_list, req -> {
            Data.User me = req.user();
            Map<String, Object> wallet = new LinkedHashMap<>();
            wallet.put("duihuan", d.duihuan);
            wallet.put("zuanshi", me.zuanshi);
            wallet.put("jinbi", me.jinbi);
            wallet.put("meili", me.meili);
            wallet.put("xianjin", me.xianjin);
            wallet.put("freetime", me.freetime);
            return wallet;
        });
        s.route(BaseNetWorkAllApi.NEWAPP_getRechargeAmountList, req -> {
            Data.User me = req.user();
            List<Object> list = new ArrayList<>();
            for (double money : AMOUNTS) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("money", money);
                item.put("name", (int) money + "元");
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("rechargeRatio", d.rechargeRatio);
            data.put("yue", "" + me.zuanshi);
            return data;
        });
        s.route(BaseNetWorkAllApi.NEWAPP_getAPPRecharge, req -> {
            Data.User me = req.user();
            BigDecimal money;
            try {
                money = new BigDecimal(req.get("money"));
            } catch (NumberFormatException e) {
                throw new StubServer.Refusal(1, "金额错误");
            }
            if (money.signum() <= 0) {
                throw new StubServer.Refusal(1, "金额错误");
            }
            Data.Order order = new Data.Order();
            order.orderId = "CZ" + d.nextId();
            order.userId = me.userId;
            order.amountFen = money.movePointRight(2).longValue();
            d.orders.add(order);
            Date now = new Date();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("mchntCd", "0001000F0000000");
            data.put("orderDate", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(now));
            data.put("orderAmt", "" + order.amountFen);
            data.put("orderId", order.orderId);
            data.put("backNotifyUrl", s.baseUrl() + "pay/notify");
            data.put("goodsName", "钻石充值");
            data.put("goodsDetail", (long) (money.doubleValue() * d.rechargeRatio) + "钻石");
            data.put("orderTmStart", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(now));
            data.put("orderTmEnd", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(now.getTime() + 30 * 60_000)));
            data.put("order_token", Integer.toHexString(order.orderId.hashCode()));
            return data;
        });
        s.route(BaseNetWorkAllApi.APP_savezhifu, req -> {
            Data.User me = req.user();
            String password = req.get("password");
            if (!password.matches("\\d{6}")) {
                throw new StubServer.Refusal(1, "支付密码为6位数字");
            }
            me.payPassword = password;
            return DynamicRoutes.ok("设置成功");
        });
        s.route(BaseNetWorkAllApi.APP_appshezhi_liwu, req -> {
            req.user().giftfunction = onOff(req.get("leixing"));
            return DynamicRoutes.ok("设置成功");
        });
        s.route(BaseNetWorkAllApi.APP_appshezhi_fujin, req -> {
            req.user().nearfunction = onOff(req.get("leixing"));
            return DynamicRoutes.ok("设置成功");
        });
        s.route(BaseNetWorkAllApi.NEWAPP_updateDisplyGift, req -> {
            Data.User me = req.user();
            String isDisplay = req.get("isDisplay");
            if (!"0".equals(isDisplay) && !"1".equals(isDisplay)) {
                throw new StubServer.Refusal(1, "参数错误 isDisplay");
            }
            me.displaygift = Integer.parseInt(isDisplay);
            return DynamicRoutes.ok("设置成功");
        });
        s.route(BaseNetWorkAllApi.NEWAPP_appshezhi_withdraw, req -> {
            req.user().cancelled = true;
            return DynamicRoutes.ok("账号已注销");
        });
        StubServer.Route team = req -> {
            Data.User me = req.user();
            List<Data.User> members = new ArrayList<>();
            for (Data.User u : d.users) {
                if (u.inviter == me.userId) {
                    members.add(u);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (Data.User u : req.page(members, DynamicRoutes.PAGE_SIZE)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", u.userId);
                row.put("pic", s.fileUrl(u.pic));
                row.put("nick", u.nick);
                row.put("sex", u.sex);
                row.put("real", u.real);
                row.put("registerDate", u.registerDate);
                row.put("supermoney", "" + u.supermoney);
                rows.add(row);
            }
            return rows;
        };
        s.route(BaseNetWorkAllApi.NEWAPP_tuandui, team);
        s.route(BaseNetWorkAllApi.APP_tuandui, team);
    }

    /** "1" on, "2" off. */
    private static String onOff(String leixing) throws StubServer.Refusal {
        if (!"1".equals(leixing) && !"2".equals(leixing)) {
            throw new StubServer.Refusal(1, "参数错误 leixing");
        }
        return leixing;
    }
}

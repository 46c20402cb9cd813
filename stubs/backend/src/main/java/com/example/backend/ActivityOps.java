// Part of the stand-in for the app's backend (see BackendServer).
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Store activities: the back office's CRUD, details, sign-up (CRM level limit, sign-up window, head count),
 * sign-up lists and write-off, and the lucky-draw winners. Dates are "yyyy-MM-dd HH:mm".
 */
final class ActivityOps {
    private static final List<String> LEVEL_NAMES = List.of("普通", "银卡", "金卡", "铂金", "黑卡");
    private static final String[] EDITABLE = {"TYPE", "ACTIVITY_STATUS", "STORE_CODE_LIST", "TITLE", "BDATE", "EDATE", "ADDRESS", "H5_DESC", "IMGLIST", "DESC",
            "DESC_SHOW_TYPE", "ACTIVITYFLOORLIST", "ACTION_TYPE", "SIGN_TIME_LIMIT", "SIGN_TIME_BEGIN", "SIGN_TIME_END", "SIGN_NUNBER_LIMIT", "SIGN_NUMBER",
            "IS_OPEN_CHECK_UP", "SORT_IN_STORE", "PROVINCE", "PROVINCE_ID", "CITY", "CITY_ID", "DISTRICT", "DISTRICT_ID", "OPEN_PUSH_TIME",
            "ACTIVITYRECOMMENDPRODUCTLIST", "IS_OPEN_SIGN_LEVEL_LIMIT", "CRM_USER_LEVEL_SORT_NO"};

    static void register(BackendServer s) {
        s.gateway("Store/GetStoreActivityList", r -> J.o("STORE_ACTIVITY_LIST", J.map(r.page(J.filter(J.v(ofStore(r.state, r.str("STORE_CODE"), r.num("DATETYPE", 3))),
                a -> r.num("CITY_ID", 0) <= 0 || J.strs(a.get("STORE_CODE_LIST")).stream().anyMatch(c -> J.i(StoreOps.store(r.state, c), "AreaCityId") == r.num("CITY_ID", 0))), 256),
                a -> view(r, a))));
        s.gateway("Store/GetStoreActivitDetail", r -> J.o("STOREACTIVITYINFO", view(r, need(r, r.str("ACTIVITY_ID")))));
        s.gateway("Store/AddStoreActivity", r -> save(r, null));
        s.gateway("Store/UpdateStoreActivity", r -> save(r, need(r, r.str("ACTIVITYID"))));
        s.gateway("Store/DeleteStoreActivity", r -> {
            JsonObject a = need(r, r.str("ACTIVITYID"));
            if (!J.strs(StoreOps.ownStaff(r, "").get("STORE_CODES")).containsAll(J.strs(a.get("STORE_CODE_LIST")))) throw new Refusal("无权删除该活动");
            a.addProperty("DELETED", true);
            return J.o("STATUS", 1);
        });
        s.gateway("Store/GetCustomerActivitySignUpStatus", r -> {
            JsonObject su = signUp(r.state, need(r, r.str("ACTIVITY_ID")), r.member());
            return J.o("CUSTOMER_SIGNUP_STATUS", su == null ? 0 : J.i(su, "IS_WRITE_OFF") == 1 ? 2 : 1);
        });
        s.gateway("Store/ActivitySignUp", ActivityOps::signUp);
        s.gateway("Store/GetCustomerActivitySignUpInfo", r -> {
            JsonObject m = r.member(), a = need(r, r.str("ACTIVITY_ID")), su = signUp(r.state, a, m);
            if (su == null) throw new Refusal("您尚未报名该活动");
            JsonObject st = StoreOps.store(r.state, J.s(su, "STORE_CODE"));
            return J.o("TITLE", J.s(a, "TITLE"), "ACTIVITY_DATE", J.s(a, "BDATE") + " 至 " + J.s(a, "EDATE"), "TRUE_NAME", J.s(su, "TRUE_NAME").isEmpty() ? J.s(m, "Name") : J.s(su, "TRUE_NAME"), "MOBILE", J.s(m, "Phone"),
                    "STORE_NAME", J.s(st, "StoreName"), "ADDRESS", J.s(st, "Address"), "TIMEINTERVAL_DATE", J.s(su, "SIGNUP_TIME"), "IS_OPEN_CHECK_UP", J.i(a, "IS_OPEN_CHECK_UP"),
                    "GUID", J.s(su, "GUID"), "MINI_PAGEPATH", J.s(a, "MINI_PAGEPATH"), "TURNTABLE_ID", J.i(a, "TURNTABLE_ID"));
        });
        s.gateway("Store/GetCustomerActivitySignUpList", ActivityOps::mySignUps);
        s.gateway("Store/GetStoreActivityTimeConfig", r -> J.o("LIST", J.arr(need(r, r.str("ACTIVITY_ID")), "TIMEINTERVALS").deepCopy()));
        s.gateway("Store/GetActivitySignUpList", r -> {
            JsonObject a = need(r, r.str("ACTIVITY_ID"));
            List<String> mine = J.strs(StoreOps.ownStaff(r, "").get("STORE_CODES"));
            List<JsonObject> all = J.filter(J.v(signUps(r.state, a)), x -> mine.contains(J.s(x, "STORE_CODE")) && J.s(x, "STORE_CODE").contains(r.str("STORE_CODE")));
            return J.o("ACTIVITYSIGNUPLIST", J.map(r.page(all, 10), x -> entry(r.state, x)), "COUNT", all.size());
        });
        s.gateway("Store/ActivitySignUpWriteOff", r -> {
            JsonObject x = r.state.find("signups", "PKID", r.str("SIGNUP_ID"));
            if (x == null || J.i(x, "CANCELLED") == 1) throw new Refusal("报名记录不存在");
            StoreOps.managed(r, StoreOps.store(r.state, J.s(x, "STORE_CODE")));
            if (J.i(x, "IS_WRITE_OFF") == 1) throw new Refusal("该报名已核销");
            x.addProperty("IS_WRITE_OFF", 1);
            return J.o("STATUS", 1);
        });
        s.gateway("Store/GetStoreSignUserList", ActivityOps::storeSignUsers);
        s.gateway("Store/GetActivityEventWinningList", r -> {
            need(r, r.str("ACTIVITY_ID"));
            List<JsonObject> all = winners(r);
            return J.o("ACTIVITYSIGNUPLIST", J.map(r.page(all, 10), w -> J.merge(J.merge(entry(r.state, w), J.pick(w, "PRIZE_NAME", "PRIZE_LEVEL", "WIN_TIME", "TURNTABLE_ID", "ADDRESS", "EXPRESS_COMPANY", "EXPRESS_NO")),
                    J.o("WINNING_TIME", J.s(w, "WIN_TIME"), "CRM_LEVEL_NAME", J.s(r.state.find("members", "UserId", J.s(w, "UserId")), "MemberLevelText")))), "COUNT", all.size());
        });
        s.gateway("Store/ActivityEventWinningWriteOff", r -> {
            JsonObject w = r.state.find("winners", "PKID", r.str("PKID"));
            if (w == null) throw new Refusal("中奖记录不存在");
            StoreOps.managed(r, StoreOps.store(r.state, J.s(w, "STORE_CODE")));
            if (J.i(w, "IS_WRITE_OFF") == 1) throw new Refusal("该奖品已核销");
            w.addProperty("IS_WRITE_OFF", 1);
            return J.o("STATUS", 1);
        });
        s.gateway("Store/ExportActivityWinningList", r -> {
            StoreOps.ownStaff(r, "");
            need(r, r.str("ACTIVITY_ID"));
            if (!r.str("EMAIL").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal("邮箱格式错误");
            r.state.list("mails").add(J.o("TO", r.str("EMAIL"), "ACTIVITY_ID", r.str("ACTIVITY_ID"), "ROWS", winners(r).size(), "TIME", BackendServer.now()));
            return J.o("STATUS", 1, "COUNT", winners(r).size());
        });
    }

    static JsonObject need(Req r, String id) throws Refusal {
        JsonObject a = r.state.find("activities", "PKID", id.replaceFirst("\\.0$", ""));
        if (a == null || a.has("DELETED")) throw new Refusal("活动不存在");
        return a;
    }

    /** DATETYPE 1 not yet ended, 2 ended, 3 all; by SORT_IN_STORE, then newest. */
    static List<JsonObject> ofStore(State s, String store, int dateType) {
        String now = BackendServer.now().substring(0, 16);
        List<JsonObject> out = J.filter(s.list("activities"), a -> !a.has("DELETED") && (store.isEmpty() || J.strs(a.get("STORE_CODE_LIST")).contains(store))
                && (dateType == 3 || dateType == 2 == (J.s(a, "EDATE").compareTo(now) < 0)));
        out.sort(Comparator.comparingDouble((JsonObject a) -> J.d(a, "SORT_IN_STORE")).thenComparing(a -> -J.i(a, "PKID")));
        return out;
    }

    /** The live (not cancelled) sign-ups of an activity. */
    static List<JsonObject> signUps(State s, JsonObject a) {
        return J.filter(s.list("signups"), x -> J.i(x, "ACTIVITY_ID") == J.i(a, "PKID") && J.i(x, "CANCELLED") == 0);
    }

    static JsonObject signUp(State s, JsonObject a, JsonObject m) {
        List<JsonObject> x = J.filter(J.v(signUps(s, a)), y -> J.s(y, "UserId").equals(J.s(m, "UserId")));
        return x.isEmpty() ? null : x.get(0);
    }

    /** Why sign-up is closed, as the detail screen reads SIGNUPSTATUS: 0 open, 3 full, 4 not started, 5 ended. */
    static int openStatus(JsonObject a, String now, Req r) {
        if (J.s(a, "BDATE").compareTo(now) > 0) return 4;
        if (J.s(a, "EDATE").compareTo(now) < 0) return 5;
        return J.i(a, "SIGN_NUNBER_LIMIT") == 1 && signUps(r.state, a).size() >= J.i(a, "SIGN_NUMBER") ? 3 : 0;
    }

    static String levelText(JsonObject a) {
        return J.i(a, "IS_OPEN_SIGN_LEVEL_LIMIT") != 1 ? "" : "本活动仅限" + LEVEL_NAMES.get(Math.min(Math.max(1, J.i(a, "CRM_USER_LEVEL_SORT_NO")), 5) - 1) + "及以上会员报名";
    }

    static String img(JsonObject a) {
        List<JsonObject> imgs = J.objs(a.get("IMGLIST"));
        return imgs.isEmpty() ? J.s(a, "IMG") : J.s(imgs.get(0), "SOURCE_URL");
    }

    /** StoreActivityListVo; ACTIVE_STORE nearest first from LocalX/LocalY, only STORE_CODE or CITY_ID's when given; ISSIGNUP while sign-up is open. */
    static JsonObject view(Req r, JsonObject a) {
        JsonObject o = a.deepCopy();
        o.remove("TIMEINTERVALS");
        List<JsonObject> stores = new ArrayList<>();
        for (String code : J.strs(a.get("STORE_CODE_LIST"))) {
            JsonObject st = StoreOps.store(r.state, code);
            if (st == null || !r.str("STORE_CODE").isEmpty() && !code.equals(r.str("STORE_CODE")) || r.num("CITY_ID", 0) > 0 && J.i(st, "AreaCityId") != r.num("CITY_ID", 0)) continue;
            JsonObject v = StoreOps.view(r, st);
            stores.add(J.o("STORE_CODE", code, "STORE_ID", J.i(st, "StoreId"), "STORE_NAME", J.s(st, "StoreName"), "STORE_TYPE", J.i(st, "StoreType"),
                    "ADDRESS", J.s(st, "Address"), "TEL", J.s(st, "Phone"), "BRAND", J.s(v, "Brands"), "SCORE", J.s(v, "SCORE"), "REAL_SCORE", J.s(v, "SCORE"), "Distance", J.d(v, "Distance"),
                    "LOCAL_X", J.d(st, "LbsLng"), "LOCAL_Y", J.d(st, "LbsLat")));
        }
        if (r.p.has("LocalX")) stores.sort(Comparator.comparingDouble(x -> J.d(x, "Distance")));
        String now = BackendServer.now().substring(0, 16);
        JsonObject m = r.memberOrNull(), mine = m == null ? null : signUp(r.state, a, m);
        return J.merge(o, J.o("ACTIVE_STORE", J.v(stores), "STORE_CODE", r.str("STORE_CODE"),
                "ONLINE", J.i(a, "ONLINE"), "SIGNUPCOUNT", signUps(r.state, a).size(),
                "ISSIGNUP", openStatus(a, now, r) == 0, "SIGNUPSTATUS", openStatus(a, now, r), "GUID", J.s(mine, "GUID"), "CHECK_IN_STATUS", J.i(mine, "IS_WRITE_OFF"),
                "CRM_USER_LEVEL_COPYWRITING", levelText(a), "IMG", img(a), "IS_LUCK_DRAW", J.i(a, "TURNTABLE_ID") > 0,
                "LOTTERYLIST", J.i(a, "TURNTABLE_ID") > 0 ? J.v(List.of(J.o("LOTTERY_ID", J.i(a, "TURNTABLE_ID"), "LOTTERY_TITLE", J.s(a, "TITLE") + "抽奖"))) : new JsonArray(),
                "H5URL", "https://m.shop.example/activity/" + J.i(a, "PKID") + ".html"));
    }

    /** The back office (a housekeeper of every store named) creates or edits an activity. */
    static JsonElement save(Req r, JsonObject old) throws Refusal {
        JsonObject staff = StoreOps.ownStaff(r, "");
        List<String> stores = J.strs(r.arr("STORE_CODE_LIST"));
        if (stores.isEmpty() || !J.strs(staff.get("STORE_CODES")).containsAll(stores)) throw new Refusal("请选择您所在的活动门店");
        if (r.str("TITLE").isEmpty() || r.str("BDATE").isEmpty() || r.str("EDATE").compareTo(r.str("BDATE")) < 0) throw new Refusal("请填写活动标题和正确的活动时间");
        if (r.num("SIGN_NUNBER_LIMIT", 0) == 1 && r.num("SIGN_NUMBER", 0) < 1) throw new Refusal("请填写报名人数");
        JsonObject a = old != null ? old : J.o("PKID", r.state.nextId("activities", "PKID"), "ACTIVITY_STATUS", 1, "TURNTABLE_ID", 0,
                "TIMEINTERVALS", r.state.db.get("defaultTimeIntervals").deepCopy());
        for (String k : EDITABLE) if (r.p.has(k)) a.add(k, r.p.get(k).deepCopy());
        List<JsonObject> picks = J.objs(a.get("ACTIVITYRECOMMENDPRODUCTLIST"));
        if (!picks.isEmpty()) {
            picks.sort(Comparator.comparingInt(x -> J.i(x, "SORT_NO")));
            a.add("ACTIVITYRECOMMENDPRODUCTLIST", J.map(picks, x -> x.get("SKU_CODE")));
        }
        if (r.num("IS_DELETEALL_ACTIVITYRECOMMENDPRODUCT", 0) == 1) a.add("ACTIVITYRECOMMENDPRODUCTLIST", new JsonArray());
        if (old == null) r.state.list("activities").add(a);
        r.text = old == null ? "创建成功" : "修改成功";
        return J.o("STATUS", 1, "ACTIVITYID", J.i(a, "PKID"));
    }

    /** ACTION "0" signs up (STORE_CODE among the activity's stores, SIGNUP_TIME the slot chosen), "1" cancels. */
    static JsonElement signUp(Req r) throws Refusal {
        JsonObject m = r.member(), a = need(r, r.str("ACTIVITY_ID")), mine = signUp(r.state, a, m);
        String now = BackendServer.now().substring(0, 16);
        if ("1".equals(r.str("ACTION"))) {
            if (mine == null || J.i(mine, "IS_WRITE_OFF") == 1) throw new Refusal(mine == null ? "您尚未报名该活动" : "已签到，不能取消报名");
            mine.addProperty("CANCELLED", 1);
            return J.o("STATUS", 1, "MINI_PAGEPATH", "");
        }
        if (mine != null) throw new Refusal("您已报名该活动");
        if (J.s(a, "EDATE").compareTo(now) < 0) throw new Refusal("活动已结束");
        if (J.i(a, "SIGN_TIME_LIMIT") == 1 && (now.compareTo(J.s(a, "SIGN_TIME_BEGIN")) < 0 || !J.s(a, "SIGN_TIME_END").isEmpty() && now.compareTo(J.s(a, "SIGN_TIME_END")) > 0)) {
            throw new Refusal("不在报名时间内");
        }
        if (J.i(a, "IS_OPEN_SIGN_LEVEL_LIMIT") == 1 && MemberOps.level(m) + 1 < J.i(a, "CRM_USER_LEVEL_SORT_NO")) throw new Refusal(levelText(a));
        if (J.i(a, "SIGN_NUNBER_LIMIT") == 1 && signUps(r.state, a).size() >= J.i(a, "SIGN_NUMBER")) throw new Refusal("报名人数已满");
        String store = r.str("STORE_CODE").isEmpty() ? J.strs(a.get("STORE_CODE_LIST")).get(0) : r.str("STORE_CODE");
        if (!J.strs(a.get("STORE_CODE_LIST")).contains(store)) throw new Refusal("该门店未参加此活动");
        String time = r.str("SIGNUP_TIME");
        if (!r.str("TIMEINTERVAL").isEmpty()) {
            String day = time.length() < 10 ? "" : time.substring(0, 10);
            if (J.filter(J.arr(a, "TIMEINTERVALS"), t -> J.s(t, "TIMEINTERVAL").equals(r.str("TIMEINTERVAL"))).isEmpty()
                    || day.compareTo(now.substring(0, 10)) < 0 || day.compareTo(J.s(a, "BDATE").substring(0, 10)) < 0 || day.compareTo(J.s(a, "EDATE")) > 0) {
                throw new Refusal("请选择正确的时间");
            }
            time = day + " " + r.str("TIMEINTERVAL");
        }
        JsonObject su = J.o("PKID", r.state.nextId("signups", "PKID"), "ACTIVITY_ID", J.i(a, "PKID"), "UserId", J.s(m, "UserId"), "STORE_CODE", store,
                "SIGNUP_TIME", time, "TRUE_NAME", r.str("TRUE_NAME"), "CREATE_TIME", BackendServer.now(), "IS_WRITE_OFF", 0, "CANCELLED", 0, "GUID", UUID.randomUUID().toString());
        r.state.list("signups").add(su);
        return J.o("STATUS", 1, "MINI_PAGEPATH", J.s(a, "MINI_PAGEPATH"), "SIGNUP_ID", su.get("PKID"));
    }

    /** The caller's sign-ups: TYPE 0 all, 1 activities not ended, 2 ended. */
    static JsonElement mySignUps(Req r) throws Refusal {
        JsonObject m = r.member();
        String now = BackendServer.now().substring(0, 16);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : J.objs(r.state.list("activities"))) {
            boolean ended = J.s(a, "EDATE").compareTo(now) < 0;
            if (!a.has("DELETED") && signUp(r.state, a, m) != null && (r.num("TYPE", 0) == 0 || r.num("TYPE", 0) == (ended ? 2 : 1))) list.add(a);
        }
        Collections.reverse(list);
        return J.o("STORE_ACTIVITY_LIST", J.map(r.page(list, 10), a -> view(r, a)), "COUNT", list.size());
    }

    static JsonObject entry(State s, JsonObject x) {
        JsonObject m = s.find("members", "UserId", J.s(x, "UserId"));
        return J.merge(J.pick(x, "PKID", "SIGNUP_TIME", "CREATE_TIME", "IS_WRITE_OFF", "STORE_CODE"), J.o("HEADER_PHOTO", J.s(m, "Head"),
                "NAME", J.s(m, "Name").isEmpty() ? J.s(m, "Nickname") : J.s(m, "Name"), "MOBILE", J.s(m, "Phone"), "STORE_NAME", J.s(StoreOps.store(s, J.s(x, "STORE_CODE")), "StoreName")));
    }

    /** Everyone signed up in the store's activities, with each activity's first recommended product. */
    static JsonElement storeSignUsers(Req r) throws Refusal {
        StoreOps.managed(r, StoreOps.store(r.state, r.str("STORE_CODE")));
        List<JsonObject> all = J.filter(r.state.list("signups"), x -> J.i(x, "CANCELLED") == 0 && J.s(x, "STORE_CODE").equals(r.str("STORE_CODE")));
        Collections.reverse(all);
        return J.o("LIST", J.map(r.page(all, 10), x -> {
            JsonObject a = r.state.find("activities", "PKID", J.s(x, "ACTIVITY_ID"));
            List<String> skus = J.strs(a.get("ACTIVITYRECOMMENDPRODUCTLIST"));
            JsonObject p = skus.isEmpty() ? null : ProductOps.product(r.state, skus.get(0));
            return J.merge(entry(r.state, x), J.o("TITLE", J.s(a, "TITLE"), "SKU_IMG", J.s(p, "image_url"), "SKU_NAME", J.s(p, "name"), "SKU_PRICE", J.d(p, "sale_price")));
        }), "COUNT", all.size());
    }

    /** The winners of one turntable of an activity (at STORE_CODE when given). */
    static List<JsonObject> winners(Req r) {
        return J.filter(r.state.list("winners"), w -> J.i(w, "ACTIVITY_ID") == r.num("ACTIVITY_ID", -1) && J.i(w, "TURNTABLE_ID") == r.num("TURNTABLE_ID", -1)
                && J.s(w, "STORE_CODE").contains(r.str("STORE_CODE")));
    }
}

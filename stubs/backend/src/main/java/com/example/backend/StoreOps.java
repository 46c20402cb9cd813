// Part of the stand-in for the app's backend (see BackendServer).
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Stores and repair: lists and details, praise, evaluations (REPLY_STATUS 0 waiting for a reply, 1 reply
 * waiting for approval, 2 replied), housekeepers, the butler back office and the ERP repair reservations.
 */
final class StoreOps {
    private static final String[] VIEW = {"StoreCode", "StoreId", "StoreName", "StoreType", "Address", "Phone", "BusinessHour", "Image", "LbsLat", "LbsLng",
            "AreaProvince", "AreaCity", "AreaDistrict", "AreaProvinceId", "AreaCityId", "AreaDistrictId", "OUTSIDEVIDEO", "VIDEOCOVER", "PRAISE_NUMBER"};

    static void register(BackendServer s) {
        s.gateway("Common/GetStoreList", StoreOps::storeList);
        s.gateway("Common/GetStoreDetail", StoreOps::storeDetail);
        s.gateway("Store/GetRelationStoreList", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (String code : J.strs(need(r, r.str("STORE_CODE")).get("RELATED"))) all.add(view(r, need(r, code)));
            return J.o("STORE_LIST", J.v(sorted(r, all)), "PAGE", Req.pageInfo(all.size()));
        });
        s.gateway("Store/GetPariseStore", r -> J.o("STORELIST", J.map(J.strs(J.arr(r.member(), "praisedStores")), c -> J.o("STORE_CODE", c))));
        s.gateway("Store/GetStoreStaffThumb", StoreOps::praise);
        s.gateway("Store/GetStoreEvaluateList", r -> evaluations(r, e -> J.i(e, "TYPE") == r.num("TYPE", 1) && J.s(e, "STORE_CODE").equals(r.str("STORE_CODE")), true));
        s.gateway("Store/AddForwardRecord", r -> {
            if (r.str("RELATION_ID").isEmpty()) throw new Refusal("分享对象为空");
            r.state.list("forwards").add(J.o("TYPE", r.num("TYPE", 0), "PLATFORM_ID", r.num("PLATFORM_ID", 0), "RELATION_ID", r.str("RELATION_ID"), "TIME", BackendServer.now()));
            return J.o("COUNT", J.filter(r.state.list("forwards"), f -> J.s(f, "RELATION_ID").equals(r.str("RELATION_ID"))).size());
        });
        s.gateway("Store/GetStoreEvaluateConfig", r -> J.o("LIST", J.v(J.filter(r.state.list("evaluateConfig"), c -> J.i(c, "TYPE") == r.num("TYPE", 1)))));
        s.gateway("Store/AddStoreEvaluate", StoreOps::addEvaluation);
        s.gateway("Store/GetStoreEvaluateListByCustomerID", r -> {
            String me = J.s(r.member(), "UserId");
            return evaluations(r, e -> J.s(e, "UserId").equals(me) && J.i(e, "TYPE") == r.num("TYPE", 1), false);
        });
        s.gateway("Store/GetStoreMangerEvaluateListByStaffID", r -> evaluations(r, e -> J.i(e, "TYPE") == 2 && J.s(e, "STAFF_ID").equals(r.str("STAFFID", "STAFF_ID")), false));
        s.gateway("Store/GetStoreMangerEvaluateListByStoreCode", r -> evaluations(r, e -> J.i(e, "TYPE") == 1 && J.s(e, "STORE_CODE").equals(r.str("STORECODE")), false));
        s.gateway("Store/GetStoreMangerEvaluateListByStoreCodeOutStaff", r -> evaluations(r, e -> J.i(e, "TYPE") == 2 && J.s(e, "STORE_CODE").equals(r.str("STORECODE")), false));
        s.gateway("Store/GetWatchHousekeeperList", r -> {
            String code = J.s(need(r, r.str("STORE_CODE")), "StoreCode");
            List<JsonObject> list = J.filter(r.state.list("staff"), x -> J.strs(x.get("STORE_CODES")).contains(code));
            return J.o("WATCHHOUSEKEEPERLIST", J.map(list, x -> J.pick(x, "STAFF_ID", "NAME", "MOBILE", "HEADER_PHOTO", "USERID")), "COUNT", list.size());
        });
        s.gateway("Store/GetWatchHousekeeperDetail", StoreOps::housekeeper);
        s.gateway("Store/GetStoreManagerList", r -> J.o("LIST", J.map(stores(r.state, staff(r, r.str("STAFF_ID"))), st -> J.o("STORE_CODE", J.s(st, "StoreCode"),
                "STORE_NAME", J.s(st, "StoreName"), "STORE_TYPE", J.i(st, "StoreType"), "TEL", J.s(st, "Phone"), "ADDRESS", J.s(st, "Address"), "STORE_ID", J.i(st, "StoreId")))));
        s.gateway("Store/GetStaffStatisticalData", r -> {
            List<JsonObject> evals = staffEvaluations(r.state, J.s(staff(r, r.str("STAFF_ID")), "STAFF_ID"));
            int[] c = counts(evals);
            return J.o("STOREEVALUATECOUNT", evals.size(), "REPLYCOUNT", c[2], "EVALUATEREPLYCOUNT", c[0]);
        });
        s.gateway("Store/GetStaffMangerStatisticalData", StoreOps::storeStatistics);
        s.gateway("Store/UpdateStaffShowBusinessCard", r -> {
            ownStaff(r, r.str("STAFF_ID")).addProperty("IS_SHOW_BUSINESS_CARD", r.num("IS_SHOW_BUSINESS_CARD", 0) == 1 ? 1 : 0);
            return J.o("STATUS", 1);
        });
        s.gateway("Store/GetStaffExtraMenu", r -> {
            staff(r, r.str("STAFF_ID"));
            return CmsOps.adsAt(r.state, "staffmenu", "");
        });
        s.gateway("Store/GeneralPictureEditing", r -> {
            JsonObject st = managed(r, r.state.find("stores", "StoreId", r.str("PKID")));
            List<JsonObject> list = J.objs(r.arr("LIST"));
            list.sort(Comparator.comparingInt(x -> J.i(x, "SORT_NO")));
            st.add("Image", J.map(list, x -> x.get("SOURCE_URL")));
            return J.o("STATUS", 1);
        });
        s.gateway("Store/AddStoreImg", r -> {
            JsonObject st = managed(r, store(r.state, r.str("STORE_CODE")));
            List<JsonObject> list = J.objs(r.arr("LIST"));
            if (list.isEmpty()) throw new Refusal("请选择图片");
            list.sort(Comparator.comparingInt(x -> J.i(x, "SORT_NO")));
            for (JsonObject x : list) J.arr(st, "Image").add(x.get("MEDIA_URL"));
            return J.o("STATUS", 1, "COUNT", J.arr(st, "Image").size());
        });
        s.gateway("Store/AddStoreFeature", r -> {
            JsonObject st = managed(r, store(r.state, r.str("STORE_CODE")));
            if (r.state.find("featureConfig", "PKID", r.str("FEATURE_ID")) == null || r.str("IMG_URL").isEmpty()) throw new Refusal("请选择特色并上传图片");
            if (!J.strs(st.get("FEATURES")).contains(r.str("FEATURE_ID"))) J.arr(st, "FEATURES").add(r.str("FEATURE_ID"));
            J.obj(st, "FEATURE_IMGS").addProperty(r.str("FEATURE_ID"), r.str("IMG_URL"));
            return J.o("STATUS", 1);
        });
        s.gateway("Store/GetVirtualStoreStaffList", r -> virtualStaff(r, r.num("BIND_STATUS", 1) == 1));
        s.gateway("Store/BindVirtualStoreStaff", r -> {
            JsonObject st = managed(r, store(r.state, r.str("STORE_CODE"))), x = staff(r, r.str("STAFF_ID"));
            if (J.i(ownStaff(r, ""), "IS_MANAGER") != 1) throw new Refusal("仅店长可管理门店管家");
            JsonArray codes = J.arr(x, "STORE_CODES");
            codes.remove(st.get("StoreCode"));
            if (r.num("ACTION", 1) == 1) codes.add(st.get("StoreCode"));
            return virtualStaff(r, true);
        });
        s.gateway("Store/GetStoreFeatureConfig", r -> J.o("LIST", r.state.list("featureConfig").deepCopy()));
        s.gateway("Store/GetRecommendProductList", r -> {
            List<JsonObject> all = recommends(r);
            return J.o("LIST", J.map(r.page(all, 500), x -> {
                JsonObject p = ProductOps.product(r.state, J.s(x, "SKU_CODE"));
                return J.o("PKID", J.i(x, "PKID"), "SKU_CODE", J.s(x, "SKU_CODE"), "NAME", J.s(p, "name"), "MARKET_PRICE", J.d(p, "price"),
                        "SALE_PRICE", J.d(p, "sale_price"), "CHANNEL_ID", J.s(p, "channel_id"), "IMAGES", J.a(J.o("IMG_SRC", J.s(p, "image_url"))));
            }), "COUNT", all.size());
        });
        s.gateway("Store/AddStoreRecommendProduct", StoreOps::addRecommend);
        s.gateway("Store/UpdateStoreRecommendProductSort", r -> sortRecommend(r, r.arr("PRODUCTS"), "SKU_CODE", "SORT_NO"));
        s.gateway("Store/DeleteStoreRecommendProduct", r -> {
            JsonObject x = r.state.find("recommendProducts", "PKID", r.str("STORE_RECOMMEND_PRODUCTID"));
            if (x == null) throw new Refusal("推荐商品不存在");
            ownsList(r, J.i(x, "TYPE"), J.s(x, "OWNER"));
            r.state.list("recommendProducts").remove(x);
            return J.o("STATUS", 1);
        });
        s.direct("datasync/storeRecommendProduct", r -> {
            r.p.addProperty("TYPE", r.str("type"));
            r.p.addProperty(r.num("TYPE", 1) == 2 ? "STAFF_ID" : "STORE_CODE", r.str("staff_id", "store_code"));
            return sortRecommend(r, r.arr("item"), "sku", "sort_no");
        });
        s.direct("request/AddMaintainReserve", StoreOps::addReserve);
        s.direct("request/GetMaintainReserveList", r -> {
            String user = J.s(r.obj("data"), "UserId");
            if (user.isEmpty()) throw new Refusal("请先登录");
            List<JsonObject> list = J.filter(r.state.list("reserves"), x -> J.s(x, "UserId").equals(user));
            Collections.reverse(list);
            return J.map(list, x -> J.pick(x, "ReserveCode", "WatchBrand", "FaultType", "ReserveType", "ArrivalDate", "ExpressAddress", "ReserveStatus", "StoreName"));
        });
        s.direct("request/GetMaintainSchedule", r -> {
            JsonObject data = r.obj("data"), x = r.state.find("reserves", "ReserveCode", J.s(data, "RepairCode"));
            if (x == null || !J.s(data, "Mobile").isEmpty() && !J.s(data, "Mobile").equals(J.s(x, "CustomerMobile"))) throw new Refusal("未查询到该维修单");
            List<JsonObject> steps = J.objs(x.get("Steps"));
            Collections.reverse(steps);
            return J.o("WatchBrand", J.s(x, "WatchBrand"), "Status", J.s(x, "ReserveStatus"), "Steps", J.v(steps));
        });
    }

    static JsonObject store(State s, String code) {
        return code.isEmpty() ? null : s.find("stores", "StoreCode", code);
    }

    static JsonObject need(Req r, String code) throws Refusal {
        JsonObject st = store(r.state, code);
        if (st == null) throw new Refusal("门店不存在");
        return st;
    }

    /** Meters between two points given as longitude/latitude. */
    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** The mean SCORE of evaluations, one decimal ("" when there is none). */
    static String mean(List<JsonObject> evals) {
        return evals.isEmpty() ? "" : String.format(Locale.ROOT, "%.1f", evals.stream().mapToDouble(e -> J.d(e, "SCORE")).average().orElse(0));
    }

    static List<JsonObject> storeEvaluations(State s, String store) {
        return J.filter(s.list("evaluations"), e -> J.s(e, "STORE_CODE").equals(store) && J.i(e, "TYPE") == 1);
    }

    static List<JsonObject> staffEvaluations(State s, String staff) {
        return J.filter(s.list("evaluations"), e -> J.s(e, "STAFF_ID").equals(staff) && J.i(e, "TYPE") == 2);
    }

    static String score(State s, String store) {
        return mean(storeEvaluations(s, store));
    }

    /** A store as WRetailStoreVO; Distance in meters from LocalX/LocalY (or LbsLng/LbsLat) when given. */
    static JsonObject view(Req r, JsonObject st) {
        JsonObject o = J.pick(st, VIEW);
        double lng = J.d(r.p, r.p.has("LocalX") ? "LocalX" : "LbsLng"), lat = J.d(r.p, r.p.has("LocalY") ? "LocalY" : "LbsLat");
        o.addProperty("Distance", lng == 0 && lat == 0 ? 0 : Math.round(distance(lng, lat, J.d(st, "LbsLng"), J.d(st, "LbsLat"))));
        List<String> brands = new ArrayList<>();
        for (String b : J.strs(st.get("Brands"))) brands.add(J.s(r.state.find("brands", "CODE", b), "NAME"));
        o.addProperty("Brands", String.join(",", brands));
        o.add("LIST_IMG_URL", st.get("Image"));
        o.addProperty("SCORE", score(r.state, J.s(st, "StoreCode")));
        o.addProperty("EVALUATE_NUMBER", storeEvaluations(r.state, J.s(st, "StoreCode")).size());
        o.addProperty("FAVORITE_NUMBER", MemberOps.collectors(r.state, J.s(st, "StoreCode"), 2));
        o.addProperty("IS_RELATED_STORE", !J.strs(st.get("RELATED")).isEmpty());
        o.addProperty("H5URL", "https://m.shop.example/stores/" + J.s(st, "StoreCode") + ".html");
        o.addProperty("QRCODEURL", "https://m.shop.example/qr/" + J.s(st, "StoreCode") + ".png");
        List<String> imgs = J.strs(st.get("Image"));
        o.add("STOREIMGLIST", J.map(imgs, u -> J.o("SOURCE_URL", u, "SORT_NO", imgs.indexOf(u) + 1)));
        o.add("STOREFEATURELIST", J.map(J.filter(r.state.list("featureConfig"), f -> J.strs(st.get("FEATURES")).contains(J.s(f, "PKID"))),
                f -> J.merge(f.deepCopy(), J.o("IMG_URL", J.s(st.getAsJsonObject("FEATURE_IMGS"), J.s(f, "PKID"))))));
        o.add("ACTIVITYLIST", J.map(ActivityOps.ofStore(r.state, J.s(st, "StoreCode"), 1), a -> J.o("ACTIVITY_ID", J.i(a, "PKID"), "TITLE", J.s(a, "TITLE"),
                "IMG_URL", ActivityOps.img(a), "BDATE", J.s(a, "BDATE"), "EDATE", J.s(a, "EDATE"))));
        return o;
    }

    /** ORDER_BY 2 best rated first; otherwise nearest first when a location is given. */
    static List<JsonObject> sorted(Req r, List<JsonObject> all) {
        if (r.num("ORDER_BY", 0) == 2) all.sort(Comparator.comparingDouble((JsonObject o) -> J.d(o, "SCORE")).reversed());
        else if (r.p.has("LocalX")) all.sort(Comparator.comparingDouble(o -> J.d(o, "Distance")));
        return r.page(all, 10);
    }

    /** StoreType, StoreName, ProvinceID, CityID, Brand (code or name), SKU_CODE (in stock there). */
    static JsonElement storeList(Req r) {
        JsonObject p = ProductOps.product(r.state, r.str("SKU_CODE"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject st : J.objs(r.state.list("stores"))) {
            List<String> brands = J.strs(st.get("Brands"));
            if (r.num("StoreType", 0) > 0 && J.i(st, "StoreType") != r.num("StoreType", 0) || !J.s(st, "StoreName").contains(r.str("StoreName"))
                    || r.num("ProvinceID", 0) > 0 && J.i(st, "AreaProvinceId") != r.num("ProvinceID", 0) || r.num("CityID", 0) > 0 && J.i(st, "AreaCityId") != r.num("CityID", 0)
                    || !r.str("Brand").isEmpty() && brands.stream().noneMatch(b -> b.equals(r.str("Brand")) || J.s(r.state.find("brands", "CODE", b), "NAME").equals(r.str("Brand")))
                    || !r.str("SKU_CODE").isEmpty() && (p == null || J.i(p.getAsJsonObject("store_stock"), J.s(st, "StoreCode")) <= 0)) continue;
            all.add(view(r, st));
        }
        return J.o("STORE_LIST", J.v(sorted(r, all)), "PAGE", Req.pageInfo(all.size()));
    }

    /** StoreCode, or StoreId (also sent as "StoreId " with a space); with the related stores. */
    static JsonElement storeDetail(Req r) throws Refusal {
        JsonObject st = store(r.state, r.str("StoreCode", "STORE_CODE"));
        if (st == null) st = r.state.find("stores", "StoreId", String.valueOf(r.num(0, "StoreId", "StoreId ")));
        if (st == null) throw new Refusal("门店不存在");
        JsonObject o = view(r, st);
        JsonArray related = new JsonArray();
        for (String code : J.strs(st.get("RELATED"))) related.add(view(r, need(r, code)));
        o.add("STORELIST", related);
        return J.o("STORE_INFO", o);
    }

    /** Praises a store once per member (a second call takes it back) and answers the count. */
    static JsonElement praise(Req r) throws Refusal {
        JsonObject st = need(r, r.str("STORE_CODE"));
        JsonArray mine = J.arr(r.member(), "praisedStores");
        boolean had = mine.remove(st.get("StoreCode"));
        if (!had) mine.add(st.get("StoreCode"));
        st.addProperty("PRAISE_NUMBER", J.i(st, "PRAISE_NUMBER") + (had ? -1 : 1));
        return J.o("STORE_PRAISE_NUMBER", J.i(st, "PRAISE_NUMBER"), "IS_PRAISE", had ? 0 : 1);
    }

    static int[] counts(List<JsonObject> evals) {
        int[] c = new int[3];
        for (JsonObject e : evals) c[J.i(e, "REPLY_STATUS")]++;
        return c;
    }

    /** A page of the evaluations matching (of the EVALUATE_STATUS asked for, in the back office), newest first, with the waiting counts. */
    static JsonElement evaluations(Req r, Predicate<JsonObject> which, boolean publicView) {
        List<JsonObject> base = J.filter(r.state.list("evaluations"), which);
        int[] c = counts(base);
        int status = r.num("EVALUATE_STATUS", -1);
        List<JsonObject> all = J.filter(J.v(base), e -> publicView || status < 0 || J.i(e, "REPLY_STATUS") == status);
        all.sort(Comparator.comparing((JsonObject e) -> J.s(e, "CREATE_TIME")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject e : r.page(all, 10)) {
            JsonObject m = r.state.find("members", "UserId", J.s(e, "UserId"));
            boolean anonymous = J.i(e, "ANONYMOUS") == 2;
            JsonObject o = J.pick(e, "PKID", "CREATE_TIME", "COMMENT", "SCORE", "REPLY_STATUS", "STORE_CODE");
            out.add(J.merge(o, J.o("CUSTOMER_IMG", anonymous ? "" : J.s(m, "Head"), "CUSTOMER_NAME", anonymous ? "匿名用户" : J.s(m, "Nickname"),
                    "IMGLIST", J.map(J.strs(e.get("IMGLIST")), u -> J.o("SOURCE_URL", u, "LIST_IMG_URL", u)), "STORE_NAME", J.s(store(r.state, J.s(e, "STORE_CODE")), "StoreName"),
                    "REPLYCOMMENT", publicView && J.i(e, "REPLY_STATUS") != 2 ? "" : J.s(e, "REPLYCOMMENT"))));
        }
        return J.o("STOREEVALUATELIST", out, "PAGE", Req.pageInfo(all.size()), "APPROVALCOUNT", c[0], "EVALUATEDCOUNT", c[1]);
    }

    /** TYPE 1 rates a store, 2 a housekeeper of it (STAFF_ID); SCORE is the mean of SCORELIST. */
    static JsonElement addEvaluation(Req r) throws Refusal {
        JsonObject m = r.member(), st = need(r, r.str("STORE_CODE"));
        int type = r.num("TYPE", 1);
        if (type == 2 && !J.strs(staff(r, r.str("STAFF_ID")).get("STORE_CODES")).contains(J.s(st, "StoreCode"))) throw new Refusal("管家不属于该门店");
        List<JsonObject> scores = J.objs(r.arr("SCORELIST"));
        if (scores.isEmpty() || scores.stream().anyMatch(x -> J.d(x, "SCORE") < 1 || J.d(x, "SCORE") > 5)) throw new Refusal("请为每一项打分");
        if (r.str("COMMENT").isEmpty()) throw new Refusal("请填写评价内容");
        JsonObject e = J.o("PKID", r.state.nextId("evaluations", "PKID"), "TYPE", type, "STORE_CODE", J.s(st, "StoreCode"), "STAFF_ID", type == 2 ? r.str("STAFF_ID") : "",
                "UserId", J.s(m, "UserId"), "COMMENT", r.str("COMMENT"), "SCORE", mean(scores), "ANONYMOUS", r.num("ANONYMOUS", 1),
                "IMGLIST", J.map(J.objs(r.arr("IMGLIST")), i -> i.get("SOURCE_URL")), "CREATE_TIME", BackendServer.now(), "REPLY_STATUS", 0);
        r.state.list("evaluations").add(e);
        return J.o("STATUS", 1, "PKID", e.get("PKID"));
    }

    static JsonObject staff(Req r, String id) throws Refusal {
        JsonObject st = r.state.find("staff", "STAFF_ID", id);
        if (st == null) throw new Refusal("管家不存在");
        return st;
    }

    /** The staff record of the member calling (a STAFF_ID sent must be the member's own). */
    static JsonObject ownStaff(Req r, String id) throws Refusal {
        String mine = J.s(r.member(), "StaffId");
        if (mine.isEmpty() || !id.isEmpty() && !id.equals(mine)) throw new Refusal("无权操作");
        return staff(r, mine);
    }

    /** The store, when the caller is one of its housekeepers. */
    static JsonObject managed(Req r, JsonObject st) throws Refusal {
        if (st == null) throw new Refusal("门店不存在");
        if (!J.strs(ownStaff(r, "").get("STORE_CODES")).contains(J.s(st, "StoreCode"))) throw new Refusal("无权操作该门店");
        return st;
    }

    static List<JsonObject> stores(State s, JsonObject staff) {
        List<JsonObject> out = new ArrayList<>();
        for (String code : J.strs(staff.get("STORE_CODES"))) out.add(store(s, code));
        return out;
    }

    /** HouseKeeper: the staff member, the first store they serve and their score. */
    static JsonElement housekeeper(Req r) throws Refusal {
        JsonObject x = staff(r, r.str("STAFF_ID")), st = stores(r.state, x).get(0);
        JsonObject o = J.pick(x, "STAFF_ID", "NAME", "MOBILE", "HEADER_PHOTO", "IS_SHOW_BUSINESS_CARD");
        return J.merge(o, J.o("TOPIC_USER_ID", J.s(x, "USERID"), "STORE_CODE", J.s(st, "StoreCode"), "STORE_NAME", J.s(st, "StoreName"), "STORE_ADDRESS", J.s(st, "Address"),
                "STORE_PHONE", J.s(st, "Phone"), "STOREH5URL", "https://m.shop.example/stores/" + J.s(st, "StoreCode") + ".html",
                "SCORE", mean(staffEvaluations(r.state, J.s(x, "STAFF_ID"))), "staffH5url", "https://m.shop.example/staff/" + J.s(x, "STAFF_ID") + ".html",
                "Is_Manager", J.i(x, "IS_MANAGER") == 1, "TitleList", J.map(J.strs(x.get("TITLES")), t -> J.o("TitleIcon", t))));
    }

    /** A store's score and what waits for a reply, for the store and for its staff. */
    static JsonElement storeStatistics(Req r) throws Refusal {
        JsonObject st = managed(r, store(r.state, r.str("STORECODE", "STORE_CODE")));
        String score = score(r.state, J.s(st, "StoreCode"));
        List<JsonObject> staffEvals = J.filter(r.state.list("evaluations"), e -> J.i(e, "TYPE") == 2 && J.s(e, "STORE_CODE").equals(J.s(st, "StoreCode")));
        return J.o("STOREEVALUATESCORE", score.isEmpty() ? 0 : Double.parseDouble(score), "STOREREPLYCOUNT", counts(storeEvaluations(r.state, J.s(st, "StoreCode")))[0],
                "STAFFEVALUATECOUNT", staffEvals.size(), "STAFFREPLYCOUNT", counts(staffEvals)[0]);
    }

    /** The housekeepers bound to the store (or the others), for its managers. */
    static JsonElement virtualStaff(Req r, boolean bound) throws Refusal {
        String code = J.s(managed(r, store(r.state, r.str("STORE_CODE"))), "StoreCode");
        return J.o("LIST", J.map(J.filter(r.state.list("staff"), x -> J.strs(x.get("STORE_CODES")).contains(code) == bound),
                x -> J.o("STAFF_ID", J.i(x, "STAFF_ID"), "NAME", J.s(x, "NAME"), "PHONE", J.s(x, "MOBILE"), "HEAD", J.s(x, "HEADER_PHOTO"))));
    }

    /** TYPE 1 a store's list (STORECODE/STORE_CODE), 2 a housekeeper's (STAFF_ID), in SORT_NO order. */
    static List<JsonObject> recommends(Req r) {
        String owner = r.num("TYPE", 1) == 2 ? r.str("STAFF_ID") : r.str("STORECODE", "STORE_CODE");
        List<JsonObject> list = J.filter(r.state.list("recommendProducts"), x -> J.i(x, "TYPE") == r.num("TYPE", 1) && J.s(x, "OWNER").equals(owner));
        list.sort(Comparator.comparingInt(x -> J.i(x, "SORT_NO")));
        return list;
    }

    /** Only the housekeeper (or one of the store's) may change a recommendation list. */
    static void ownsList(Req r, int type, String owner) throws Refusal {
        if (type == 2) ownStaff(r, owner);
        else managed(r, store(r.state, owner));
    }

    static JsonElement addRecommend(Req r) throws Refusal {
        int type = r.num("TYPE", 1);
        String owner = type == 2 ? r.str("STAFF_ID") : r.str("STORE_CODE");
        ownsList(r, type, owner);
        int n = recommends(r).size();
        for (JsonObject x : J.objs(r.arr("SKULIST"))) {
            ProductOps.need(r.state, J.s(x, "SKU_CODE"));
            if (recommends(r).stream().noneMatch(y -> J.s(y, "SKU_CODE").equals(J.s(x, "SKU_CODE")))) r.state.list("recommendProducts").add(J.o("PKID",
                    r.state.nextId("recommendProducts", "PKID"), "TYPE", type, "OWNER", owner, "SKU_CODE", J.s(x, "SKU_CODE"), "SORT_NO", n + J.i(x, "SORT_NO")));
        }
        return J.o("STATUS", 1, "COUNT", recommends(r).size());
    }

    static JsonElement sortRecommend(Req r, JsonArray items, String skuKey, String sortKey) throws Refusal {
        ownsList(r, r.num("TYPE", 1), r.num("TYPE", 1) == 2 ? r.str("STAFF_ID") : r.str("STORE_CODE"));
        for (JsonObject x : J.objs(items)) for (JsonObject y : recommends(r)) if (J.s(y, "SKU_CODE").equals(J.s(x, skuKey))) y.add("SORT_NO", x.get(sortKey));
        return J.o("STATUS", 1);
    }

    /** data{UserId, ReserveData: WRepairOrderVO}: a reservation at a repair centre (MaintainId is its StoreId); ReserveId is its code. */
    static JsonElement addReserve(Req r) throws Refusal {
        JsonObject data = r.obj("data"), d = data.has("ReserveData") ? data.getAsJsonObject("ReserveData").deepCopy() : new JsonObject();
        JsonObject st = r.state.find("stores", "StoreId", String.valueOf(J.i(d, "MaintainId")));
        if (st == null || J.i(st, "StoreType") != 2) throw new Refusal("请选择维修中心");
        if (J.s(d, "CustomerName").isEmpty() || !J.s(d, "CustomerMobile").matches("1\\d{10}") || J.s(d, "WatchBrand").isEmpty() || J.s(d, "express".equals(J.s(d, "ReserveType")) ? "ExpressAddress" : "ArrivalDate").isEmpty()) {
            throw new Refusal("请填写联系人、手机号、腕表品牌和到店日期或寄件地址");
        }
        String code = "R" + BackendServer.now().substring(0, 10).replace("-", "") + r.state.seq("reserve");
        boolean express = "express".equals(J.s(d, "ReserveType"));
        r.state.list("reserves").add(J.merge(d, J.o("ReserveCode", code, "UserId", J.s(data, "UserId"), "StoreName", J.s(st, "StoreName"), "ReserveStatus", express ? "待寄件" : "待到店",
                "Steps", J.a(J.o("Time", BackendServer.now(), "Content", "已预约 " + J.s(st, "StoreName") + (express ? "，寄件地址 " + J.s(d, "ExpressAddress") : "，到店日期 " + J.s(d, "ArrivalDate")))))));
        return J.o("ReserveId", code);
    }
}

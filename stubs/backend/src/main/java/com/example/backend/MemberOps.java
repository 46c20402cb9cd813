// Part of the stand-in for the app's backend (see BackendServer).
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Member/* gateway operations: logging in and out, SMS codes, the profile, addresses, collections, messages. */
final class MemberOps {
    private static final String[] PROFILE = {"UserId", "StaffId", "Head", "Nickname", "Name", "Phone", "Gender",
            "Dob", "Email", "ProvinceId", "CityId", "Area", "MemberLevel", "MemberLevelText", "MemberNo"};
    /** SOCIAL_TYPE / TYPE 1 WeChat, 2 QQ, 3 Weibo: the keys of SOCIAL_ACCOUNT. */
    private static final String[][] SOCIAL = {{"WECHAT_OPENID", "WECHAT_UNIONID"}, {"QQ_OPENID", "QQ_UNIONID"}, {"WEIBO_OPENID", "WEIBO_UNIONID"}};
    static final List<String> LEVELS = List.of("Common", "Primary", "Medium", "Senior", "Black");

    static void register(BackendServer s) {
        s.gateway("Member/Login", MemberOps::login);
        s.gateway("Common/SendSms", MemberOps::sendSms);
        s.gateway("Member/FastRegistration", MemberOps::fastRegistration);
        s.gateway("Member/SocialLogin", MemberOps::socialLogin);
        s.gateway("Member/Logout", r -> {
            String token = r.str("TOKEN", "Token");
            r.state.sessions.values().removeIf(token::equals);
            return J.o("STATUS", r.state.tokens.remove(token) != null ? 1 : 0);
        });
        s.gateway("Member/GetMebInfo", MemberOps::mebInfo);
        s.gateway("Member/GetCartCount", MemberOps::cartCount);
        s.gateway("Member/BindMobile", r -> {
            JsonObject m = r.member(), other = r.state.find("members", "Phone", r.str("MOBILE", "Mobile"));
            if (other != null && other != m) throw new Refusal("该手机号已绑定其他账号");
            useSms(r, r.str("MOBILE", "Mobile"), r.str("VERIFY_CODE", "VERIFYCODE"));
            m.addProperty("Phone", r.str("MOBILE", "Mobile"));
            return J.o("STATUS", 1);
        });
        s.gateway("Member/ModifyPassword", r -> {
            if (!r.str("OLD_PASSWORD").equals(J.s(r.member(), "Password"))) throw new Refusal("原密码错误");
            return setPassword(r.member(), r.str("NEW_PASSWORD"));
        });
        s.gateway("Member/ResetPassword", r -> {
            JsonObject m = r.state.find("members", "Phone", r.str("MOBILE"));
            if (m == null) throw new Refusal("该手机号尚未注册");
            useSms(r, r.str("MOBILE"), r.str("VERIFYCODE"));
            return setPassword(m, r.str("PASSWORD"));
        });
        s.gateway("Member/UpdateCustomerInfo", MemberOps::updateInfo);
        s.gateway("Member/SkipUpdateCustomerInfo", r -> {
            r.member().addProperty("SkipInfo", true);
            return J.o("STATUS", 1);
        });
        s.gateway("Member/ModifyHeaderPhoto", r -> {
            JsonObject m = r.member();
            m.addProperty("Head", store(r, "head-" + J.s(m, "UserId"), r.str("FILE_EXTENSION"), r.str("PHOTO")));
            return J.o("HEAD", m.get("Head"));
        });
        s.gateway("Member/GetSocialAccounts", r -> J.o("SOCIAL_ACCOUNT", J.merge(social(r.member()).deepCopy(), J.o("PHONE", J.s(r.member(), "Phone")))));
        s.gateway("Member/BindSocialAccount", MemberOps::bindSocial);
        s.gateway("Member/GetCancellationConfig", r -> {
            r.member();
            return r.state.db.get("cancellation").deepCopy();
        });
        s.gateway("Member/ApplyCancellation", r -> {
            JsonObject m = r.member();
            if (r.str("REASON").isEmpty()) throw new Refusal("请选择注销原因");
            m.add("cancellation", J.o("REASON", r.str("REASON"), "REMARK", r.str("REMARK"), "TIME", BackendServer.now()));
            return J.o("STATUS", 1);
        });
        s.gateway("Member/GetCRMMemberPolicyInfo", r -> r.state.db.get("policy").deepCopy());
        s.gateway("Member/GetMemberVerifyStatus", MemberOps::verifyStatus);
        s.gateway("Member/CrmCustomerAuthorization", r -> {
            r.member().addProperty("IS_AUTHORIZED_PRIVACY", true);
            r.member().addProperty("IS_AUTHORIZED_RULE", true);
            r.member().addProperty("PolicyVersion", J.i(r.state.db.getAsJsonObject("policy"), "VERSION"));
            return verifyStatus(r);
        });
        s.gateway("Member/CRMUserAuthorization", r -> {
            JsonObject m = r.member();
            if (!r.str("MOBILE").isEmpty()) {
                useSms(r, r.str("MOBILE"), r.str("VERIFY_CODE"));
                m.addProperty("IS_VERIFY_CRM_PHONENO", true);
            }
            for (String k : new String[]{"IS_AUTHORIZED_PRIVACY", "IS_AUTHORIZED_RULE"}) if (r.p.has(k)) m.addProperty(k, Boolean.parseBoolean(r.str(k)));
            return J.o("STATUS", 1);
        });
        s.gateway("Member/GetStaffInfo", r -> {
            JsonObject staff = r.state.find("staff", "STAFF_ID", J.s(r.member(), "HousekeeperId"));
            if (staff == null) throw new Refusal("该用户未绑定管家。");
            return J.o("USERID", J.s(staff, "USERID"), "STAFF_ID", J.s(staff, "STAFF_ID"), "HEADER_PHOTO", J.s(staff, "HEADER_PHOTO"), "NICKNAME", J.s(staff, "NAME"),
                    "MOBILE", J.s(staff, "MOBILE"), "STORE_NAME", J.s(StoreOps.store(r.state, J.strs(staff.get("STORE_CODES")).get(0)), "StoreName"));
        });
        s.gateway("Member/GetDeliveryAddress", r -> J.o("Address", J.arr(r.member(), "addresses").deepCopy()));
        s.gateway("Member/AddDeliveryAddress", MemberOps::saveAddress);
        s.gateway("Member/UpdateDeliveryAddress", MemberOps::saveAddress);
        s.gateway("Member/DelDeliveryAddress", r -> {
            if (!J.remove(J.arr(r.member(), "addresses"), o -> J.i(o, "AddressId") == r.num("AddressId", -1))) throw new Refusal("地址不存在");
            return J.o("STATUS", 1);
        });
        s.gateway("Member/SetDefDeliveryAddress", r -> {
            List<JsonObject> list = J.objs(J.arr(r.member(), "addresses"));
            if (list.stream().noneMatch(o -> J.i(o, "AddressId") == r.num("AddressId", -1))) throw new Refusal("地址不存在");
            for (JsonObject o : list) o.addProperty("Is_Default_Address", J.i(o, "AddressId") == r.num("AddressId", -1) ? 1 : 0);
            return J.o("STATUS", 1);
        });
        s.gateway("Member/GetCollection", MemberOps::collections);
        s.gateway("Member/CheckCollection", r -> J.o("isCollection", collection(r.member(), r) != null));
        s.gateway("Member/DoCollection", MemberOps::doCollection);
        s.gateway("Member/GetMessageList", r -> {
            List<JsonObject> all = J.objs(J.arr(r.member(), "messages"));
            Collections.reverse(all);
            return J.o("MESSAGE_LIST", J.v(r.page(all, 10)), "PAGE", Req.pageInfo(all.size()));
        });
        s.gateway("Member/ReadMessage", r -> messageAction(r, false));
        s.gateway("Member/DeleteMessage", r -> messageAction(r, true));
    }

    static JsonElement login(Req r) throws Refusal {
        if (r.str("MOBILE").isEmpty() || r.str("PASSWORD").isEmpty()) throw new Refusal("请输入手机号和密码");
        JsonObject m = r.state.find("members", "Phone", r.str("MOBILE"));
        if (m == null) throw new Refusal("该手机号尚未注册");
        if (!r.str("PASSWORD").equals(J.s(m, "Password"))) throw new Refusal("密码错误");
        return auth(r.state, m);
    }

    /** ACTION 5 login, 2 forgotten password (member must exist), 4 binding (mobile must be free). */
    static JsonElement sendSms(Req r) throws Refusal {
        String mobile = r.str("MOBILE", "Mobile");
        if (!mobile.matches("1\\d{10}")) throw new Refusal("请输入正确的手机号");
        int action = r.num("ACTION", 0);
        boolean known = r.state.find("members", "Phone", mobile) != null;
        if (action == 2 && !known) throw new Refusal("该手机号尚未注册");
        if (action == 4 && known) throw new Refusal("该手机号已绑定其他账号");
        r.state.sms.put(mobile, String.format("%06d", r.state.random.nextInt(1_000_000)));
        return J.o("MOBILE", mobile, "ACTION", action);
    }

    /** Logs in with an SMS code, registering the mobile when it is new (no member level until the info is given); binds a social account sent along. */
    static JsonElement fastRegistration(Req r) throws Refusal {
        String mobile = r.str("MOBILE");
        useSms(r, mobile, r.str("VERIFYCODE"));
        JsonObject m = r.state.find("members", "Phone", mobile);
        if (m == null) {
            int id = r.state.nextId("members", "UserId");
            m = J.o("UserId", String.valueOf(id), "Phone", mobile, "Nickname", r.str("NICKNAME").isEmpty() ? mobile.replaceAll("(\\d{3})\\d{4}", "$1****") : r.str("NICKNAME"),
                    "Head", r.str("USERIMAGE"), "MemberNo", "M" + id, "Points", 0);
            r.state.list("members").add(m);
        }
        int type = r.num("SOCIAL_TYPE", 0);
        if (type >= 1 && type <= 3 && !r.str("OPENID").isEmpty()) social(m).addProperty(SOCIAL[type - 1][0], r.str("OPENID"));
        return auth(r.state, m);
    }

    /** A known social account logs in; an unknown one is told to verify a mobile (IS_CENSH_USER false). */
    static JsonElement socialLogin(Req r) throws Refusal {
        int type = r.num("SOCIAL_TYPE", 0);
        if (type < 1 || type > 3 || r.str("OPENID").isEmpty()) throw new Refusal("第三方账号信息不完整");
        JsonObject m = byOpenId(r.state, type, r.str("OPENID"));
        return m != null ? auth(r.state, m) : J.o("IS_CENSH_USER", false, "IS_NEED_MOBILE_VERIFY", true, "IS_NEED_COMPLETEINFORMATION", false, "TOKEN", "");
    }

    static JsonObject byOpenId(State s, int type, String openId) {
        for (JsonObject m : J.objs(s.list("members"))) if (openId.equals(J.s(social(m), SOCIAL[type - 1][0]))) return m;
        return null;
    }

    static JsonElement mebInfo(Req r) throws Refusal {
        JsonObject m = r.member(), o = new JsonObject();
        for (String k : PROFILE) o.addProperty(k, J.s(m, k));
        o.addProperty("isHousekeeper", !J.s(m, "StaffId").isEmpty());
        o.addProperty("Province", CommonOps.areaName(r.state, J.s(m, "ProvinceId")));
        o.addProperty("City", CommonOps.areaName(r.state, J.s(m, "CityId")));
        o.addProperty("IsNeedReAuth", J.i(m, "PolicyVersion") < J.i(r.state.db.getAsJsonObject("policy"), "VERSION") ? 1 : 0);
        return o;
    }

    /** CART_LIST: the number of items per cart type (CART_TYPE 0 means every type). */
    static JsonElement cartCount(Req r) throws Refusal {
        int type = r.num("CART_TYPE", 0);
        Map<Integer, Integer> counts = new TreeMap<>();
        for (JsonObject c : J.objs(cart(r.member()))) if (type == 0 || type == J.i(c, "CART_TYPE")) counts.merge(J.i(c, "CART_TYPE"), J.i(c, "BUY_NUM"), Integer::sum);
        JsonArray list = new JsonArray();
        counts.forEach((t, n) -> list.add(J.o("CART_TYPE", t, "NUMBER", n)));
        return J.o("CART_LIST", list);
    }

    /** UserData{NAME, NICKNAME, GENDER, Dob yyyyMMdd, EMAIL, PROVINCE, CITY, AREA}; a member without a level becomes Common once named. */
    static JsonElement updateInfo(Req r) throws Refusal {
        JsonObject m = r.member(), d = r.obj("UserData");
        if (!J.s(d, "Dob").matches("(\\d{8})?")) throw new Refusal("生日格式错误");
        String[][] keys = {{"NAME", "Name"}, {"NICKNAME", "Nickname"}, {"GENDER", "Gender"}, {"Dob", "Dob"}, {"EMAIL", "Email"},
                {"PROVINCE", "ProvinceId"}, {"CITY", "CityId"}, {"AREA", "Area"}};
        for (String[] k : keys) if (d.has(k[0]) && !d.get(k[0]).isJsonNull()) m.addProperty(k[1], J.s(d, k[0]));
        if (J.s(m, "MemberLevel").isEmpty() && !J.s(m, "Name").isEmpty()) {
            m.addProperty("MemberLevel", "Common");
            m.addProperty("MemberLevelText", "普通会员");
        }
        return J.o("UpgradeResult", !J.s(m, "Name").isEmpty());
    }

    /** Keeps base64 content as an upload on this server and answers its URL. */
    static String store(Req r, String name, String ext, String base64) throws Refusal {
        byte[] content;
        try {
            content = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            content = new byte[0];
        }
        if (content.length == 0) throw new Refusal("请选择文件");
        String path = State.UPLOADS + r.state.seq("upload") + "-" + name + "." + ext.replaceAll("\\W", "");
        r.state.files.put(path, content);
        return "http://" + r.host + path;
    }

    static JsonObject social(JsonObject m) {
        if (!m.has("social")) m.add("social", new JsonObject());
        return m.getAsJsonObject("social");
    }

    /** ACTION 1 binds (an account bound to no one else), 0 unbinds; TYPE 1 WeChat, 2 QQ, 3 Weibo. */
    static JsonElement bindSocial(Req r) throws Refusal {
        JsonObject m = r.member();
        int type = r.num("TYPE", 0);
        if (type < 1 || type > 3) throw new Refusal("不支持的账号类型");
        boolean bind = r.num("ACTION", 1) == 1;
        JsonObject other = byOpenId(r.state, type, r.str("OPEN_ID"));
        if (bind && (r.str("OPEN_ID").isEmpty() || other != null && other != m)) throw new Refusal("该账号已绑定其他会员");
        social(m).addProperty(SOCIAL[type - 1][0], bind ? r.str("OPEN_ID") : "");
        social(m).addProperty(SOCIAL[type - 1][1], bind ? r.str("UNION_ID") : "");
        return J.o("STATUS", 1);
    }

    static JsonElement verifyStatus(Req r) throws Refusal {
        JsonObject m = r.member();
        return J.o("IS_AUTHORIZED_PRIVACY", flag(m, "IS_AUTHORIZED_PRIVACY"), "IS_AUTHORIZED_RULE", flag(m, "IS_AUTHORIZED_RULE"),
                "IS_VERIFY_CRM_PHONENO", flag(m, "IS_VERIFY_CRM_PHONENO"));
    }

    /** Add (no AddressId) or update; the default flag moves to this address when set (the first address is the default). */
    static JsonElement saveAddress(Req r) throws Refusal {
        JsonArray list = J.arr(r.member(), "addresses");
        if (r.str("Name").isEmpty() || !r.str("Telephone").matches("1\\d{10}") || r.str("Street").isEmpty()) throw new Refusal("请填写完整的收货信息");
        JsonObject a;
        if (r.num("AddressId", 0) > 0) {
            List<JsonObject> old = J.filter(list, o -> J.i(o, "AddressId") == r.num("AddressId", 0));
            if (old.isEmpty()) throw new Refusal("地址不存在");
            a = old.get(0);
        } else {
            list.add(a = J.o("AddressId", r.state.seq("address")));
        }
        for (String k : new String[]{"Name", "Telephone", "Region", "City", "District", "Street"}) a.addProperty(k, r.str(k));
        boolean def = r.num("Is_Default_Address", 0) == 1 || list.size() == 1;
        if (def) for (JsonObject o : J.objs(list)) o.addProperty("Is_Default_Address", 0);
        a.addProperty("Is_Default_Address", def ? 1 : J.i(a, "Is_Default_Address"));
        return J.o("AddressId", a.get("AddressId"));
    }

    /** TYPE 1 products (newest first, with name, price and image), TYPE 2 stores. */
    static JsonElement collections(Req r) throws Refusal {
        List<JsonObject> all = J.filter(J.arr(r.member(), "collections"), c -> J.i(c, "TYPE") == r.num("TYPE", 1));
        Collections.reverse(all);
        return J.o("ProductCollections", J.map(r.page(all, 10), c -> {
            JsonObject p = ProductOps.product(r.state, J.s(c, "CODE"));
            return J.o("ProductCode", J.s(c, "CODE"), "ChannelId", J.i(c, "CHANNEL_ID"), "ProductName", J.s(p, "name"), "SalePrice", J.d(p, "sale_price"),
                    "ImageUrl", J.s(p, "image_url"), "CreateTime", J.s(c, "TIME"));
        }), "PAGE", Req.pageInfo(all.size()));
    }

    static JsonObject collection(JsonObject m, Req r) {
        List<JsonObject> c = J.filter(J.arr(m, "collections"), x -> J.s(x, "CODE").equals(r.str("CODE")) && J.i(x, "TYPE") == r.num("TYPE", 1));
        return c.isEmpty() ? null : c.get(0);
    }

    /** ACTION 1 collects, 2 removes; COLLECTIONCOUNT is how many members collect the item now. */
    static JsonElement doCollection(Req r) throws Refusal {
        JsonObject m = r.member(), c = collection(m, r);
        int type = r.num("TYPE", 1);
        if (type == 1 ? ProductOps.product(r.state, r.str("CODE")) == null : StoreOps.store(r.state, r.str("CODE")) == null) throw new Refusal("收藏对象不存在");
        if (r.num("ACTION", 1) == 1 && c == null) J.arr(m, "collections").add(J.o("CODE", r.str("CODE"), "TYPE", type, "CHANNEL_ID", r.str("CHANNEL_ID"), "TIME", BackendServer.now()));
        if (r.num("ACTION", 1) == 2 && c != null) J.arr(m, "collections").remove(c);
        return J.o("COLLECTIONCOUNT", collectors(r.state, r.str("CODE"), type));
    }

    static int collectors(State s, String code, int type) {
        int n = 0;
        for (JsonObject m : J.objs(s.list("members"))) n += J.filter(m.get("collections"), c -> J.s(c, "CODE").equals(code) && J.i(c, "TYPE") == type).size();
        return n;
    }

    /** PKID names one message; without it the action applies to all. */
    static JsonElement messageAction(Req r, boolean delete) throws Refusal {
        JsonArray list = J.arr(r.member(), "messages");
        List<JsonObject> hit = J.filter(list, o -> r.str("PKID").isEmpty() || r.str("PKID").equals(J.s(o, "PKID")));
        if (hit.isEmpty() && !r.str("PKID").isEmpty()) throw new Refusal("消息不存在");
        for (JsonObject o : hit) {
            if (delete) list.remove(o);
            else o.addProperty("IS_READ", 1);
        }
        return J.o("COUNT", hit.size());
    }

    static JsonArray cart(JsonObject member) {
        return J.arr(member, "cart");
    }

    /** The CRM level order Common < Primary < Medium < Senior < Black. */
    static int level(JsonObject m) {
        return LEVELS.indexOf(J.s(m, "MemberLevel"));
    }

    private static void useSms(Req r, String mobile, String code) throws Refusal {
        if (code.isEmpty() || !code.equals(r.state.sms.get(mobile))) throw new Refusal("验证码错误");
        r.state.sms.remove(mobile);
    }

    private static JsonElement setPassword(JsonObject m, String password) throws Refusal {
        if (password.length() < 6) throw new Refusal("密码至少6位");
        m.addProperty("Password", password);
        return J.o("STATUS", 1);
    }

    private static boolean flag(JsonObject m, String key) {
        return m.has(key) && m.get(key).getAsBoolean();
    }

    private static JsonObject auth(State s, JsonObject m) {
        return J.o("IS_CENSH_USER", true, "IS_NEED_MOBILE_VERIFY", J.s(m, "Phone").isEmpty(),
                "IS_NEED_COMPLETEINFORMATION", J.s(m, "Name").isEmpty() && !flag(m, "SkipInfo"), "TOKEN", s.newToken(m));
    }
}

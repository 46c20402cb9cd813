// Part of the stand-in for the app's backend (see BackendServer).
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;

/** Member/* gateway operations: logging in and out, SMS codes, the profile, the cart badge. */
final class MemberOps {
    private static final String[] PROFILE = {"UserId", "StaffId", "Head", "Nickname", "Name", "Phone", "Gender",
            "Dob", "Email", "ProvinceId", "CityId", "Area", "MemberLevel", "MemberLevelText", "MemberNo", "isHousekeeper"};

    static void register(BackendServer s) {
        s.gateway("Member/Login", MemberOps::login);
        s.gateway("Common/SendSms", MemberOps::sendSms);
        s.gateway("Member/FastRegistration", MemberOps::fastRegistration);
        s.gateway("Member/Logout", MemberOps::logout);
        s.gateway("Member/GetMebInfo", MemberOps::mebInfo);
        s.gateway("Member/GetCartCount", MemberOps::cartCount);
    }

    static JsonElement login(Req r) throws Refusal {
        String mobile = r.str("MOBILE");
        String password = r.str("PASSWORD");
        if (mobile.isEmpty() || password.isEmpty()) throw new Refusal("请输入手机号和密码");
        JsonObject m = r.state.find("members", "Phone", mobile);
        if (m == null) throw new Refusal("该手机号尚未注册");
        if (!password.equals(State.str(m, "Password"))) throw new Refusal("密码错误");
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
        JsonObject o = new JsonObject();
        o.addProperty("MOBILE", mobile);
        o.addProperty("ACTION", action);
        return o;
    }

    /** Logs in with an SMS code, registering the mobile when it is new. */
    static JsonElement fastRegistration(Req r) throws Refusal {
        String mobile = r.str("MOBILE");
        String code = r.str("VERIFYCODE");
        if (code.isEmpty() || !code.equals(r.state.sms.get(mobile))) throw new Refusal("验证码错误");
        r.state.sms.remove(mobile);
        JsonObject m = r.state.find("members", "Phone", mobile);
        if (m == null) {
            int id = r.state.nextId("members", "UserId");
            m = new JsonObject();
            m.addProperty("UserId", String.valueOf(id));
            m.addProperty("Phone", mobile);
            m.addProperty("Nickname", mobile.substring(0, 3) + "****" + mobile.substring(7));
            m.addProperty("MemberLevel", "Common");
            m.addProperty("MemberLevelText", "普通会员");
            m.addProperty("MemberNo", "M" + id);
            m.addProperty("Points", 0);
            r.state.list("members").add(m);
        }
        return auth(r.state, m);
    }

    static JsonElement logout(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("STATUS", r.state.tokens.remove(r.str("TOKEN", "Token")) != null ? 1 : 0);
        return o;
    }

    static JsonElement mebInfo(Req r) throws Refusal {
        JsonObject m = r.member();
        JsonObject o = new JsonObject();
        for (String k : PROFILE) o.addProperty(k, State.str(m, k));
        o.addProperty("isHousekeeper", !State.str(m, "StaffId").isEmpty());
        o.addProperty("Province", CommonOps.areaName(r.state, State.str(m, "ProvinceId")));
        o.addProperty("City", CommonOps.areaName(r.state, State.str(m, "CityId")));
        o.addProperty("IsNeedReAuth", 0);
        return o;
    }

    /** CART_LIST: the number of items per cart type (CART_TYPE 0 means every type). */
    static JsonElement cartCount(Req r) throws Refusal {
        JsonObject m = r.member();
        int type = r.num("CART_TYPE", 0);
        Map<Integer, Integer> counts = new TreeMap<>();
        for (JsonElement e : cart(m)) {
            JsonObject item = e.getAsJsonObject();
            int t = item.get("CART_TYPE").getAsInt();
            if (type == 0 || type == t) counts.merge(t, item.get("BUY_NUM").getAsInt(), Integer::sum);
        }
        JsonArray list = new JsonArray();
        counts.forEach((t, n) -> {
            JsonObject c = new JsonObject();
            c.addProperty("CART_TYPE", t);
            c.addProperty("NUMBER", n);
            list.add(c);
        });
        JsonObject o = new JsonObject();
        o.add("CART_LIST", list);
        return o;
    }

    static JsonArray cart(JsonObject member) {
        if (!member.has("cart")) member.add("cart", new JsonArray());
        return member.getAsJsonArray("cart");
    }

    private static JsonObject auth(State s, JsonObject m) {
        JsonObject a = new JsonObject();
        a.addProperty("IS_CENSH_USER", true);
        a.addProperty("IS_NEED_MOBILE_VERIFY", false);
        a.addProperty("IS_NEED_COMPLETEINFORMATION", State.str(m, "Name").isEmpty());
        a.addProperty("TOKEN", s.newToken(m));
        return a;
    }
}

// Part of the stand-in for the app's backend (see BackendServer).
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Direct (non-gateway) paths of the start: ads and menus, the maintenance notice, crash texts, error logs. */
final class CmsOps {

    static void register(BackendServer s) {
        s.direct("Advertisement/findAdvertisementList", CmsOps::ads);
        s.direct("Advertisement/getIndexMenu", CmsOps::indexMenu);
        s.direct("maintainMsg/findMaintainMsg", r -> r.state.db.getAsJsonObject("maintenance").deepCopy());
        s.direct("exceptionInformation/saveExceptionInformation", CmsOps::saveException);
        s.direct("callApi/ErrorLogger", CmsOps::errorLog);
    }

    /** The ads at one position (and of one type, when given), sorted, one page (nextPage counts from 0). */
    static JsonElement ads(Req r) {
        return page(adsAt(r.state, r.str("position"), r.str("type")), r.num("nextPage", 0), r.num("pageSize", 20));
    }

    /** searchParam = {"position": n}. */
    static JsonElement indexMenu(Req r) throws Refusal {
        String position;
        try {
            position = State.str(JsonParser.parseString(r.str("searchParam")).getAsJsonObject(), "position");
        } catch (JsonParseException | IllegalStateException e) {
            throw new Refusal("searchParam 格式错误");
        }
        return adsAt(r.state, position, "");
    }

    static JsonElement saveException(Req r) throws Refusal {
        String text = r.str("exceptionDescription");
        if (text.isEmpty()) throw new Refusal("异常信息为空");
        JsonObject o = new JsonObject();
        o.addProperty("id", r.state.nextId("exceptions", "id"));
        o.addProperty("type", r.str("type"));
        o.addProperty("exceptionDescription", text);
        o.addProperty("time", BackendServer.now());
        r.state.list("exceptions").add(o);
        JsonObject reply = new JsonObject();
        reply.add("id", o.get("id"));
        return reply;
    }

    static JsonElement errorLog(Req r) {
        JsonObject o = r.p.deepCopy();
        o.addProperty("time", BackendServer.now());
        r.state.list("errorLogs").add(o);
        JsonObject reply = new JsonObject();
        reply.addProperty("count", r.state.list("errorLogs").size());
        return reply;
    }

    static JsonArray adsAt(State s, String position, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.list("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (position.equals(State.str(ad, "position")) && (type.isEmpty() || type.equals(State.str(ad, "type")))) {
                list.add(ad);
            }
        }
        list.sort(Comparator.comparingInt(ad -> ad.get("sort").getAsInt()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(page, 0) * size; i < all.size() && out.size() < size; i++) out.add(all.get(i));
        return out;
    }
}

// Part of the stand-in for the app's backend (see BackendServer).
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Common/* and Channel/* gateway operations: the area tree and the sales channels. */
final class CommonOps {

    static void register(BackendServer s) {
        s.gateway("Common/GetArea", CommonOps::area);
        s.gateway("Channel/GetChannelByAppId", CommonOps::channels);
    }

    /** AREA_ID -1 gives the whole tree (countries); another id gives that area's children. */
    static JsonElement area(Req r) throws Refusal {
        String id = r.str("AREA_ID");
        JsonArray areas;
        if (id.isEmpty() || "-1".equals(id)) {
            areas = r.state.list("areas");
        } else {
            JsonObject node = findArea(r.state.list("areas"), id);
            if (node == null) throw new Refusal("地区不存在");
            areas = node.has("CHILDREN") ? node.getAsJsonArray("CHILDREN") : new JsonArray();
        }
        JsonObject o = new JsonObject();
        o.add("AREAS", areas);
        return o;
    }

    static JsonElement channels(Req r) throws Refusal {
        String app = r.str("APP_ID");
        JsonArray list = new JsonArray();
        for (JsonElement e : r.state.list("channels")) {
            if (app.equals(State.str(e.getAsJsonObject(), "APP_ID"))) list.add(e);
        }
        if (list.size() == 0) throw new Refusal("找不到该应用的渠道");
        JsonObject o = new JsonObject();
        o.addProperty("APP_ID", app);
        o.add("CHANNEL_LIST", list);
        return o;
    }

    static String areaName(State s, String id) {
        JsonObject node = id.isEmpty() ? null : findArea(s.list("areas"), id);
        return node == null ? "" : State.str(node, "AREA_NAME");
    }

    private static JsonObject findArea(JsonArray nodes, String id) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (id.equals(State.str(node, "AREA_ID"))) return node;
            if (node.has("CHILDREN")) {
                JsonObject found = findArea(node.getAsJsonArray("CHILDREN"), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}

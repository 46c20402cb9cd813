// Part of the stand-in for the app's backend (see BackendServer).
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.Comparator;
import java.util.List;

/** Direct CMS paths (nextPage counts from 0): ads and menus, news and comments, url settings, notices, feedback, crash texts, error logs. */
final class CmsOps {

    static void register(BackendServer s) {
        s.direct("Advertisement/findAdvertisementList", r -> page(r, adsAt(r.state, r.str("position"), r.str("type"))));
        s.direct("Advertisement/getIndexMenu", r -> adsAt(r.state, searchParam(r, "position"), ""));
        s.direct("Advertisement/newFindAdvertisementList", r -> page(r, J.map(J.filter(adsAt(r.state, "posi".equals(r.str("tag_k")) ? r.str("tag_v") : "", r.str("type")),
                a -> J.s(a, "brand_code").isEmpty() || List.of(r.str("brand_code").split(",")).contains(J.s(a, "brand_code"))), a -> a)));
        s.direct("Advertisement/getRecommedAdsBySearch", r -> {
            String channel = searchParam(r, "productType").startsWith("2") ? "2" : "1";
            return J.map(J.filter(adsAt(r.state, searchParam(r, "position"), ""), a -> channel.equals(J.s(a, "channel_id"))), a -> a);
        });
        s.direct("brandbanner/index", r -> J.v(J.filter(r.state.list("ads"), a -> J.s(a, "brand_code").equals(r.str("brand_code")))));
        s.direct("Brandrecommend/findBrandRecommendList", r -> page(r, J.map(J.objs(r.state.list("brands")), b -> {
            JsonObject o = J.o("id", J.i(b, "PKID"), "brandCode", J.s(b, "CODE"), "brandTitle", J.s(b, "NAME"), "brandLogo", J.s(b, "LOGO"), "product_type_code", "wa");
            if ("1".equals(r.str("isRelation"))) o.add("watchesRecommendVos", watches(r.state, J.s(b, "CODE")));
            return o;
        })));
        s.direct("Watchesrecommend/findWatchesRecommendList", r -> J.o("content", page(r, watches(r.state, ""))));
        s.direct("Indexclassify/findIndexClassifyList", r -> page(r, r.state.list("classify")));
        s.direct("news/getAppIndex", r -> {
            List<JsonObject> list = news(r.state, r.str("type"), r.str("category"), r.str("brand"));
            return J.o("list", J.map(list.subList(0, Math.min(r.num("num", 5), list.size())), CmsOps::item), "total", list.size());
        });
        s.direct("news/getAppPageIndex", r -> {
            JsonObject cat = r.state.find("newsCategories", "alias", r.str("alias"));
            List<JsonObject> list = J.filter(J.v(news(r.state, r.str("type"), cat == null ? "" : J.s(cat, "cat"), "")),
                    n -> (J.s(n, "title") + " " + J.s(n, "keywords")).contains(r.str("keyword")));
            return J.o("list", J.map(r.page(list, 10), CmsOps::item), "total", list.size());
        });
        s.direct("news/catemenu", r -> r.state.list("newsCategories").deepCopy());
        s.direct("news/getcatearticle", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : J.objs(r.state.list("newsCategories"))) news(r.state, "", J.s(c, "cat"), "").stream().findFirst().ifPresent(n -> out.add(item(n)));
            return out;
        });
        s.direct("news/info.html", CmsOps::info);
        s.direct("Videos/getVideoInfo", CmsOps::info);
        s.direct("News/relatecomment", r -> {
            List<JsonObject> list = J.filter(r.state.list("newsComments"), c -> J.s(c, "news_id").equals(r.str("id")));
            list.sort(Comparator.comparing((JsonObject c) -> J.i(c, "id")).reversed());
            return J.o("total", list.size(), "content", J.v(r.page(list, 10)));
        });
        s.direct("News/addcomment", r -> {
            if (r.state.find("news", "id", r.str("news_id")) == null || r.str("content").isEmpty()) throw new Refusal("评论内容不能为空");
            JsonObject m = r.state.find("members", "UserId", r.str("uid"));
            JsonObject c = J.o("id", r.state.nextId("newsComments", "id"), "news_id", r.str("news_id"), "uid", r.str("uid"), "username", m == null ? "匿名用户" : J.s(m, "Nickname"),
                    "url", r.str("url"), "content", r.str("content"), "crdate", BackendServer.now());
            r.state.list("newsComments").add(c);
            return J.o("id", c.get("id"));
        });
        s.direct("Urlsetting/findUrlSettingList", r -> page(r, J.map(J.filter(r.state.list("urlSettings"),
                u -> r.str("ids").isEmpty() || List.of(r.str("ids").split(",")).contains(J.s(u, "id"))), u -> u)));
        s.direct("maintainMsg/findMaintainMsg", r -> r.state.db.get("maintenance").deepCopy());
        s.direct("versionUpdate/findVersionInfo", r -> J.filter(r.state.list("versions"), v -> J.s(v, "type").equals(r.str("type"))).stream()
                .max(Comparator.comparingInt(v -> J.i(v, "versionCode"))).orElseThrow(() -> new Refusal("暂无版本信息")));
        s.direct("exceptionInformation/saveExceptionInformation", r -> {
            if (r.str("exceptionDescription").isEmpty()) throw new Refusal("异常信息为空");
            return J.o("id", add(r, "exceptions", J.pick(r.p, "type", "exceptionDescription")));
        });
        s.direct("callApi/ErrorLogger", r -> J.o("id", add(r, "errorLogs", r.p.deepCopy())));
        s.direct("feedback/photoUpload", r -> {
            if (!r.str("photoFile").startsWith(State.UPLOADS)) throw new Refusal("请选择图片");
            return J.o("picturePath", r.str("photoFile").substring(1));
        });
        s.direct("feedback/saveFeedback", r -> {
            if (r.str("content").isEmpty()) throw new Refusal("请填写反馈内容");
            return J.o("id", add(r, "feedback", J.pick(r.p, "phone", "content", "type", "img1", "img2", "img3")));
        });
    }

    /** Stores a record with an id and the time; answers the id. */
    static int add(Req r, String list, JsonObject o) {
        int id = r.state.nextId(list, "id");
        r.state.list(list).add(J.merge(o, J.o("id", id, "time", BackendServer.now())));
        return id;
    }

    static String searchParam(Req r, String key) throws Refusal {
        try {
            return J.s(JsonParser.parseString(r.str("searchParam")).getAsJsonObject(), key);
        } catch (JsonParseException | IllegalStateException e) {
            throw new Refusal("searchParam 格式错误");
        }
    }

    static JsonArray watches(State s, String brand) {
        return J.map(J.filter(s.list("products"), p -> J.s(p, "brand_code").startsWith(brand)),
                p -> J.pick(p, "code", "channel_id", "name", "brand_code", "image_url", "sale_price"));
    }

    /** The news of a type, category and brand (each optional), newest first. */
    static List<JsonObject> news(State s, String type, String category, String brand) {
        List<JsonObject> list = J.filter(s.list("news"), n -> J.s(n, "type").startsWith(type) && J.s(n, "category").startsWith(category) && J.s(n, "brand").startsWith(brand));
        list.sort(Comparator.comparing((JsonObject n) -> J.s(n, "crdate")).reversed());
        return list;
    }

    static JsonObject item(JsonObject n) {
        return J.merge(J.pick(n, "id", "title", "image", "keywords"), J.o("start", J.s(n, "crdate"), "tags", J.s(n, "keywords"), "cate", J.s(n, "category")));
    }

    /** The article with its products, the ads of its brand and the other articles of its category. */
    static JsonElement info(Req r) throws Refusal {
        JsonObject n = r.state.find("news", "id", r.str("id"));
        if (n == null) throw new Refusal("文章不存在");
        return J.merge(J.pick(n, "id", "title", "content", "author", "crdate", "image", "keywords", "category", "remark", "video_url"),
                J.o("sku", J.map(J.filter(r.state.list("products"), p -> J.strs(n.get("sku")).contains(J.s(p, "code"))), ProductOps::item),
                        "ad", J.v(J.filter(r.state.list("ads"), a -> !J.s(a, "brand_code").isEmpty() && J.s(a, "brand_code").equals(J.s(n, "brand")))),
                        "related_article", J.map(J.filter(r.state.list("news"), x -> x != n && J.s(x, "category").equals(J.s(n, "category"))), x -> J.pick(x, "id", "title", "image", "crdate", "keywords")),
                        "caiji_news_id", ""));
    }

    /** The ads at one position (and of one type, when given), by sort. */
    static JsonArray adsAt(State s, String position, String type) {
        List<JsonObject> list = J.filter(s.list("ads"), a -> position.equals(J.s(a, "position")) && J.s(a, "type").startsWith(type));
        list.sort(Comparator.comparingInt(a -> J.i(a, "sort")));
        return J.v(list).getAsJsonArray();
    }

    /** One page: nextPage (from 0) and pageSize. */
    static JsonArray page(Req r, JsonArray all) {
        JsonArray out = new JsonArray();
        int size = r.num("pageSize", 20);
        for (int i = Math.max(r.num("nextPage", 0), 0) * size; i < all.size() && out.size() < size; i++) out.add(all.get(i));
        return out;
    }
}

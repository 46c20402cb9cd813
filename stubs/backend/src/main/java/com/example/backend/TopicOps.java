// Part of the stand-in for the app's backend (see BackendServer).
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * The community: topic users (a member's UserId is their TOPIC_USER_ID), follows, publishing with its upload
 * grants (a PUT to /uploads/ on this server), bindings, labels, store recommendations, the sensitive-word check.
 */
final class TopicOps {

    static void register(BackendServer s) {
        s.gateway("Topic/GetTopicUser", TopicOps::topicUser);
        s.gateway("Topic/SetTopicUser", TopicOps::setTopicUser);
        s.gateway("Topic/GetAttentionState", r -> {
            JsonObject me = r.memberOrNull();
            return J.o("Status", J.map(J.objs(r.arr("TOPIC_USER_IDS")), x -> {
                String id = id(x, "TOPIC_USER_ID");
                JsonObject m = r.state.find("members", "UserId", id);
                // relations to the caller: the user is a client of the caller (a housekeeper), or is the caller's housekeeper
                boolean client = me != null && !J.s(me, "StaffId").isEmpty() && J.s(me, "StaffId").equals(J.s(m, "HousekeeperId"));
                boolean keeper = me != null && !J.s(m, "StaffId").isEmpty() && J.s(m, "StaffId").equals(J.s(me, "HousekeeperId"));
                return J.o("TOPIC_USER_ID", id, "STATUS", me != null && follows(r.state, J.s(me, "UserId"), id) ? 1 : 0, "IS_CONSUMER", client ? 1 : 0, "IS_HOUSEKEEPER", keeper ? 1 : 0);
            }));
        });
        s.gateway("Topic/AddFocuson", r -> {
            String me = J.s(r.member(), "UserId"), id = id(r.p, "TOPIC_USER_ID");
            if (r.state.find("members", "UserId", id) == null || id.equals(me)) throw new Refusal("不能关注该用户");
            J.remove(r.state.list("follows"), f -> J.s(f, "FROM").equals(me) && J.s(f, "TO").equals(id));
            if (r.num("ACTION", 1) == 1) r.state.list("follows").add(J.o("FROM", me, "TO", id));
            return J.o("STATUS", 1, "FANS_NUMBER", count(r.state, "TO", id));
        });
        s.gateway("Topic/GetFivefollowfriends", r -> {
            String me = J.s(r.member(), "UserId");
            List<JsonObject> fans = J.filter(r.state.list("follows"), f -> J.s(f, "TO").equals(me));
            Collections.reverse(fans);
            return J.o("TOP_FANS", J.map(fans.subList(0, Math.min(5, fans.size())), f -> {
                JsonObject m = r.state.find("members", "UserId", J.s(f, "FROM"));
                return J.o("TOPIC_USER_ID", J.s(m, "UserId"), "NICKNAME", nickname(m), "HEADER_PHOTO", head(m));
            }));
        });
        // Each requested image gets a plain address on this server as both UploadAddress and
        // ImageURL, and a random UUID as UploadAuth. Aliyun VOD instead issues its own encoded
        // upload address and upload credential for its storage.
        s.gateway("Topic/GetAliyunImage", r -> J.map(J.objs(r.arr("Images")), i -> {
            String url = uploadUrl(r, "image", J.s(i, "ImageExt"));
            return J.o("UploadAddress", url, "UploadAuth", UUID.randomUUID().toString(), "ImageURL", url);
        }));
        // VideoId here is the same upload URL on this server, and UploadAuth is a random UUID.
        // Aliyun VOD instead assigns its own video id and issues an encoded upload address and
        // upload credential.
        s.gateway("Topic/GetAliyunVideo", r -> {
            if (r.str("FileName").isEmpty()) throw new Refusal("请选择视频");
            String url = uploadUrl(r, "video", r.str("FileName").replaceFirst(".*\\.", ""));
            return J.o("UploadAddress", url, "UploadAuth", UUID.randomUUID().toString(), "VideoId", url);
        });
        s.gateway("Topic/AddTopic", TopicOps::addTopic);
        s.gateway("Topic/AddTopicBindSku", r -> bind(r, "SKU_CODES", "SKU_CODE", "products", "code"));
        s.gateway("Topic/AddTopicBindStore", r -> bind(r, "STORE_CODE", "STORE_CODE", "stores", "StoreCode"));
        s.gateway("Topic/AddTopicBindBrand", r -> bind(r, "BRAND_CODES", "BRAND_CODE", "brands", "CODE"));
        s.gateway("Topic/GetTopicsBySku", r -> {
            List<JsonObject> all = J.filter(r.state.list("topics"), t -> J.strs(t.get("SKU_CODE")).contains(r.str("SKU_CODE")));
            Collections.reverse(all);
            return J.o("TOPICS", J.map(r.page(all, 10), t -> view(r, t, "")), "SKUTOPICCOUNT", all.size());
        });
        s.gateway("Topic/GetTopicLabelbyIsrecommend", r -> J.o("LABEL", J.map(J.filter(r.state.list("labels"),
                l -> r.num("ISRECOMMEND", 0) == 0 || J.i(l, "ISRECOMMEND") == 1), l -> J.pick(l, "TITLE"))));
        s.gateway("Topic/GetStoreRecommendTopics", r -> {
            String store = J.s(StoreOps.need(r, r.str("STORE_CODE")), "StoreCode");
            return J.o("TOPICS", J.map(recommends(r.state, store), x -> view(r, r.state.find("topics", "TOPIC_ID", J.s(x, "TOPIC_ID")), store)));
        });
        s.gateway("Topic/UpdateStoreRecommendTopics", r -> {
            String store = J.s(StoreOps.managed(r, StoreOps.store(r.state, r.str("STORE_CODE"))), "StoreCode");
            for (JsonObject x : J.objs(r.arr("STORETOPIC"))) for (JsonObject y : recommends(r.state, store)) if (J.s(y, "TOPIC_ID").equals(id(x, "TOPIC_ID"))) y.add("SORT_NO", x.get("SORT_NO"));
            return J.o("STATUS", 1);
        });
        s.gateway("Topic/GetStoreallstaffTopics", r -> {
            String store = J.s(StoreOps.need(r, r.str("STORE_CODE")), "StoreCode");
            return J.o("STAFFS", J.map(J.filter(r.state.list("staff"), x -> J.strs(x.get("STORE_CODES")).contains(store)), staff -> {
                List<JsonObject> topics = J.filter(r.state.list("topics"), t -> J.s(t, "TOPIC_USER_ID").equals(J.s(staff, "USERID")));
                Collections.reverse(topics);
                return J.merge(J.pick(staff, "STAFF_ID", "NAME", "HEADER_PHOTO"), J.o("TOPICS", J.map(topics, t -> view(r, t, store))));
            }));
        });
        s.gateway("Store/AddStoreRecommendTopic", TopicOps::recommendTopic);
        s.gateway("Topic/GetTopicList", TopicOps::list);
        s.gateway("Topic/GetTopicDetail", r -> view(r, need(r), ""));
        s.gateway("Topic/GetTopicComments", r -> {
            String id = J.s(need(r), "TOPIC_ID");
            List<JsonObject> all = J.filter(r.state.list("topicComments"), c -> J.s(c, "TOPIC_ID").equals(id));
            Collections.reverse(all);
            return J.map(r.page(all, 10), c -> {
                JsonObject m = r.state.find("members", "UserId", J.s(c, "UserId"));
                return J.o("PKID", J.i(c, "PKID"), "CUSTOMER_IMG", head(m), "CUSTOMER_NAME", nickname(m), "CREATE_TIME", J.s(c, "CREATE_TIME"), "COMMENT", J.s(c, "COMMENT"));
            });
        });
        s.gateway("Topic/AddTopicComment", r -> {
            JsonObject m = r.member(), t = need(r);
            if (r.str("COMMENT").isEmpty()) throw new Refusal("请输入评论内容");
            sensitiveCheck(r.state, r.str("COMMENT"));
            r.state.list("topicComments").add(J.o("PKID", r.state.nextId("topicComments", "PKID"), "TOPIC_ID", J.s(t, "TOPIC_ID"), "UserId", J.s(m, "UserId"),
                    "COMMENT", r.str("COMMENT"), "CREATE_TIME", BackendServer.now()));
            return J.o("STATUS", 1);
        });
        s.gateway("Topic/AddTopicPraise", r -> {
            JsonObject m = r.member(), t = need(r);
            JsonArray who = J.arr(t, r.num("TYPE", 1) == 2 ? "COLLECTED_BY" : "PRAISED_BY");
            boolean had = who.remove(m.get("UserId"));
            if (r.num("ACTION", 1) == 1) who.add(m.get("UserId"));
            int change = (r.num("ACTION", 1) == 1 ? 1 : 0) - (had ? 1 : 0);
            if (r.num("TYPE", 1) != 2) t.addProperty("PRAISE_NUMBER", J.i(t, "PRAISE_NUMBER") + change);
            return J.o("STATUS", 1);
        });
        s.gateway("Topic/GetAttentionList", r -> {
            String me = J.s(r.member(), "UserId");
            boolean fans = r.num("TYPE", 0) == 1;
            List<JsonObject> all = J.filter(r.state.list("follows"), f -> J.s(f, fans ? "TO" : "FROM").equals(me));
            return J.map(r.page(all, 10), f -> J.merge(user(r, J.s(f, fans ? "FROM" : "TO")), J.o("following", follows(r.state, me, J.s(f, fans ? "FROM" : "TO")))));
        });
        s.gateway("Topic/GetMySubscribeCustomerTopic", r -> {
            String me = J.s(r.member(), "UserId");
            List<JsonObject> all = J.filter(r.state.list("topics"), t -> follows(r.state, me, J.s(t, "TOPIC_USER_ID")));
            all.sort(Comparator.comparing((JsonObject t) -> J.s(t, "CREATE_TIME")).reversed());
            return J.map(r.page(all, 10), t -> J.merge(J.pick(view(r, t, ""), "TOPIC_ID", "HEADER_PHOTO", "NICKNAME", "CREATE_TIME", "TITLE", "MEDIA"), J.o("TOPIC_LEVEL", 1)));
        });
        s.gateway("Common/SensitiveFilter", r -> {
            sensitiveCheck(r.state, J.strs(r.arr("TEXTS")).toArray(new String[0]));
            r.text = "符合要求";
            return J.o("STATUS", 1);
        });
    }

    /** An id sent as a number (it may come back as 2.0) as text. */
    static String id(JsonObject o, String key) {
        return String.valueOf((long) J.d(o, key));
    }

    static int count(State s, String side, String id) {
        return J.filter(s.list("follows"), f -> J.s(f, side).equals(id)).size();
    }

    static boolean follows(State s, String from, String to) {
        return !J.filter(s.list("follows"), f -> J.s(f, "FROM").equals(from) && J.s(f, "TO").equals(to)).isEmpty();
    }

    static String nickname(JsonObject m) {
        return J.s(m, "TopicNickname").isEmpty() ? J.s(m, "Nickname") : J.s(m, "TopicNickname");
    }

    static String head(JsonObject m) {
        return J.s(m, "TopicHead").isEmpty() ? J.s(m, "Head") : J.s(m, "TopicHead");
    }

    /** TOPIC_USER_ID (0 or none: the caller's own). */
    static JsonElement topicUser(Req r) throws Refusal {
        String id = id(r.p, "TOPIC_USER_ID");
        JsonObject m = "0".equals(id) ? r.member() : r.state.find("members", "UserId", id);
        if (m == null) throw new Refusal("用户不存在");
        return user(r, J.s(m, "UserId"));
    }

    static JsonObject user(Req r, String uid) {
        JsonObject m = r.state.find("members", "UserId", uid), staff = r.state.find("staff", "USERID", uid);
        int praise = J.filter(r.state.list("topics"), t -> J.s(t, "TOPIC_USER_ID").equals(uid)).stream().mapToInt(t -> J.i(t, "PRAISE_NUMBER")).sum();
        JsonObject tag = J.o("BRANDS", J.map(J.strs(m.get("TopicBrands")), b -> J.o("CODE", b, "BRAND_IMGS", J.s(r.state.find("brands", "CODE", b), "LOGO"))),
                "ADRESS", J.o("PROVINCE", J.s(m, "TopicProvince"), "CITY", J.s(m, "TopicCity"), "DISTRICT", J.s(m, "TopicDistrict")));
        return J.o("TOPIC_USER_ID", uid, "NICKNAME", nickname(m), "HEADER_PHOTO", head(m), "PERSONAL_SIGNATURE", J.s(m, "Signature"),
                "USER_LEVEL", staff != null ? "4" : J.s(m, "MemberLevelText").isEmpty() ? "0" : "1", "TOPIC_USER_LEVEL_NAME", J.s(m, "MemberLevelText"), "FANS_NUMBER", count(r.state, "TO", uid),
                "FRIEND_NUMBER", count(r.state, "FROM", uid), "TOTAL_PRAISE_NUMBER", praise, "IS_SHOW_BUSINESS_CARD", J.i(staff, "IS_SHOW_BUSINESS_CARD"),
                "IS_CONFIRM_AGREEMENT", J.i(m, "TopicAgreement"), "TOPIC_USER_TAG", J.a(tag));
    }

    static JsonObject need(Req r) throws Refusal {
        JsonObject t = r.state.find("topics", "TOPIC_ID", id(r.p, "TOPIC_ID"));
        if (t == null) throw new Refusal("话题不存在");
        return t;
    }

    /** LABELNAME ("推荐": any recommended label), KEYWORD, STORE_CODE (bound or recommended), TOPIC_USER_ID with LIST_TYPE 0 own / 1 collected / 2 praised, ARTICLE 1 image-text only; ORDER "NEWEST" or most praised first. */
    static JsonElement list(Req r) {
        String uid = r.p.has("TOPIC_USER_ID") ? id(r.p, "TOPIC_USER_ID") : "", store = r.str("STORE_CODE"), label = r.str("LABELNAME");
        int type = r.num("LIST_TYPE", 0);
        List<JsonObject> all = J.filter(r.state.list("topics"), t -> (uid.isEmpty() || (type == 0 ? J.s(t, "TOPIC_USER_ID").equals(uid) : J.strs(t.get(type == 1 ? "COLLECTED_BY" : "PRAISED_BY")).contains(uid)))
                && (store.isEmpty() || J.strs(t.get("STORE_CODE")).contains(store) || recommends(r.state, store).stream().anyMatch(x -> J.s(x, "TOPIC_ID").equals(J.s(t, "TOPIC_ID"))))
                && (label.isEmpty() || label.equals(J.s(t, "LABELNAME")) || "推荐".equals(label) && J.i(r.state.find("labels", "TITLE", J.s(t, "LABELNAME")), "ISRECOMMEND") == 1) && (J.s(t, "TITLE") + J.s(t, "DESC")).contains(r.str("KEYWORD")) && (r.num("ARTICLE", 0) != 1 || J.i(t, "TYPE") == 2));
        all.sort("NEWEST".equals(r.str("ORDER")) ? Comparator.comparing((JsonObject t) -> J.s(t, "CREATE_TIME")).reversed() : Comparator.comparingInt((JsonObject t) -> -J.i(t, "PRAISE_NUMBER")));
        return J.map(r.page(all, 10), t -> view(r, t, store));
    }

    static JsonElement setTopicUser(Req r) throws Refusal {
        JsonObject m = r.member();
        if (r.p.has("NICKNAME") && (r.str("NICKNAME").isEmpty() || r.str("NICKNAME").length() > 20)) throw new Refusal("昵称须为1-20个字");
        sensitiveCheck(r.state, r.str("NICKNAME"), r.str("PERSONAL_SIGNATURE"));
        String[][] keys = {{"NICKNAME", "TopicNickname"}, {"HEADER_PHOTO", "TopicHead"}, {"PERSONAL_SIGNATURE", "Signature"}, {"IS_CONFIRM_AGREEMENT", "TopicAgreement"},
                {"PROVINCE", "TopicProvince"}, {"CITY", "TopicCity"}, {"DISTRICT", "TopicDistrict"}};
        for (String[] k : keys) if (r.p.has(k[0]) && !r.p.get(k[0]).isJsonNull()) m.addProperty(k[1], r.str(k[0]));
        if (r.p.has("BRANDS")) m.add("TopicBrands", J.map(J.objs(r.arr("BRANDS")), b -> b.get("BRAND_CODE")));
        return J.o("STATUS", 1);
    }

    static String uploadUrl(Req r, String kind, String ext) {
        return "http://" + r.host + State.UPLOADS + kind + "-" + r.state.seq("upload") + "." + ext.replaceAll("\\W", "");
    }

    /** TYPE 1 video, 2 image and text; the caller (by TOKEN, else by session) is the author. */
    static JsonElement addTopic(Req r) throws Refusal {
        JsonObject m = r.member();
        if (r.str("TITLE").isEmpty() || r.arr("MEDIA").size() == 0) throw new Refusal("请填写标题并添加图片或视频");
        sensitiveCheck(r.state, r.str("TITLE"), r.str("DESC"));
        String id = String.valueOf(r.state.nextId("topics", "TOPIC_ID"));
        r.state.list("topics").add(J.merge(J.pick(r.p, "TYPE", "TITLE", "DESC", "LABELNAME", "MEDIA", "GPS_LAT", "GPS_LNG"),
                J.o("TOPIC_ID", id, "TOPIC_USER_ID", J.s(m, "UserId"), "PRAISE_NUMBER", 0, "CREATE_TIME", BackendServer.now())));
        return J.o("TOPIC", id);
    }

    /** Binds the codes listed (in SORT order, each one known) to the caller's own topic. */
    static JsonElement bind(Req r, String listKey, String codeKey, String list, String key) throws Refusal {
        JsonObject t = r.state.find("topics", "TOPIC_ID", id(r.p, "TOPIC_ID"));
        if (t == null || !J.s(t, "TOPIC_USER_ID").equals(J.s(r.member(), "UserId"))) throw new Refusal("话题不存在或无权修改");
        List<JsonObject> items = J.objs(r.arr(listKey));
        items.sort(Comparator.comparingDouble(x -> J.d(x, "SORT")));
        JsonArray codes = new JsonArray();
        for (JsonObject x : items) {
            if (r.state.find(list, key, J.s(x, codeKey)) == null) throw new Refusal("无效的编码：" + J.s(x, codeKey));
            codes.add(J.s(x, codeKey));
        }
        t.add(codeKey, codes);
        return J.o("STATUS", 1, "COUNT", codes.size());
    }

    /** Topic: author, cover, media, first bound store; with store, whether that store recommends it. */
    static JsonObject view(Req r, JsonObject t, String store) {
        State s = r.state;
        JsonObject m = s.find("members", "UserId", J.s(t, "TOPIC_USER_ID")), me = r.memberOrNull();
        List<JsonObject> media = J.objs(t.get("MEDIA"));
        List<String> stores = J.strs(t.get("STORE_CODE"));
        String cover = media.isEmpty() ? "" : J.s(media.get(0), J.s(media.get(0), "MEDIA_COVER").isEmpty() ? "MEDIA_URL" : "MEDIA_COVER");
        return J.merge(J.pick(t, "TOPIC_ID", "TOPIC_USER_ID", "TYPE", "LABELNAME", "TITLE", "DESC", "CREATE_TIME", "PRAISE_NUMBER", "SKU_CODE", "BRAND_CODE"),
                J.o("NICKNAME", nickname(m), "HEADER_PHOTO", head(m), "OWNER", J.o("NICKNAME", nickname(m), "Head", head(m)), "housekeeperId", J.s(m, "StaffId"),
                        "TOPIC_COVER", cover, "TOPICIMGCOUNT", media.size(), "MEDIA", J.map(media, x -> J.merge(x.deepCopy(), J.o("SOURCE_URL", J.s(x, "MEDIA_URL"),
                                "LIST_IMG_URL", J.s(x, J.s(x, "MEDIA_COVER").isEmpty() ? "MEDIA_URL" : "MEDIA_COVER"),
                                "MINI_TOPIC_COVER", J.s(x, J.s(x, "MEDIA_COVER").isEmpty() ? "MEDIA_URL" : "MEDIA_COVER")))),
                        "STORE_NAME", stores.isEmpty() ? "" : J.s(StoreOps.store(s, stores.get(0)), "StoreName"), "IS_PRAISE", me != null && J.strs(t.get("PRAISED_BY")).contains(J.s(me, "UserId")) ? 1 : 0,
                        "IS_COLLECT", me != null && J.strs(t.get("COLLECTED_BY")).contains(J.s(me, "UserId")) ? 1 : 0, "COLLECT_NUMBER", J.strs(t.get("COLLECTED_BY")).size(),
                        "COMMENT_NUMBER", J.filter(s.list("topicComments"), c -> J.s(c, "TOPIC_ID").equals(J.s(t, "TOPIC_ID"))).size(),
                        "IS_TSTORE_RECOMMEND_TOPIC", recommends(s, store).stream().anyMatch(x -> J.s(x, "TOPIC_ID").equals(J.s(t, "TOPIC_ID"))) ? 1 : 0, "storeCode", store));
    }

    static List<JsonObject> recommends(State s, String store) {
        List<JsonObject> list = J.filter(s.list("storeTopics"), x -> J.s(x, "STORE_CODE").equals(store));
        list.sort(Comparator.comparingInt(x -> J.i(x, "SORT_NO")));
        return list;
    }

    /** TYPE "1" recommends a topic in the store (its housekeepers only), "2" takes it back. */
    static JsonElement recommendTopic(Req r) throws Refusal {
        String store = J.s(StoreOps.managed(r, StoreOps.store(r.state, r.str("STORE_CODE"))), "StoreCode"), id = id(r.p, "TOPIC_ID");
        if (r.state.find("topics", "TOPIC_ID", id) == null) throw new Refusal("话题不存在");
        boolean has = recommends(r.state, store).stream().anyMatch(x -> J.s(x, "TOPIC_ID").equals(id));
        if ("2".equals(r.str("TYPE")) != has) throw new Refusal(has ? "该话题已推荐" : "该话题未被推荐");
        if (has) J.remove(r.state.list("storeTopics"), x -> J.s(x, "STORE_CODE").equals(store) && J.s(x, "TOPIC_ID").equals(id));
        else r.state.list("storeTopics").add(J.o("STORE_CODE", store, "TOPIC_ID", id, "SORT_NO", recommends(r.state, store).size()));
        return J.o("STATUS", 1);
    }

    static void sensitiveCheck(State s, String... texts) throws Refusal {
        for (String word : J.strs(s.list("sensitiveWords"))) for (String t : texts) if (t.contains(word)) throw new Refusal("内容包含敏感词：" + word);
    }
}

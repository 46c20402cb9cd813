// Part of the stand-in for the app's backend (see BackendServer).
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The product cache (/api/product/*) and the Product, Brand, BrandSeries, Category and Inventory gateway operations. */
final class ProductOps {
    private static final String[] ITEM = {"code", "channel_id", "name", "alias", "product_type_code", "image_url", "price", "sale_price", "points",
            "in_stock", "is_new", "is_hot", "sales_volume", "brand_code", "brand_name", "product_id"};

    static void register(BackendServer s) {
        s.direct("product/getListByMutiCondition", r -> {
            List<JsonObject> all = query(r.state, r.p);
            return J.o("product_list", J.o("list", J.map(r.page(all, 20), ProductOps::item), "product_type", J.a(J.o("code", "wa", "name", "腕表", "total", all.size()))));
        });
        s.direct("product/getFilterOptions", ProductOps::filterOptions);
        s.direct("product/getSeries", r -> {
            JsonObject b = r.state.find("brands", "PKID", r.str("brand_id"));
            return J.map(J.filter(r.state.list("series"), x -> b == null || J.s(b, "CODE").equals(J.s(x, "BRAND_CODE"))),
                    x -> J.o("series_id", J.i(x, "SERIES_ID"), "series_name", J.s(x, "SERIES_NAME"), "brand_code", J.s(x, "BRAND_CODE")));
        });
        s.direct("product/getAssoicWords", ProductOps::words);
        s.direct("product/getAssoicWordsForStock", r -> J.map(r.str("keyword").isEmpty() ? new ArrayList<JsonObject>() : inStock(r), p -> J.o("assoic_word", J.s(p, "name"))));
        s.direct("product/getSearchResultForStock", r -> {
            List<JsonObject> all = r.str("query").isEmpty() ? new ArrayList<JsonObject>() : inStock(r);
            return J.o("items", J.map(r.page(all, 20), p -> J.o("name", J.s(p, "name"), "sku", J.s(p, "code"), "image", J.s(p, "image_url"))), "count", all.size());
        });
        s.direct("product/getListByProductCode", r -> J.o("product_list", J.map(J.filter(r.state.list("products"), p -> J.strs(r.arr("code")).contains(J.s(p, "code"))),
                p -> detail(r.state, p))));
        s.direct("product/getDifferBrandList", r -> {
            JsonObject p = need(r.state, r.str("code"));
            List<JsonObject> all = J.filter(r.state.list("products"), x -> !J.s(x, "brand_code").equals(J.s(p, "brand_code")) && J.s(x, "channel_id").equals(J.s(p, "channel_id")));
            return J.o("product_list", J.map(r.page(all, 20), ProductOps::item));
        });
        s.direct("product/getvalidcoupon", r -> {
            JsonObject p = need(r.state, r.str("product_code"));
            List<JsonObject> list = J.filter(r.state.list("coupons"), c -> J.strs(c.get("BRAND_CODES")).contains(J.s(p, "brand_code")));
            return J.o("TOTAL_COUNT", String.valueOf(list.size()), "TOP_TITLE", list.isEmpty() ? "" : J.s(list.get(0), "NAME"), "COUPONS", J.map(r.page(list, 100), OrderOps::coupon));
        });
        s.direct("product/getUseCouponProductsCollection", ProductOps::couponProducts);
        s.direct("product/getProductDetail_v2", r -> J.o("product", detail(r.state, need(r.state, r.str("code")))));
        s.direct("product/getSameGroupProducts", ProductOps::sameGroup);
        s.gateway("Product/GetHotSearchKeyWords", r -> J.o("HotSearchKeywords", J.map(J.strs(r.state.list("hotKeywords")), k -> J.o("KEY_WORD", k))));
        s.gateway("Product/GetAttrOptionsByProductType", r -> J.o("product_attr_set_list", J.map(J.objs(r.state.list("attrs")), a -> J.o("product_attr_key", J.s(a, "attr_key"),
                "product_attr_name", J.s(a, "name"), "product_attr_options", J.map(values(r.state, J.s(a, "attr_key")),
                        v -> J.o("code", v, "name", v, "title", v, "product_attr_key", J.s(a, "attr_key")))))));
        s.gateway("Brand/GetListByCondition", r -> {
            JsonObject c = r.obj("CONDITION");
            List<JsonObject> all = J.filter(r.state.list("brands"), b -> !c.has("CLASS") || J.i(c, "CLASS") == -1 || J.i(b, "CLASS") == J.i(c, "CLASS"));
            return J.o("BRAND_LIST", J.map(new Req(r.state, c).page(all, 200), ProductOps::brand), "PAGE", Req.pageInfo(all.size()));
        });
        s.gateway("Brand/GetByCode", r -> {
            JsonObject b = r.state.find("brands", "CODE", r.str("CODE"));
            if (b == null) throw new Refusal("品牌不存在");
            return J.o("BRAND_INFO", brand(b));
        });
        s.gateway("BrandSeries/GetAllByBrandCode", r -> J.o("BRAND_SERIES_LIST", J.map(J.filter(r.state.list("series"), x -> J.s(x, "BRAND_CODE").equals(r.str("BRAND_CODE"))),
                x -> J.o("SERIES_ID", J.i(x, "SERIES_ID"), "SERIES_NAME", J.s(x, "SERIES_NAME"), "PARENT_SERIES_CODE", J.s(x, "BRAND_CODE")))));
        s.gateway("Product/GetListByConditionV2", ProductOps::listV2);
        s.gateway("Product/GetProductCommentFloors", r -> {
            List<JsonObject> all = J.filter(r.state.list("productComments"), c -> J.s(c, "SKU_CODE").equals(r.str("SKU_CODE")));
            all.sort(Comparator.comparing((JsonObject c) -> J.s(c, "CREATE_TIME")).reversed());
            return J.o("Comments", J.map(r.page(all, 10), c -> J.merge(c.deepCopy(), J.o("MEMBERNAME", J.i(c, "ANONYMOUS") == 2 ? "匿名用户" : J.s(c, "MEMBERNAME")))),
                    "PAGE", Req.pageInfo(all.size()));
        });
        s.gateway("Product/GetProductCompsPictures", r -> {
            List<String> all = J.strs(need(r.state, r.str("SKU_CODE")).get("images")), page = r.page(all, 12);
            return J.o("IMAGE_DEFAULT", J.v(page), "IMAGE_SMALL", J.v(page), "COUNT", String.valueOf(all.size()));
        });
        s.gateway("Product/GetArrivalReminder", r -> J.o("ArrivalReminderList", J.arr(r.member(), "reminders").deepCopy()));
        s.gateway("Product/AddArrivalReminder", r -> {
            JsonArray list = J.arr(r.member(), "reminders");
            need(r.state, r.str("SKU_CODE"));
            boolean cancel = "2".equals(r.str("ACTION"));
            J.remove(list, o -> J.s(o, "SKU_CODE").equals(r.str("SKU_CODE")));
            if (!cancel) list.add(J.o("SKU_CODE", r.str("SKU_CODE"), "CHANNEL_ID", r.str("CHANNEL_ID")));
            return J.o("STATUS", true, "MESSAGE", cancel ? "已取消提醒" : "已设置到货提醒");
        });
        s.gateway("Product/SearchByImage", r -> {
            throw new Refusal("未能识别图片中的商品");
        });
        s.gateway("Category/GetCategoryByAppId", r -> {
            JsonArray list = J.v(J.filter(r.state.list("categories"), c -> r.str("CHANNEL_ID").isEmpty() || r.str("CHANNEL_ID").equals(J.s(c, "CHANNEL_ID")))).getAsJsonArray();
            return J.o("List", list, "list", list);
        });
        s.gateway("Inventory/GetStockBySkus", r -> J.o("INVENTORYS", J.map(J.objs(r.arr("SKU_LIST")), x -> {
            JsonObject p = product(r.state, J.s(x, "SKU_CODE"));
            int n = r.str("STORE_CODE").isEmpty() ? J.i(p, "in_stock") : J.i(p == null ? null : p.getAsJsonObject("store_stock"), r.str("STORE_CODE"));
            return J.o("SKU_CODE", J.s(x, "SKU_CODE"), "CHANNEL_ID", J.s(x, "CHANNEL_ID"), "AVAILABLE_NUM", n, "APPOINTMENT_AVAILABLE_NUM", n);
        })));
    }

    static JsonObject product(State s, String code) {
        JsonObject p = s.find("products", "code", code);
        if (p != null) p.addProperty("brand_name", J.s(s.find("brands", "CODE", J.s(p, "brand_code")), "NAME"));
        return p;
    }

    static JsonObject need(State s, String code) throws Refusal {
        JsonObject p = product(s, code);
        if (p == null) throw new Refusal("商品不存在");
        return p;
    }

    /** A list entry (CacheProductVO): channel_on_sale sale_mode 2 points, else 1 buy and (stock in a store) 3 reserve in store. */
    static JsonObject item(JsonObject p) {
        JsonObject o = J.pick(p, ITEM);
        boolean points = J.i(p, "points") > 0;
        JsonArray modes = J.a(J.o("sale_mode", points ? 2 : 1, "sale_points", J.s(p, "points"), "sale_price", J.d(p, "sale_price")));
        int inStores = 0;
        if (p.has("store_stock")) for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("store_stock").entrySet()) inStores += e.getValue().getAsInt();
        if (!points && inStores > 0) modes.add(J.o("sale_mode", 3, "sale_points", "0", "sale_price", J.d(p, "sale_price")));
        return J.merge(o, J.o("sku", J.s(p, "code"), "point_price", "0", "is_show_price", 1, "on_sale", 1, "appointment_in_stock", inStores,
                "tags", J.i(p, "is_hot") == 1 ? J.a("热卖") : new JsonArray(), "channel_on_sale", modes));
    }

    /** The detail (CacheProductDetailVO): the list entry with images, specs as options and buy buttons. */
    static JsonObject detail(State s, JsonObject p) {
        String img = J.s(p, "image_url");
        JsonArray options = new JsonArray(), buttons = new JsonArray();
        for (Map.Entry<String, JsonElement> e : specs(p).entrySet()) options.add(J.o("attr_key", e.getKey(), "name", attrName(s, e.getKey()), "value", e.getValue()));
        for (JsonObject m : J.objs(item(p).get("channel_on_sale"))) {
            int mode = J.i(m, "sale_mode");
            buttons.add(J.o("buy_type", List.of("", "buy", "point", "store").get(mode), "buy_label", J.a(List.of("", "立即购买", "积分兑换", "到店预约").get(mode))));
        }
        if (J.i(p, "in_stock") == 0) buttons = J.a(J.o("buy_type", "remind", "buy_label", J.a("到货提醒")));
        JsonArray images = new JsonArray();
        if (p.has("video_html")) images.add(J.o("videoUrl", J.s(p, "video_html"), "base", J.s(p, "video_cover")));
        images.add(J.o("img_src", J.o("base", img, "big", img, "middle", img, "small", img), "base", img, "big", img));
        String tpl = p.has("tpl") ? J.s(p, "tpl") : J.i(p, "points") > 0 ? "jifen" : "saleable";
        return J.merge(item(p), J.o("product_tpl", tpl, "buy_award_point", J.i(p, "points") > 0 ? 0 : (int) (J.d(p, "sale_price") / 100),
                "description", J.s(p, "description"), "images", images, "video_html", J.s(p, "video_html"), "video_cover", J.s(p, "video_cover"),
                "images_all_count", J.strs(p.get("images")).size(), "is_360", J.i(p, "is_360"), "options", options, "buy_buttons", buttons,
                "share_config", J.o("title", J.s(p, "name"), "desc", J.s(p, "description"),
                        "link", J.o("h5", "https://www.watchshop.example/product/" + J.s(p, "code"), "miniprogram", "pages/goods/detail?sku=" + J.s(p, "code")))));
    }

    static JsonObject specs(JsonObject p) {
        return p.has("specs") ? p.getAsJsonObject("specs") : new JsonObject();
    }

    static String attrName(State s, String key) {
        JsonObject a = s.find("attrs", "attr_key", key);
        return a == null ? key : J.s(a, "name");
    }

    static Set<String> values(State s, String key) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject p : J.objs(s.list("products"))) if (specs(p).has(key)) out.add(J.s(specs(p), key));
        return out;
    }

    /** channel_id, product_type_code, category_code, brand_code[], series_id[], price ("min-max" or "min,max"), is_new/is_hot/in_stock ("1"), product_type_options{key: [spec values or option ids]}, keyword; sorted by order_by{by, direct}. */
    static List<JsonObject> query(State s, JsonObject q) {
        List<String> brands = J.strs(q.get("brand_code")), series = J.strs(q.get("series_id"));
        String[] price = J.s(q, "price").split("[-,]", -1);
        JsonObject options = q.has("product_type_options") && q.get("product_type_options").isJsonObject() ? q.getAsJsonObject("product_type_options") : new JsonObject();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : J.objs(s.list("products"))) {
            double sale = Math.max(J.i(p, "points"), J.d(p, "sale_price"));
            boolean match = (J.s(q, "channel_id").isEmpty() || J.s(q, "channel_id").equals(J.s(p, "channel_id")))
                    && (J.s(q, "product_type_code").isEmpty() || J.s(q, "product_type_code").equals(J.s(p, "product_type_code")))
                    && (J.s(q, "category_code").isEmpty() || J.s(q, "category_code").equals(J.s(p, "category_code")))
                    && (brands.isEmpty() || brands.contains(J.s(p, "brand_code"))) && (series.isEmpty() || series.contains(J.s(p, "series_id")))
                    && (J.s(q, "is_new").isEmpty() || J.i(p, "is_new") == 1) && (J.s(q, "is_hot").isEmpty() || J.i(p, "is_hot") == 1) && (J.s(q, "in_stock").isEmpty() || J.i(p, "in_stock") > 0)
                    && (price.length != 2 || (price[0].isBlank() || sale >= Double.parseDouble(price[0].trim())) && (price[1].isBlank() || sale <= Double.parseDouble(price[1].trim())))
                    && (J.s(p, "name") + J.s(p, "alias") + J.s(p, "code") + J.s(product(s, J.s(p, "code")), "brand_name")).toLowerCase().contains(J.s(q, "keyword").toLowerCase());
            JsonObject ids = p.has("option_ids") ? p.getAsJsonObject("option_ids") : new JsonObject();
            for (Map.Entry<String, JsonElement> e : options.entrySet())
                match &= J.strs(e.getValue()).isEmpty() || J.strs(e.getValue()).contains(J.s(specs(p), e.getKey())) || J.strs(e.getValue()).contains(J.s(ids, e.getKey()));
            if (match) out.add(p);
        }
        JsonObject order = q.has("order_by") && q.get("order_by").isJsonObject() ? q.getAsJsonObject("order_by") : new JsonObject();
        String by = J.s(order, "by");
        Comparator<JsonObject> c = "price".equals(by) ? Comparator.comparingDouble(p -> Math.max(J.i(p, "points"), J.d(p, "sale_price")))
                : Comparator.comparingDouble((JsonObject p) -> J.d(p, by)).reversed();
        if (!by.isEmpty()) out.sort("desc".equals(J.s(order, "direct")) ? c.reversed() : c);
        return out;
    }

    /** The option values and brands found among the products of the channel and product types asked for. */
    static JsonElement filterOptions(Req r) {
        List<String> types = J.strs(r.arr("product_type_code"));
        List<JsonObject> products = J.filter(r.state.list("products"), p -> (r.str("channel_id").isEmpty() || r.str("channel_id").equals(J.s(p, "channel_id")))
                && (types.isEmpty() || types.contains(J.s(p, "product_type_code"))));
        Set<String> brands = new LinkedHashSet<>(), seen = new LinkedHashSet<>();
        JsonArray options = new JsonArray();
        for (JsonObject p : products) {
            brands.add(J.s(p, "brand_code"));
            for (Map.Entry<String, JsonElement> e : specs(p).entrySet()) {
                if (seen.add(e.getKey() + "=" + e.getValue())) options.add(J.o("id", seen.size(), "code", e.getValue(), "name", e.getValue(), "attr_key", e.getKey(), "attr_name", attrName(r.state, e.getKey()), "show", true));
            }
        }
        return J.o("options", options, "brand", J.map(brands, code -> {
            JsonObject b = r.state.find("brands", "CODE", code);
            return J.o("brand_id", J.i(b, "PKID"), "brand_code", code, "brand_name", J.s(b, "NAME"), "level", J.s(b, "CLASS"), "logo", J.s(b, "LOGO"));
        }));
    }

    /** Product, brand and series names containing the keyword. */
    /** Products in stock whose name, alias or code holds keyword (or query). */
    static List<JsonObject> inStock(Req r) {
        String k = r.str("keyword", "query");
        return J.filter(r.state.list("products"), p -> J.i(p, "in_stock") > 0 && (J.s(p, "name").contains(k) || J.s(p, "alias").contains(k) || J.s(p, "code").equalsIgnoreCase(k)));
    }

    static JsonElement words(Req r) {
        String k = r.str("keyword").toLowerCase();
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject b : J.objs(r.state.list("brands"))) for (String w : new String[]{J.s(b, "NAME"), J.s(b, "ENG_NAME")}) if (!k.isEmpty() && w.toLowerCase().contains(k)) out.add(w);
        for (JsonObject p : J.objs(r.state.list("products"))) for (String w : new String[]{J.s(p, "alias"), J.s(p, "name")}) if (!k.isEmpty() && w.contains(k)) out.add(w);
        return J.map(out, w -> J.o("assoic_word", w));
    }

    /** The products a coupon applies to (its brands, narrowed by brand_code), no deposit (earnest), with its brands as options. */
    static JsonElement couponProducts(Req r) throws Refusal {
        JsonObject coupon = r.state.find("coupons", "COUPON_CODE", r.str("coupon_code"));
        if (coupon == null) throw new Refusal("优惠券不存在");
        List<String> brands = J.strs(coupon.get("BRAND_CODES"));
        JsonObject q = J.merge(r.p.deepCopy(), J.o("channel_id", "1"));
        List<JsonObject> all = J.filter(J.v(query(r.state, q)), p -> brands.contains(J.s(p, "brand_code")));
        JsonObject options = new JsonObject();
        for (String code : brands) {
            JsonObject b = r.state.find("brands", "CODE", code);
            options.add(code, J.o("code", code, "id", J.i(b, "PKID"), "name", J.s(b, "NAME"), "level", J.s(b, "CLASS"), "logo", J.s(b, "LOGO")));
        }
        return J.o("product_items", J.map(r.page(all, 20), p -> J.merge(item(p), J.o("earnest", "0"))), "brand_options", J.o("options", options));
    }

    /** The SKUs of the product's group, and the names of the specs that tell them apart. */
    static JsonElement sameGroup(Req r) throws Refusal {
        JsonObject p = need(r.state, r.str("code"));
        List<JsonObject> group = J.filter(r.state.list("products"), x -> !J.s(p, "group").isEmpty() && J.s(x, "group").equals(J.s(p, "group")));
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject x : group) for (Map.Entry<String, JsonElement> e : specs(p).entrySet()) if (!e.getValue().equals(specs(x).get(e.getKey()))) names.add(attrName(r.state, e.getKey()));
        return J.o("display_skus", J.map(group, x -> J.o("channel_id", J.s(x, "channel_id"), "sku", J.s(x, "code"), "image", J.s(x, "image_url"))),
                "sku_count", group.size(), "spec_names", J.v(new ArrayList<>(names).subList(0, Math.min(3, names.size()))));
    }

    static JsonObject brand(JsonObject b) {
        return J.merge(J.pick(b, "PKID", "CODE", "NAME", "ENG_NAME", "CLASS"), J.o("BRAND_IMGS", J.a(J.o("IMG_SRC", J.s(b, "LOGO")))));
    }

    /** CONDITION{PAGE_INDEX, PAGE_SIZE, CHANNEL_ID ("0,1" = all), BRAND_CODE, SERIES_ID, PRICE, KEYWORD, STOCK_TYPE,
     *  PRODUCT_ATTRS{BRAND_CODE|SERIES|CUSTOM_PRICE|attr key: [values]}}; no match is the refusal the filter dialog counts as 0. */
    static JsonElement listV2(Req r) throws Refusal {
        JsonObject c = r.obj("CONDITION"), q = J.o("channel_id", J.s(c, "CHANNEL_ID").contains(",") ? "" : J.s(c, "CHANNEL_ID"), "keyword", J.s(c, "KEYWORD"), "price", J.s(c, "PRICE"));
        for (String[] k : new String[][]{{"BRAND_CODE", "brand_code"}, {"SERIES_ID", "series_id"}}) if (c.has(k[0])) q.add(k[1], c.get(k[0]).isJsonArray() ? c.get(k[0]) : J.a(J.s(c, k[0])));
        JsonObject attrs = c.has("PRODUCT_ATTRS") && c.get("PRODUCT_ATTRS").isJsonObject() ? c.getAsJsonObject("PRODUCT_ATTRS") : new JsonObject(), options = new JsonObject();
        for (Map.Entry<String, JsonElement> e : attrs.entrySet()) {
            switch (e.getKey()) {
                case "BRAND_CODE": q.add("brand_code", e.getValue()); break;
                case "SERIES": q.add("series_id", e.getValue()); break;
                case "CUSTOM_PRICE": if (!J.strs(e.getValue()).isEmpty()) q.addProperty("price", J.strs(e.getValue()).get(0)); break;
                default: options.add(e.getKey(), e.getValue());
            }
        }
        q.add("product_type_options", options);
        List<JsonObject> all = J.filter(J.v(query(r.state, q)), p -> J.i(c, "STOCK_TYPE") != 1 || J.i(p, "in_stock") > 0);
        if (all.isEmpty()) throw new Refusal("找不到查询条件对应的商品信息");
        return J.o("PRODUCT_LIST", J.map(new Req(r.state, c).page(all, 20), ProductOps::item), "PAGE", Req.pageInfo(all.size()));
    }
}

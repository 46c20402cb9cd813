// Part of the stand-in for the app's backend (see BackendServer).
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Cart, orders, payment, points and coupons. WEB_STATUS: 1 unpaid, 2 paid and shipped, 3 received (done),
 * 4 closed; 6 is only a filter: done and still to rate. ISREWARD 1 to rate, 3 reward to take, 2 done. Only
 * BonsPay (points) or BackendServer.markPaid pays an order.
 */
final class OrderOps {

    static void register(BackendServer s) {
        s.gateway("Member/GetCartData", OrderOps::cartData);
        s.gateway("Member/AddCart", OrderOps::addCart);
        s.gateway("Member/UpdateCart", OrderOps::updateCart);
        s.gateway("Member/DelCartProduct", r -> J.o("COUNT", removeCart(r.member(), J.strs(r.arr("PKID_LIST")))));
        s.gateway("Member/ClearCart", r -> J.o("STATUS", J.remove(MemberOps.cart(r.member()), c -> r.num("CART_TYPE", 0) == 0 || J.i(c, "CART_TYPE") == r.num("CART_TYPE", 0)) ? 1 : 0));
        s.gateway("Order/GetPreOrder", OrderOps::preOrder);
        s.gateway("Order/CreateV2", OrderOps::create);
        s.gateway("Order/CreateVirOrder", r -> {
            JsonObject o = newOrder(r, r.member(), r.num("CART_TYPE", 1));
            addItem(o, ProductOps.need(r.state, r.str("SKU_CODE")), Math.max(1, r.num("QUANTITY", 1)));
            o.addProperty("VIRTUAL", true);
            return place(r, o);
        });
        s.gateway("Payment/GetAvailablePaymentChannel", r -> J.o("NetPayList", r.state.list("payChannels").deepCopy()));
        s.gateway("Payment/Pay", OrderOps::pay);
        s.gateway("Order/GetOrderPaymentInfoByCode", r -> {
            int st = J.i(order(r, r.str("CODE")), "WEB_STATUS");
            return J.o("IsPay", st == 4 ? -1 : st == 1 ? 0 : 1);
        });
        s.gateway("Order/BonsPay", OrderOps::bonsPay);
        s.gateway("Order/GetOrderByCond", OrderOps::orders);
        s.gateway("Order/GetDetailByCode", OrderOps::detail);
        s.gateway("Order/Close", r -> close(r, false));
        s.gateway("O2OOrder/Close", r -> close(r, true));
        s.gateway("Order/MemberHide", OrderOps::hide);
        s.gateway("Order/SignForExpress", OrderOps::sign);
        s.gateway("Order/GetExpressInfo", r -> {
            JsonObject o = order(r, r.str("CODE"));
            if (J.s(o, "EXPRESS_NO").isEmpty()) throw new Refusal("暂无物流信息");
            List<JsonObject> traces = J.objs(o.get("EVENTS"));
            Collections.reverse(traces);
            return J.o("EXPRESS_COMPANY", J.s(o, "EXPRESS_COMPANY"), "EXPRESS_NO", J.s(o, "EXPRESS_NO"), "TRACES", J.v(traces));
        });
        s.gateway("Order/GetOrderCount", OrderOps::count);
        s.gateway("Order/GetIntegralAccount", r -> {
            JsonObject o = r.state.find("orders", "CODE", r.str("ORDER_CODE"));
            if (o == null) throw new Refusal("订单不存在");
            return J.o("POINT_STATUS", J.i(o, "WEB_STATUS") == 3 ? 2 : 1);
        });
        s.gateway("Product/GetOrderProductComments", OrderOps::orderComments);
        s.gateway("Product/AddProductComment", OrderOps::addComment);
        s.gateway("Common/UploadFiles", r -> J.o("FilePath", MemberOps.store(r, "file" + r.str("FILE_TYPE"), r.str("FILE_EXTENSION"), r.str("FILE"))));
        s.gateway("Member/GetIntergral", r -> J.o("Intergral", J.i(r.member(), "Points"), "ToReceiveIntergral", J.i(r.member(), "ToReceivePoints")));
        s.gateway("Point/TakePoints", OrderOps::takePoints);
        s.gateway("Point/GetPoints", r -> points(r, true));
        s.gateway("Point/GetIntegralConsumption", r -> points(r, false));
        s.gateway("Coupon/GetCustomerCoupons", OrderOps::customerCoupons);
        s.gateway("Coupon/GetCustomerCouponForOrder", OrderOps::orderCoupons);
        s.gateway("Coupon/GetStoreCoupons", r -> J.o("CUSTOMER_COUPONS", J.map(storeCoupons(r), OrderOps::coupon)));
        s.gateway("Coupon/ReceiveStoreCoupons", r -> {
            JsonObject m = r.member();
            List<JsonObject> got = J.filter(J.v(storeCoupons(r)), c -> J.strs(r.arr("COUPON_CODES")).contains(J.s(c, "COUPON_CODE")));
            if (got.isEmpty()) throw new Refusal("暂无可领取的优惠券");
            for (JsonObject c : got) J.arr(m, "coupons").add(J.o("COUPON_NUMBER", "N" + r.state.seq("coupon"), "COUPON_CODE", J.s(c, "COUPON_CODE")));
            return J.o("CUSTOMER_COUPONS", J.map(got, OrderOps::coupon));
        });
        s.gateway("Order/GetOrderEvaluateReward", r -> {
            JsonObject o = order(r, r.str("ORDER_CODE"));
            if (J.i(o, "ISREWARD") < 2) throw new Refusal("该订单尚未完成评价");
            return J.o("REWARD_POINTS", J.i(o, "REWARD_POINTS"), "STATUS", J.i(o, "ISREWARD") == 2 ? 1 : 0, "REWARD_LIST", J.a("评价 " + J.objs(o.get("ITEMS")).size() + " 件商品，奖励 " + J.i(o, "REWARD_POINTS") + " 积分"));
        });
        s.gateway("Order/ReceiveOrderEvaluateReward", r -> {
            JsonObject m = r.member(), o = order(r, r.str("ORDER_CODE"));
            if (J.i(o, "ISREWARD") != 3) throw new Refusal("暂无可领取的奖励");
            o.addProperty("ISREWARD", 2);
            m.addProperty("Points", J.i(m, "Points") + J.i(o, "REWARD_POINTS"));
            J.arr(m, "pointRecords").add(J.o("time", BackendServer.now(), "amount", J.i(o, "REWARD_POINTS"), "remark", "评价奖励 " + J.s(o, "CODE")));
            return J.o("REWARD_POINTS", J.i(o, "REWARD_POINTS"), "STATUS", 1);
        });
    }

    /** The coupons a store hands out that the caller (if any) has not received yet. */
    static List<JsonObject> storeCoupons(Req r) {
        JsonObject m = r.memberOrNull();
        return J.filter(r.state.list("coupons"), c -> J.strs(c.get("STORE_CODES")).contains(r.str("STORE_CODE")) && couponStatus(r.state, J.o("COUPON_CODE", c.get("COUPON_CODE"))) == 1
                && (m == null || J.filter(m.get("coupons"), x -> J.s(x, "COUPON_CODE").equals(J.s(c, "COUPON_CODE"))).isEmpty()));
    }

    static JsonObject cartItem(State s, JsonObject c) {
        JsonObject p = ProductOps.product(s, J.s(c, "PRODUCT_CODE"));
        JsonObject o = c.deepCopy();
        for (String[] k : new String[][]{{"CODE", "code"}, {"PRODUCT_NAME", "name"}, {"PRODUCT_IMG", "image_url"}, {"SALE_PRICE", "sale_price"},
                {"POINTS", "points"}, {"BONUS_ALLOWED", "points"}, {"AVAILABLE_NUM", "in_stock"}}) o.add(k[0], p.get(k[1]));
        return o;
    }

    /** CART_LIST per cart type (1 cart, 2 points, 3 reserve): goods in stock in CART_GOODS, the rest in OLD_CART_GOODS. */
    static JsonElement cartData(Req r) throws Refusal {
        Map<Integer, JsonObject> types = new TreeMap<>();
        List<JsonObject> items = J.objs(MemberOps.cart(r.member()));
        Collections.reverse(items);
        for (JsonObject c : items) {
            if (r.num("CART_TYPE", 0) != 0 && J.i(c, "CART_TYPE") != r.num("CART_TYPE", 0)) continue;
            JsonObject t = types.computeIfAbsent(J.i(c, "CART_TYPE"), k -> J.o("CART_TYPE", k, "CART_GOODS", new JsonArray(), "OLD_CART_GOODS", new JsonArray(), "CART_GOODS_COUNT", 0));
            JsonObject item = cartItem(r.state, c);
            boolean valid = J.i(item, "AVAILABLE_NUM") > 0;
            t.getAsJsonArray(valid ? "CART_GOODS" : "OLD_CART_GOODS").add(item);
            if (valid) t.addProperty("CART_GOODS_COUNT", J.i(t, "CART_GOODS_COUNT") + J.i(c, "BUY_NUM"));
        }
        return J.o("CART_LIST", J.v(types.values()));
    }

    /** Adds BUY_NUM of a product to a cart type; the same product adds up, within the stock. */
    static JsonElement addCart(Req r) throws Refusal {
        JsonObject m = r.member(), p = ProductOps.need(r.state, r.str("PRODUCT_CODE"));
        int type = r.num("CART_TYPE", 1);
        if (r.num("BUY_NUM", 1) < 1) throw new Refusal("购买数量有误");
        if ((type == 2) != (J.i(p, "points") > 0)) throw new Refusal(type == 2 ? "该商品不支持积分兑换" : "该商品仅支持积分兑换");
        JsonObject c = null;
        for (JsonObject x : J.objs(MemberOps.cart(m))) if (J.s(x, "PRODUCT_CODE").equals(J.s(p, "code")) && J.i(x, "CART_TYPE") == type) c = x;
        int total = r.num("BUY_NUM", 1) + J.i(c, "BUY_NUM");
        if (total > J.i(p, "in_stock")) throw new Refusal("库存不足");
        if (c == null) MemberOps.cart(m).add(c = J.o("PKID", r.state.seq("cart"), "CART_TYPE", type, "PRODUCT_CODE", J.s(p, "code"), "CHANNEL_ID", J.s(p, "channel_id")));
        c.addProperty("BUY_NUM", total);
        return J.o("PKID", c.get("PKID"), "BUY_NUM", total);
    }

    static JsonElement updateCart(Req r) throws Refusal {
        JsonArray cart = MemberOps.cart(r.member());
        for (JsonObject u : J.objs(r.arr("CART_PRODUCTS"))) {
            List<JsonObject> c = J.filter(cart, x -> J.i(x, "PKID") == J.i(u, "PKID"));
            if (c.isEmpty() || J.i(u, "BUY_NUM") < 1) throw new Refusal("购物车商品不存在或数量有误");
            c.get(0).addProperty("BUY_NUM", J.i(u, "BUY_NUM"));
        }
        return J.o("STATUS", 1);
    }

    static boolean listed(List<String> pkids, JsonObject c) {
        return pkids.stream().anyMatch(p -> !p.isEmpty() && Double.parseDouble(p) == J.d(c, "PKID"));
    }

    static int removeCart(JsonObject m, List<String> pkids) {
        int before = MemberOps.cart(m).size();
        J.remove(MemberOps.cart(m), c -> listed(pkids, c));
        return before - MemberOps.cart(m).size();
    }

    static List<JsonObject> chosen(Req r, JsonObject m, List<String> pkids) throws Refusal {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : J.objs(MemberOps.cart(m))) if (listed(pkids, c)) out.add(cartItem(r.state, c));
        if (out.isEmpty()) throw new Refusal("请选择要结算的商品");
        return out;
    }

    static double deliveryCost(State s, double goods) {
        JsonObject rule = s.db.getAsJsonObject("rules");
        return goods >= J.d(rule, "FREE_OVER") || goods == 0 ? 0 : J.d(rule, "DELIVERY_COST");
    }

    /** The cart lines chosen (PKID_LIST) with prices, points and the delivery cost. */
    static JsonElement preOrder(Req r) throws Refusal {
        List<JsonObject> items = chosen(r, r.member(), J.strs(r.arr("PKID_LIST")));
        JsonArray list = new JsonArray();
        double goods = 0;
        int bonus = 0;
        for (JsonObject c : items) {
            goods += J.d(c, "SALE_PRICE") * J.i(c, "BUY_NUM");
            bonus += J.i(c, "POINTS") * J.i(c, "BUY_NUM");
            JsonObject x = J.pick(c, "PKID", "CODE", "CART_TYPE", "CHANNEL_ID", "PRODUCT_IMG", "SALE_PRICE", "BONUS_ALLOWED", "AVAILABLE_NUM");
            x.add("NAME", c.get("PRODUCT_NAME"));
            x.add("QUANTITY", c.get("BUY_NUM"));
            list.add(x);
        }
        double delivery = deliveryCost(r.state, goods);
        return J.o("CART_TYPE", J.i(items.get(0), "CART_TYPE"), "CART_LIST", list, "GOODS_PRICE", goods, "DELIVERY_COST", delivery,
                "PAY_PRICE", goods + delivery, "BONUS_ALLOWED", bonus, "BONUS_PAY", bonus);
    }

    /** An order from cart lines (ORDER_ITEMS[{CARD_ITEM_PKID, QUANTITY}]); DELIVERY_WAY 1 store pickup (STORE_CODE), 0 courier (CUSTOMER_ADDRESS_PKID). */
    static JsonElement create(Req r) throws Refusal {
        JsonObject m = r.member();
        List<JsonObject> wanted = J.objs(r.arr("ORDER_ITEMS"));
        List<String> pkids = new ArrayList<>();
        for (JsonObject i : wanted) pkids.add(J.s(i, "CARD_ITEM_PKID"));
        List<JsonObject> lines = chosen(r, m, pkids);
        JsonObject o = newOrder(r, m, J.i(lines.get(0), "CART_TYPE"));
        for (JsonObject c : lines) {
            int qty = J.i(c, "BUY_NUM");
            for (JsonObject i : wanted) if (J.d(i, "CARD_ITEM_PKID") == J.d(c, "PKID") && J.i(i, "QUANTITY") > 0) qty = J.i(i, "QUANTITY");
            addItem(o, ProductOps.product(r.state, J.s(c, "CODE")), qty);
        }
        o.addProperty("DELIVERY_WAY", r.num("DELIVERY_WAY", 0));
        if (r.num("DELIVERY_WAY", 0) == 1) {
            JsonObject st = StoreOps.store(r.state, r.str("STORE_CODE"));
            if (st == null) throw new Refusal("请选择自提门店");
            if (r.str("APPOINTMENT_CUSTOMER_NAME").isEmpty() || !r.str("APPOINTMENT_CUSTOMER_MOBILE").matches("1\\d{10}")) throw new Refusal("请填写提货人信息");
            o.add("APPOINTMENT_INFO", J.o("STORE_CODE", J.s(st, "StoreCode"), "STORE_NAME", J.s(st, "StoreName"), "ADDRESS", J.s(st, "Address"),
                    "EWMPHONE", J.s(st, "Phone"), "SCORE", StoreOps.score(r.state, J.s(st, "StoreCode")), "IMAGES", st.get("Image"),
                    "NAME", r.str("APPOINTMENT_CUSTOMER_NAME"), "MOBILE", r.str("APPOINTMENT_CUSTOMER_MOBILE")));
        } else {
            List<JsonObject> a = J.filter(J.arr(m, "addresses"), x -> J.i(x, "AddressId") == r.num("CUSTOMER_ADDRESS_PKID", -1));
            if (a.isEmpty()) throw new Refusal("请选择收货地址");
            o.add("SHIPPING_ADDRESS", J.o("CONTACT", J.s(a.get(0), "Name"), "PHONE", J.s(a.get(0), "Telephone"), "PROVINCE", J.s(a.get(0), "Region"),
                    "CITY", J.s(a.get(0), "City"), "DISTRICT", J.s(a.get(0), "District"), "ADDRESS", J.s(a.get(0), "Street")));
        }
        o.add("INVOICE_INFO", J.o("IS_NEED_INVOICE", r.num("IS_NEED_INVOICE", 0), "INVOICE_TYPE", r.num("INVOICE_TYPE", 0), "INVOICE_TITLE", r.str("INVOICE_TITLE")));
        o.addProperty("CUSTOMER_MESSAGE", r.str("CUSTOMER_MESSAGE"));
        if (!r.str("COUPON_NUMBER").isEmpty()) {
            List<JsonObject> mc = J.filter(J.arr(m, "coupons"), c -> J.s(c, "COUPON_NUMBER").equals(r.str("COUPON_NUMBER")));
            if (mc.isEmpty() || couponStatus(r.state, mc.get(0)) != 1 || !applies(r.state, mc.get(0), o)) throw new Refusal("优惠券不可用");
            mc.get(0).addProperty("USED", true);
            o.addProperty("COUPON_NUMBER", r.str("COUPON_NUMBER"));
            o.addProperty("DISCOUNT", J.d(r.state.find("coupons", "COUPON_CODE", J.s(mc.get(0), "COUPON_CODE")), "AMOUNT"));
        }
        removeCart(m, pkids);
        return place(r, o);
    }

    static JsonObject newOrder(Req r, JsonObject m, int cartType) {
        String now = BackendServer.now();
        return J.o("CODE", "O" + now.substring(0, 10).replace("-", "") + r.state.seq("order"), "ORDER_EVALUATE_ID", r.state.seq("evaluate"),
                "UserId", J.s(m, "UserId"), "ORDER_TYPE", cartType == 2 ? 2 : 1,
                "WEB_STATUS", 1, "ORDER_TIME", now, "PAYMENT_LIMIT_TIME", format(new Date(System.currentTimeMillis() + 1800_000)), "ITEMS", new JsonArray(),
                "DISCOUNT", 0, "ISREWARD", 0, "DELIVERY_WAY", 0, "EVENTS", J.a(J.o("TIME", now, "CONTEXT", "订单已提交，等待付款")));
    }

    static void addItem(JsonObject o, JsonObject p, int qty) throws Refusal {
        if (qty > J.i(p, "in_stock")) throw new Refusal(J.s(p, "name") + " 库存不足");
        if ((J.i(o, "ORDER_TYPE") == 2) != (J.i(p, "points") > 0)) throw new Refusal(J.s(p, "name") + " 不能在此订单中购买");
        o.getAsJsonArray("ITEMS").add(J.o("SKU_CODE", J.s(p, "code"), "SKU_NAME", J.s(p, "name"), "PRODUCT_ID", J.i(p, "product_id"), "CHANNEL_ID", J.i(p, "channel_id"),
                "QUANTITY", qty, "SALE_PRICE", J.d(p, "sale_price"), "BONUS_ALLOWED", J.i(p, "points"), "LIST_IMG_SRC", J.s(p, "image_url"), "SUPPLIERSYS", 1, "COMMENTED", false));
    }

    /** Totals the order, takes the stock and stores it; the reply is COrderCreateVO. */
    static JsonElement place(Req r, JsonObject o) {
        double goods = 0;
        int bonus = 0;
        for (JsonObject i : J.objs(o.get("ITEMS"))) {
            goods += J.d(i, "SALE_PRICE") * J.i(i, "QUANTITY");
            bonus += J.i(i, "BONUS_ALLOWED") * J.i(i, "QUANTITY");
            JsonObject p = ProductOps.product(r.state, J.s(i, "SKU_CODE"));
            p.addProperty("in_stock", J.i(p, "in_stock") - J.i(i, "QUANTITY"));
        }
        double delivery = J.i(o, "DELIVERY_WAY") == 1 || o.has("VIRTUAL") ? 0 : deliveryCost(r.state, goods);
        o.addProperty("GOODS_TOTAL", goods);
        o.addProperty("DELIVERY_COST", delivery);
        o.addProperty("PAY_PRICE", Math.max(0, goods + delivery - J.d(o, "DISCOUNT")));
        o.addProperty("BONUS_PAY", bonus);
        r.state.list("orders").add(o);
        return J.o("CODE", J.s(o, "CODE"), "ORDER_TYPE", J.i(o, "ORDER_TYPE"), "PAY_PRICE", J.d(o, "PAY_PRICE"), "PAY_BONUS", bonus, "isVirtual", o.has("VIRTUAL"));
    }

    /** The caller's order (closed first when its payment time has run out). */
    static JsonObject order(Req r, String code) throws Refusal {
        JsonObject o = r.state.find("orders", "CODE", code);
        if (o == null || !J.s(o, "UserId").equals(J.s(r.member(), "UserId"))) throw new Refusal("订单不存在");
        expire(r.state, o);
        return o;
    }

    static void expire(State s, JsonObject o) {
        if (J.i(o, "WEB_STATUS") == 1 && J.s(o, "PAYMENT_LIMIT_TIME").compareTo(BackendServer.now()) < 0) closeOrder(s, o, "订单超时未支付，已关闭");
    }

    static void closeOrder(State s, JsonObject o, String text) {
        o.addProperty("WEB_STATUS", 4);
        event(o, text);
        for (JsonObject i : J.objs(o.get("ITEMS"))) {
            JsonObject p = ProductOps.product(s, J.s(i, "SKU_CODE"));
            p.addProperty("in_stock", J.i(p, "in_stock") + J.i(i, "QUANTITY"));
        }
    }

    static void event(JsonObject o, String text) {
        J.arr(o, "EVENTS").add(J.o("TIME", BackendServer.now(), "CONTEXT", text));
    }

    /** Marks an unpaid order paid and ships it (courier) or sends it to the pickup store. */
    static void paid(State s, JsonObject o, String how) {
        boolean pickup = J.i(o, "DELIVERY_WAY") == 1;
        o.addProperty("WEB_STATUS", 2);
        o.addProperty("PAY_TIME", BackendServer.now());
        event(o, "订单已支付（" + how + "）");
        o.addProperty("EXPRESS_COMPANY", pickup ? "门店自提" : "顺丰速运");
        o.addProperty("EXPRESS_NO", pickup ? "" : "SF" + (1000000000L + s.seq("express")));
        event(o, pickup ? "商品已送达门店，等待提货" : "商品已发货，运单号 " + J.s(o, "EXPRESS_NO"));
    }

    /** A charge for the order on one channel (3 Alipay, 9 WeChat, 4 UnionPay, 13 CMB); it does not pay the order. */
    static JsonElement pay(Req r) throws Refusal {
        JsonObject o = r.state.find("orders", "CODE", r.str("OrderNo"));
        if (o == null) throw new Refusal("订单不存在");
        expire(r.state, o);
        if (J.i(o, "WEB_STATUS") != 1) throw new Refusal(J.i(o, "WEB_STATUS") == 4 ? "订单已关闭" : "订单已支付");
        String channel = Map.of(3, "alipay_app", 9, "wx", 4, "upacp", 13, "cmblife_app").getOrDefault(r.num("Channel", 0), "");
        JsonObject valid = r.state.find("payChannels", "Netpaycode", channel);
        if (valid == null || "F".equals(J.s(valid, "Valid"))) throw new Refusal("不支持的支付方式");
        JsonObject charge = J.o("id", "ch_" + r.state.seq("charge"), "object", "charge", "order_no", J.s(o, "CODE"), "channel", channel,
                "amount", Math.round(J.d(o, "PAY_PRICE") * 100), "currency", "cny", "client_ip", r.str("ClientIp"), "paid", false, "success_url", r.str("SuccessUrl"));
        J.arr(o, "CHARGES").add(charge);
        return J.o("RESULT_DATA", BackendServer.GSON.toJson(charge));
    }

    /** Pays a points-only order from the balance; a short balance is refused. */
    static JsonElement bonsPay(Req r) throws Refusal {
        JsonObject m = r.member(), o = order(r, r.str("OrderNo", "CODE"));
        if (J.i(o, "WEB_STATUS") != 1) throw new Refusal(J.i(o, "WEB_STATUS") == 4 ? "订单已关闭" : "订单已支付");
        if (J.d(o, "PAY_PRICE") > 0) throw new Refusal("该订单需在线支付");
        if (J.i(m, "Points") < J.i(o, "BONUS_PAY")) throw new Refusal("积分不足");
        m.addProperty("Points", J.i(m, "Points") - J.i(o, "BONUS_PAY"));
        J.arr(m, "pointRecords").add(J.o("time", BackendServer.now(), "amount", -J.i(o, "BONUS_PAY"), "remark", "积分兑换 " + J.s(o, "CODE")));
        paid(r.state, o, "积分");
        return J.o("STATUS", 1, "Intergral", J.i(m, "Points"));
    }

    static JsonObject listEntry(JsonObject o) {
        JsonObject e = J.pick(o, "CODE", "ORDER_TYPE", "WEB_STATUS", "ORDER_TIME", "PAY_PRICE", "BONUS_PAY", "ISREWARD", "DELIVERY_WAY", "ORDER_EVALUATE_ID");
        e.add("ACTIVITY_PAY", o.get("DISCOUNT"));
        e.addProperty("SUPPLIERSYS", o.has("VIRTUAL") ? 2 : 1);
        e.addProperty("IS_EXPRESS_BUTTON", !J.s(o, "EXPRESS_NO").isEmpty());
        e.addProperty("IS_SIGNFOREXPRESS_BUTTON", J.i(o, "WEB_STATUS") == 2);
        e.add("ORDER_ITEMS", J.map(J.objs(o.get("ITEMS")), i -> {
            JsonObject x = i.deepCopy();
            x.add("WEB_STATUS", o.get("WEB_STATUS"));
            return x;
        }));
        return e;
    }

    static List<JsonObject> mine(Req r) throws Refusal {
        String me = J.s(r.member(), "UserId");
        List<JsonObject> all = J.filter(r.state.list("orders"), o -> J.s(o, "UserId").equals(me) && !o.has("HIDDEN"));
        all.forEach(o -> expire(r.state, o));
        Collections.reverse(all);
        return all;
    }

    /** WEB_STATUS 0 all, 1 unpaid, 2 to receive, 3 done, 6 done and still to rate; ORDER_TYPE narrows when given. */
    static boolean toRate(JsonObject o) {
        return J.i(o, "WEB_STATUS") == 3 && J.i(o, "ISREWARD") == 1;
    }

    static JsonElement orders(Req r) throws Refusal {
        int status = r.num("WEB_STATUS", 0), type = r.num("ORDER_TYPE", 0);
        List<JsonObject> all = J.filter(J.v(mine(r)), o -> {
            int st = J.i(o, "WEB_STATUS");
            return (status == 0 || status == st || status == 6 && toRate(o)) && (type == 0 || type == J.i(o, "ORDER_TYPE"));
        });
        return J.o("ORDER_LIST", J.map(r.page(all, 10), OrderOps::listEntry), "PAGE", Req.pageInfo(all.size()));
    }

    static JsonElement detail(Req r) throws Refusal {
        JsonObject o = order(r, r.str("CODE")), d = listEntry(o);
        for (String k : new String[]{"PAYMENT_LIMIT_TIME", "DELIVERY_COST", "SHIPPING_ADDRESS", "APPOINTMENT_INFO", "INVOICE_INFO", "CUSTOMER_MESSAGE", "PAY_TIME"}) {
            if (o.has(k)) d.add(k, o.get(k).deepCopy());
        }
        boolean points = J.i(o, "ORDER_TYPE") == 2;
        d.addProperty("ORDER_CATEGORY", points ? "积分订单" : "普通订单");
        d.addProperty("SHOW_GOODS_TOTAL", points ? J.i(o, "BONUS_PAY") + "积分" : String.format("¥%.2f", J.d(o, "GOODS_TOTAL")));
        d.addProperty("SHOW_TOTAL", points ? J.i(o, "BONUS_PAY") + "积分" : String.format("¥%.2f", J.d(o, "PAY_PRICE")));
        JsonObject a = o.getAsJsonObject("APPOINTMENT_INFO");
        d.addProperty("EWMSTORENAME", J.s(a, "STORE_NAME"));
        d.addProperty("EWMNAMEPHONE", a == null ? "" : J.s(a, "NAME") + " " + J.s(a, "MOBILE"));
        d.addProperty("EWMPHONE", J.s(a, "EWMPHONE"));
        d.add("ORDER_BENEFITR_LIST", r.state.list("orderBenefits").deepCopy());
        List<JsonObject> c = J.filter(J.arr(r.member(), "coupons"), x -> J.s(x, "COUPON_NUMBER").equals(J.s(o, "COUPON_NUMBER")));
        return J.o("ORDER_DETAIL", d, "CUSTOMER_COUPON_DETAIL", c.isEmpty() ? null : memberCoupon(r.state, c.get(0)));
    }

    static JsonElement close(Req r, boolean o2o) throws Refusal {
        JsonObject o = order(r, r.str("CODE"));
        if (J.i(o, "WEB_STATUS") != 1) throw new Refusal("当前订单状态不可取消");
        if (o2o != (J.i(o, "DELIVERY_WAY") == 1)) throw new Refusal(o2o ? "该订单不是门店订单" : "门店订单请到门店取消");
        closeOrder(r.state, o, "订单已取消");
        return J.o("STATUS", 1);
    }

    static JsonElement hide(Req r) throws Refusal {
        for (String code : J.strs(r.arr("CODE_LIST"))) {
            JsonObject o = order(r, code);
            if (J.i(o, "WEB_STATUS") <= 2) throw new Refusal("进行中的订单不能删除");
            o.addProperty("HIDDEN", true);
        }
        return J.o("COUNT", r.arr("CODE_LIST").size());
    }

    /** Receiving lets the order be rated; its purchase points (1 per 100) become receivable. */
    static JsonElement sign(Req r) throws Refusal {
        JsonObject m = r.member(), o = order(r, r.str("CODE"));
        if (J.i(o, "WEB_STATUS") != 2) throw new Refusal("当前订单状态不可确认收货");
        o.addProperty("WEB_STATUS", 3);
        o.addProperty("ISREWARD", 1);
        event(o, "已确认收货");
        m.addProperty("ToReceivePoints", J.i(m, "ToReceivePoints") + (int) (J.d(o, "PAY_PRICE") / 100));
        return J.o("STATUS", 1);
    }

    static JsonElement count(Req r) throws Refusal {
        int[] n = new int[7];
        List<JsonObject> all = mine(r);
        for (JsonObject o : all) n[toRate(o) ? 6 : J.i(o, "WEB_STATUS")]++;
        return J.o("Total", all.size(), "Shipping", n[2], "Pending", n[1], "Commented", n[6]);
    }

    /** The items of the orders named (OrderCode[]), IS_COMMENT 1 once rated. */
    static JsonElement orderComments(Req r) throws Refusal {
        JsonArray out = new JsonArray();
        for (String code : J.strs(r.arr("OrderCode"))) {
            JsonObject o = order(r, code), a = o.getAsJsonObject("APPOINTMENT_INFO");
            for (JsonObject i : J.objs(o.get("ITEMS"))) {
                JsonObject x = J.pick(i, "PRODUCT_ID", "SKU_CODE", "SKU_NAME", "LIST_IMG_SRC");
                out.add(J.merge(x, J.o("ORDER_CODE", code, "ORDER_TYPE", J.i(o, "ORDER_TYPE"), "STORE_CODE", J.s(a, "STORE_CODE"),
                        "STORE_NAME", J.s(a, "STORE_NAME"), "IS_COMMENT", i.get("COMMENTED").getAsBoolean() ? 1 : 0)));
            }
        }
        return J.o("Comments", out);
    }

    /** Rates one item of a received order (PERCENT 2 per star, 1..10); rating every item finishes the order. */
    static JsonElement addComment(Req r) throws Refusal {
        JsonObject m = r.member(), o = order(r, r.str("ORDER_CODE"));
        if (J.i(o, "ISREWARD") != 1) throw new Refusal("该订单暂不能评价");
        List<JsonObject> item = J.filter(o.get("ITEMS"), i -> J.i(i, "PRODUCT_ID") == r.num("PRODUCT_ID", -1) && !i.get("COMMENTED").getAsBoolean());
        if (item.isEmpty()) throw new Refusal("订单中没有待评价的该商品");
        if (r.str("DETAIL").isEmpty() || r.num("PERCENT", 0) < 1 || r.num("PERCENT", 0) > 10) throw new Refusal("请填写评分和评价内容");
        r.state.list("productComments").add(J.o("SKU_CODE", J.s(item.get(0), "SKU_CODE"), "USER_IMAGE", J.s(m, "Head"), "ANONYMOUS", r.num("ANONYMOUS", 1),
                "MEMBERNAME", J.s(m, "Nickname"), "MEMBERMOBILE", J.s(m, "Phone").replaceAll("(\\d{3})\\d{4}", "$1****"), "MemberLevel", J.s(m, "MemberLevelText"),
                "CREATE_TIME", BackendServer.now(), "DETAIL", r.str("DETAIL"), "PERCENT", r.num("PERCENT", 10), "IMAGES_LIST", r.arr("IMAGES"), "STORE_NAME", r.str("STORE_NAME")));
        item.get(0).addProperty("COMMENTED", true);
        if (J.filter(o.get("ITEMS"), i -> !i.get("COMMENTED").getAsBoolean()).isEmpty()) {
            o.addProperty("ISREWARD", 3);
            o.addProperty("REWARD_POINTS", J.objs(o.get("ITEMS")).size() * J.i(r.state.db.getAsJsonObject("rules"), "RATE_REWARD"));
        }
        return J.o("STATUS", 1);
    }

    static JsonElement takePoints(Req r) throws Refusal {
        JsonObject m = r.member();
        int n = J.i(m, "ToReceivePoints");
        if (n <= 0) throw new Refusal("暂无可领取的积分");
        m.addProperty("Points", J.i(m, "Points") + n);
        m.addProperty("ToReceivePoints", 0);
        J.arr(m, "pointRecords").add(J.o("time", BackendServer.now(), "amount", n, "remark", "领取购物积分"));
        return J.o("Result", "1", "Intergral", J.i(m, "Points"));
    }

    /** Points earned (in) or spent (out), newest first. */
    static JsonElement points(Req r, boolean in) throws Refusal {
        List<JsonObject> all = J.filter(J.arr(r.member(), "pointRecords"), p -> in == J.i(p, "amount") > 0);
        Collections.reverse(all);
        return J.o("List", J.map(r.page(all, 10), p -> J.o("CREATE_TIME", J.s(p, "time"), "INTEGRAL", String.valueOf(Math.abs(J.i(p, "amount"))),
                "REMARK", J.s(p, "remark"))), "COUNT", String.valueOf(all.size()));
    }

    /** A coupon definition as CMyCouponsVO. */
    static JsonObject coupon(JsonObject c) {
        return J.o("COUPON_CODE", J.s(c, "COUPON_CODE"), "NAME", J.s(c, "NAME"), "TYPE", 1, "TYPE_NAME", J.d(c, "THRESHOLD") > 0 ? "满减券" : "立减券",
                "ORDER_DISCOUNT", J.d(c, "AMOUNT"), "THRESHOLD", J.d(c, "THRESHOLD"), "APP_IDS", "1", "CHANNEL_IDS", "1", "BRANDS", J.map(J.strs(c.get("BRAND_CODES")), b -> J.o("CODE", b)),
                "BEGIN_TIME", J.s(c, "BEGIN"), "END_TIME", J.s(c, "END"));
    }

    /** 1 usable, 2 used, 3 expired. */
    static int couponStatus(State s, JsonObject mc) {
        if (mc.has("USED") && mc.get("USED").getAsBoolean()) return 2;
        return BackendServer.now().substring(0, 10).compareTo(J.s(s.find("coupons", "COUPON_CODE", J.s(mc, "COUPON_CODE")), "END")) > 0 ? 3 : 1;
    }

    static JsonObject memberCoupon(State s, JsonObject mc) {
        return J.merge(coupon(s.find("coupons", "COUPON_CODE", J.s(mc, "COUPON_CODE"))), J.o("COUPON_NUMBER", J.s(mc, "COUPON_NUMBER"), "STATUS", couponStatus(s, mc)));
    }

    /** STATUS 0 all, 1 usable, 2 used, 3 expired, 4 verified in store; the counts cover all. */
    static JsonElement customerCoupons(Req r) throws Refusal {
        int[] n = new int[5];
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject mc : J.objs(J.arr(r.member(), "coupons"))) {
            int st = couponStatus(r.state, mc);
            n[st]++;
            if (r.num("STATUS", 0) == 0 || r.num("STATUS", 0) == st) list.add(memberCoupon(r.state, mc));
        }
        return J.o("NOT_USE_COUNT", n[1], "USED_COUNT", n[2], "INVALID_COUNT", n[3], "VERIFICATION_COUNT", n[4], "CUSTOMER_COUPONS", J.v(r.page(list, 10)));
    }

    /** Whether the order's goods of the coupon's brands reach its threshold. */
    static boolean applies(State s, JsonObject mc, JsonObject order) {
        JsonObject c = s.find("coupons", "COUPON_CODE", J.s(mc, "COUPON_CODE"));
        double amount = 0;
        for (JsonObject i : J.objs(order.get("ITEMS"))) {
            JsonObject p = ProductOps.product(s, J.s(i, "SKU_CODE"));
            if (J.strs(c.get("BRAND_CODES")).contains(J.s(p, "brand_code"))) amount += J.d(p, "sale_price") * J.i(i, "QUANTITY");
        }
        return amount > 0 && amount >= J.d(c, "THRESHOLD");
    }

    /** The usable coupons that apply to PRODUCTS[{PRODUCT_CODE, COUNT}]. */
    static JsonElement orderCoupons(Req r) throws Refusal {
        JsonObject order = J.o("ITEMS", J.map(J.objs(r.arr("PRODUCTS")), x -> J.o("SKU_CODE", J.s(x, "PRODUCT_CODE"), "QUANTITY", Math.max(1, J.i(x, "COUNT")))));
        JsonArray list = J.map(J.filter(J.arr(r.member(), "coupons"), mc -> couponStatus(r.state, mc) == 1 && applies(r.state, mc, order)), mc -> memberCoupon(r.state, mc));
        return J.o("TOTAL_COUNT", list.size(), "CUSTOMER_COUPONS", list);
    }

    static String format(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(d);
    }
}

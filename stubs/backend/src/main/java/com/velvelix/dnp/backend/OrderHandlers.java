/*
 * Stand-in for the seller app's HTTP backend, which can't be had; it holds only what the app's
 * calls need. This file answers buyers (offline, online by identity code, the walk-in buyer),
 * orders with their items, changes, logs and confirmations, sorting, and the summaries computed
 * from the stored orders and payments.
 */
package com.velvelix.dnp.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvelix.dnp.backend.BackendStub.ApiError;
import com.velvelix.dnp.backend.BackendStub.J;
import com.velvelix.dnp.backend.BackendStub.Raw;
import com.velvelix.dnp.backend.BackendStub.Req;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import org.dhatim.fastexcel.Workbook;
import org.dhatim.fastexcel.Worksheet;

/**
 * Registers the buyer, order, summary and sorting routes on the given BackendStub, and each
 * handler reads and changes the shared Store, filtering every lookup by the request's tenant.
 * Creating an order builds its lines from the tenant's products, using the quoted price, and then
 * writes a creation log. Every later edit goes through change(), which saves copies of the lines
 * before and after in a History, swaps in the new lines and adds a modify log. When the other side
 * must confirm, the old lines are kept in pendingBefore, so that a rejection can put them back and
 * a confirmation can drop them. Workbench figures, goods totals and sorting lists are not stored
 * but recomputed from the orders and payments on each call. Sorting a line records its supplied
 * quantity, and once no unrejected line is left unsorted, the order's status is raised to at least
 * 3.
 */
final class OrderHandlers {
    private OrderHandlers() {}

    static void register(BackendStub b) {
        Store s = b.store;

        // ---- buyers ----

        b.get("/buyer/all", r -> {
            Boolean off = r.qBool("IsOffline");
            String kw = r.q("KeyWord");
            List<Object> out = new ArrayList<>();
            for (Store.Buyer x : s.buyers) {
                if (x.tenant != r.tenant || x.removed || x.isTempBuyer) continue;
                if (off != null && x.isOffline != off) continue;
                if (kw != null && !J.like(x.name, kw) && !J.like(x.phone, kw)) continue;
                out.add(buyerView(s, x));
            }
            return J.page(out, r.page(), r.size(10));
        });

        b.post("/offlinebuyer/createOfflineBuyer", r -> buyerView(s, newOfflineBuyer(s, r)));
        b.post("/buyer/create", r -> { newOfflineBuyer(s, r); return true; });

        b.post("/buyer/edit", r -> {
            JsonObject o = r.obj();
            Store.Buyer x = buyer(s, r, J.l(o, "id"));
            String name = J.s(o, "name");
            if (name != null) {
                if (J.blank(name)) throw new ApiError("请输入客户名称");
                for (Store.Buyer y : s.buyers) {
                    if (y != x && y.tenant == r.tenant && !y.removed && name.trim().equals(y.name)) throw new ApiError("客户已存在");
                }
                x.name = name.trim();
            }
            J.copy(x, o, "phone", "remark", "creditLimited", "status");
            return true;
        });

        b.post("/buyer/remove", r -> {
            Store.Buyer x = buyer(s, r, r.bareLong());
            if (x.isTempBuyer) throw new ApiError("临时客户不能删除");
            if (s.buyerOwed(r.tenant, x.id) > 0) throw new ApiError("该客户还有欠款，不能删除");
            x.removed = true;
            return true;
        });

        b.post("/buyer/changePriceMethod", r -> {
            JsonObject o = r.obj();
            Store.Buyer x = buyer(s, r, J.l(o, "buyerId") != null ? J.l(o, "buyerId") : J.l(o, "id"));
            Long m = J.l(o, "priceMethod");
            if (m == null || (m != 1 && m != 2)) throw new ApiError("计价方式不正确");
            x.priceMethod = m;
            return true;
        });

        b.get("/buyer/getBuyerDetail", r -> buyerDetail(s, buyer(s, r, r.qLong("buyerId"))));

        b.get("/offlinebuyer/getTempBuyer", r -> {
            for (Store.Buyer x : s.buyers) if (x.tenant == r.tenant && x.isTempBuyer) return buyerView(s, x);
            Store.Buyer t = new Store.Buyer();
            t.id = s.nextId();
            t.tenant = r.tenant;
            t.name = "临时客户";
            t.isOffline = true;
            t.isTempBuyer = true;
            t.creditLimited = 0.0;
            t.createdTime = Store.now();
            s.buyers.add(t);
            return buyerView(s, t);
        });

        b.post("/buyer/addOnlineBuyer", r -> {
            String code = r.bareString();
            if (J.blank(code)) throw new ApiError("请输入身份识别码");
            Store.OnlineIdentity id = null;
            for (Store.OnlineIdentity i : s.onlineIdentities) if (i.idCode.equalsIgnoreCase(code.trim())) id = i;
            if (id == null) throw new ApiError("身份识别码不存在");
            for (Store.Buyer x : s.buyers) {
                if (x.tenant == r.tenant && !x.removed && id.idCode.equals(x.idCode)) throw new ApiError("该采购商已添加");
            }
            Store.Buyer x = new Store.Buyer();
            x.id = s.nextId();
            x.tenant = r.tenant;
            x.name = id.name;
            x.phone = id.phone;
            x.idCode = id.idCode;
            x.isOffline = false;
            x.creditLimited = 0.0;
            x.createdTime = Store.now();
            s.buyers.add(x);
            return buyerView(s, x);
        });

        b.get("/buyer/getPurchaseSummary", r -> {
            Long buyerId = r.qLong("BuyerId");
            Map<Long, Map<String, Object>> by = new LinkedHashMap<>();
            for (Store.Order o : s.ordersOf(r.tenant)) {
                if (buyerId != null && o.buyerId != buyerId) continue;
                if (!J.inRange(o.createdTime, r.q("StartDate"), r.q("EndDate"))) continue;
                for (Store.Line l : o.items) {
                    if (l.rejected) continue;
                    Map<String, Object> m = by.computeIfAbsent(l.productId, k -> J.m("goodsName", l.goodsName,
                            "goodsUnit", l.goodsUnit, "goodsPriceUnit", l.goodsPriceUnit, "packingCapacity", l.packingCapacity,
                            "packingMinUnit", l.packingMinUnit, "stepLength", l.stepLength, "saleType", l.saleType,
                            "quantity", 0.0, "amount", 0.0));
                    m.put("quantity", Store.round((Double) m.get("quantity") + l.qty()));
                    m.put("amount", Store.round((Double) m.get("amount") + l.subtotal()));
                }
            }
            return J.page(new ArrayList<>(by.values()), r.page(), r.size(20));
        });

        // ---- orders ----

        b.post("/order/createOfflineOrder", r -> {
            JsonObject o = r.obj();
            Store.Buyer buyer = buyer(s, r, J.l(o, "buyerId"));
            List<Store.Line> lines = new ArrayList<>();
            for (JsonElement e : J.arr(o, "items")) {
                if (e.isJsonObject()) lines.add(lineFrom(s, r.tenant, buyer, e.getAsJsonObject(), null, true));
            }
            if (lines.isEmpty()) throw new ApiError("请先选择商品");
            Store.Order ord = newOrder(s, buyer, true, J.s(o, "receiptDate"), J.s(o, "remark"), lines, operator(r));
            return orderView(s, ord);
        });

        b.post("/onlineOrder/editOrder", r -> {
            JsonObject o = r.obj();
            Store.Order ord = order(s, r, J.s(o, "orderCode"));
            if (ord.sellerConfirmStatus == 1) throw new ApiError("订单有待确认的变更，请先处理");
            Store.Buyer buyer = s.buyer(r.tenant, ord.buyerId);
            List<Store.Line> lines = new ArrayList<>();
            for (JsonElement e : J.arr(o, "items")) {
                if (!e.isJsonObject()) continue;
                JsonObject it = e.getAsJsonObject();
                Long itemId = J.l(it, "orderItemId");
                Store.Line old = null;
                for (Store.Line l : ord.items) if (itemId != null && l.id == itemId) old = l;
                lines.add(lineFrom(s, r.tenant, buyer, it, old, ord.isOffline));
            }
            if (lines.isEmpty()) throw new ApiError("订单至少需要一个商品");
            if (J.s(o, "orderRemark") != null) ord.remark = J.s(o, "orderRemark");
            if (J.isDay(J.s(o, "receiptDate"))) ord.receiptDate = J.s(o, "receiptDate").substring(0, 10);
            boolean needsBuyer = !ord.isOffline && buyer != null && !buyer.isOffline;
            change(s, ord, lines, 1, needsBuyer, operator(r));
            return true;
        });

        b.post("/onlineOrder/deleteOrder", r -> {
            Store.Order ord = order(s, r, r.bareString());
            for (Store.Payment p : s.payments) {
                if (p.tenant == r.tenant && Store.effective(p) && p.allocations.containsKey(ord.code)) {
                    throw new ApiError("订单已有付款记录，不能删除");
                }
            }
            ord.deleted = true;
            return true;
        });

        b.get("/onlineOrder/getOrderDetailA", r -> detailView(s, order(s, r, r.q("orderCode"))));
        b.get("/onlineOrder/getOrderDetail", r -> detailView(s, order(s, r, r.q("orderCode"))));
        b.get("/onlineOrder/getEditableOrderDetail", r -> editableView(s, order(s, r, r.q("orderCode"))));
        b.get("/order/getOrderLogs", r -> {
            Store.Order ord = order(s, r, r.q("orderCode"));
            List<Object> out = new ArrayList<>();
            for (Store.Log l : ord.logs) out.add(logView(s, ord, l));
            return out;
        });

        b.get("/order/getChangeHistory", r -> {
            Store.Order ord = order(s, r, r.q("orderCode"));
            Long hid = r.qLong("historyId");
            Store.History h = null;
            for (Store.History x : ord.histories) if (hid == null || x.id == hid) h = x;
            if (h == null) throw new ApiError("没有变更记录");
            return historyView(s, ord, h);
        });

        b.post("/order/confirmChange", r -> {
            Store.Order ord = order(s, r, r.bareString());
            if (ord.sellerConfirmStatus != 1) throw new ApiError("该订单没有待确认的变更");
            ord.sellerConfirmStatus = 2;
            lastHistory(ord).status = 2;
            ord.pendingBefore = null;
            modifyLog(s, ord, lastHistory(ord), operator(r));
            return true;
        });

        b.post("/order/rejectChange", r -> {
            Store.Order ord = order(s, r, r.bareString());
            if (ord.sellerConfirmStatus != 1) throw new ApiError("该订单没有待确认的变更");
            ord.sellerConfirmStatus = 3;
            lastHistory(ord).status = 3;
            if (ord.pendingBefore != null) { ord.items.clear(); ord.items.addAll(ord.pendingBefore); }
            ord.pendingBefore = null;
            modifyLog(s, ord, lastHistory(ord), operator(r));
            return true;
        });

        b.post("/order/rejectOrderItem", r -> {
            JsonObject o = r.obj();
            Store.Order ord = order(s, r, J.s(o, "orderCode"));
            Long id = J.l(o, "orderItemId");
            Store.Line line = null;
            for (Store.Line l : ord.items) if (id != null && l.id == id) line = l;
            if (line == null) throw new ApiError("订单商品不存在");
            if (line.rejected) throw new ApiError("该商品已拒绝");
            List<Store.Line> after = copy(ord.items);
            for (Store.Line l : after) if (l.id == line.id) l.rejected = true;
            Store.Buyer buyer = s.buyer(r.tenant, ord.buyerId);
            change(s, ord, after, 1, !ord.isOffline && buyer != null && !buyer.isOffline, operator(r));
            return true;
        });

        b.get("/order/getWaitConfirmOrders", r -> waitConfirm(s, r, true));
        b.get("/order/getWaitBuyerConfirmOrders", r -> waitConfirm(s, r, false));

        b.get("/onlineOrder/getPage", r -> {
            Long buyerId = r.qLong("BuyerId"), pay = r.qLong("PayStatus");
            Boolean off = r.qBool("IsOffline");
            String kw = r.q("KeyWord");
            List<Object> out = new ArrayList<>();
            for (Store.Order o : newestFirst(s.ordersOf(r.tenant))) {
                if (buyerId != null && o.buyerId != buyerId) continue;
                if (off != null && o.isOffline != off) continue;
                if (!J.inRange(o.createdTime, r.q("StartDate"), r.q("EndDate"))) continue;
                if (pay != null && payStatus(s, o) != pay) continue;
                if (kw != null && !J.like(o.code, kw) && !J.like(o.buyerName, kw) && !anyGoods(o, kw)) continue;
                out.add(orderView(s, o));
            }
            return J.page(out, r.page(), r.size(20));
        });

        // ---- summaries ----

        b.get("/workBench/summary", r -> {
            boolean off = Boolean.TRUE.equals(r.qBool("isOffline"));
            LocalDate today = LocalDate.now();
            String d0 = today.toString(), d1 = today.minusDays(1).toString(), month = d0.substring(0, 7);
            double todaySale = 0, todayOwed = 0, ySale = 0, mSale = 0, owed = 0;
            long todayCount = 0, yCount = 0, mCount = 0;
            Set<Long> customers = new LinkedHashSet<>(), goods = new LinkedHashSet<>();
            for (Store.Order o : s.ordersOf(r.tenant)) {
                if (o.isOffline != off) continue;
                double amt = s.orderAmount(o), ow = s.owed(o);
                String d = day(o.createdTime);
                owed += ow;
                if (d.equals(d0)) {
                    todayCount++; todaySale += amt; todayOwed += ow;
                    customers.add(o.buyerId);
                    for (Store.Line l : o.items) if (!l.rejected) goods.add(l.productId);
                }
                if (d.equals(d1)) { yCount++; ySale += amt; }
                if (d.startsWith(month)) { mCount++; mSale += amt; }
            }
            double todayPaid = 0;
            for (Store.Payment p : s.payments) {
                if (p.tenant != r.tenant || !Store.effective(p) || !day(p.createdTime).equals(d0)) continue;
                for (Map.Entry<String, double[]> a : p.allocations.entrySet()) {
                    Store.Order o = s.order(r.tenant, a.getKey());
                    if (o != null && o.isOffline == off) todayPaid += a.getValue()[0];
                }
            }
            return J.m("monthlyOrderCount", (double) mCount, "monthlySaleAmount", Store.round(mSale),
                    "owedAmount", Store.round(owed), "yesterdayOrderCount", (double) yCount,
                    "yesterdaySaleAmount", Store.round(ySale),
                    "today", J.m("customerCount", (long) customers.size(), "goodsTypeCount", (long) goods.size(),
                            "orderCount", todayCount, "owedAmount", Store.round(todayOwed),
                            "paidAmount", Store.round(todayPaid), "saleAmount", Store.round(todaySale)));
        });

        b.get("/workBench/summary7", r -> {
            boolean off = Boolean.TRUE.equals(r.qBool("isOffline"));
            List<Object> sale = new ArrayList<>(), owed = new ArrayList<>();
            for (int i = 6; i >= 0; i--) {
                String d = LocalDate.now().minusDays(i).toString();
                double a = 0, w = 0;
                for (Store.Order o : s.ordersOf(r.tenant)) {
                    if (o.isOffline != off || !day(o.createdTime).equals(d)) continue;
                    a += s.orderAmount(o);
                    w += s.owed(o);
                }
                sale.add(J.m("date", d, "amount", Store.round(a)));
                owed.add(J.m("date", d, "amount", Store.round(w)));
            }
            return J.m("saleAmounts", sale, "owedAmounts", owed);
        });

        b.get("/onlineOrder/goodsSummary", r -> goodsSummary(s, r));

        b.get("/onlineOrder/exportGoodsSummary", r -> {
            List<Object[]> rows = new ArrayList<>();
            rows.add(new Object[]{"商品", "销售方式", "下单量", "下单单位", "实供量", "计价单位", "单价", "金额", "订单数"});
            for (Map<String, Object> m : goodsSummary(s, r)) {
                rows.add(new Object[]{m.get("goodsName"), saleTypeName(((Number) m.get("saleType")).longValue()),
                        m.get("bookingNum"), m.get("goodsUnit"), m.get("centBasketNum"), m.get("goodsPriceUnit"),
                        m.get("price"), m.get("amount"), m.get("orderCount")});
            }
            ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
            try (Workbook book = new Workbook(xlsx, "dnp", "1.0")) {
                Worksheet sheet = book.newWorksheet("商品汇总");
                for (int i = 0; i < rows.size(); i++) {
                    for (int c = 0; c < rows.get(i).length; c++) {
                        Object v = rows.get(i)[c];
                        if (v instanceof Number n) sheet.value(i, c, n);
                        else if (v != null) sheet.value(i, c, v.toString());
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return new Raw(xlsx.toByteArray(), "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "goodsSummary.xlsx");
        });

        // ---- sorting (online orders) ----

        b.get("/onlineOrder/getWaitSortedOrders", r -> sortOrders(s, r, r.qLong("buyerId")));
        b.get("/onlineOrder/getWaitGroupSortedOrders", r -> sortOrders(s, r, null));

        b.get("/onlineOrder/getWaitGroupSortBuyer", r -> sortBuyers(s, r.tenant, null));
        b.get("/onlineOrder/getWaitSortBuyer", r -> sortBuyers(s, r.tenant, r.q("receiptDate")));

        b.get("/onlineOrder/getWaitSortBuyerCustomer", r -> {
            Map<String, Object> seen = new LinkedHashMap<>();
            for (Store.Order o : sortable(s, r.tenant, r.q("receiptDate"))) {
                if (r.qLong("buyerId") != null && o.buyerId != r.qLong("buyerId")) continue;
                long cid = o.customerId == null ? o.buyerId : o.customerId;
                seen.putIfAbsent(o.buyerId + "/" + cid, J.m("buyerId", o.buyerId, "buyerName", o.buyerName,
                        "customerId", cid, "customerName", o.customerName == null ? o.buyerName : o.customerName,
                        "customerType", o.customerType));
            }
            return new ArrayList<>(seen.values());
        });

        BackendStub.Handler byBuyer = r -> sortLines(s, r, null);
        b.get("/onlineOrder/getWaitSortGoodsByBuyer1", byBuyer);
        b.get("/onlineOrder/getWaitSortGoodsByBuyer", byBuyer);
        BackendStub.Handler byCustomer = r -> sortLines(s, r, r.qLong("customerId"));
        b.get("/onlineOrder/getWaitSortGoodsByBuyerCustomer1", byCustomer);
        b.get("/onlineOrder/getWaitSortGoodsByBuyerCustomer", byCustomer);

        b.get("/onlineOrder/getWaitSortGoodsSummary", r -> {
            Map<Long, Map<String, Object>> by = new LinkedHashMap<>();
            for (Store.Order o : sortable(s, r.tenant, r.q("receiptDate"))) {
                for (Store.Line l : o.items) {
                    if (l.rejected || !J.like(l.goodsName, r.q("goodsName"))) continue;
                    Map<String, Object> m = by.computeIfAbsent(l.productId, k -> J.m("productId", l.productId,
                            "goodsName", l.goodsName, "isTemp", l.isTemp, "orderCode", o.code, "total", 0L,
                            "sortedCount", 0L, "isSorted", true));
                    m.put("total", (Long) m.get("total") + 1);
                    if (l.sorted) m.put("sortedCount", (Long) m.get("sortedCount") + 1);
                    else m.put("isSorted", false);
                }
            }
            return new ArrayList<>(by.values());
        });

        b.get("/onlineOrder/selectedGoodsDetail", r -> {
            Long pid = r.qLong("productId");
            List<Object> out = new ArrayList<>();
            for (Store.Order o : sortable(s, r.tenant, r.q("receiptDate"))) {
                for (Store.Line l : o.items) if (!l.rejected && pid != null && l.productId == pid) out.add(lineView(s, o, l));
            }
            return out;
        });

        BackendStub.Handler sort = r -> { sortLine(s, r, false); return true; };
        b.post("/onlineOrder/sorting1", sort);
        b.post("/onlineOrder/sorting", sort);
        BackendStub.Handler tempSort = r -> { sortLine(s, r, true); return true; };
        b.post("/onlineOrder/tempSorting1", tempSort);
        b.post("/onlineOrder/tempSorting", tempSort);
    }

    // ---- buyers ----

    private static Store.Buyer buyer(Store s, Req r, Long id) {
        Store.Buyer x = s.buyer(r.tenant, id);
        if (x == null) throw new ApiError("客户不存在");
        return x;
    }

    private static Store.Buyer newOfflineBuyer(Store s, Req r) {
        JsonObject o = r.obj();
        String name = J.s(o, "name");
        if (J.blank(name)) throw new ApiError("请输入客户名称");
        for (Store.Buyer y : s.buyers) {
            if (y.tenant == r.tenant && !y.removed && name.trim().equals(y.name)) throw new ApiError("客户已存在");
        }
        Store.Buyer x = new Store.Buyer();
        x.id = s.nextId();
        x.tenant = r.tenant;
        x.name = name.trim();
        x.phone = J.s(o, "phone");
        x.remark = J.s(o, "remark");
        x.creditLimited = J.d(o, "creditLimited") == null ? 0.0 : J.d(o, "creditLimited");
        x.status = J.l(o, "status") == null ? 1 : J.l(o, "status");
        x.isOffline = true;
        x.createdTime = Store.now();
        s.buyers.add(x);
        return x;
    }

    private static final String[] BUYER = {"id", "name", "phone", "remark", "idCode", "creditLimited",
            "isOffline", "status"};

    /** BuyerModel. */
    static Map<String, Object> buyerView(Store s, Store.Buyer x) {
        Map<String, Object> m = J.fields(x, BUYER);
        m.put("isTempBuyer", x.isTempBuyer);
        m.put("isBillSecurity", false);
        m.put("owedAmount", s.buyerOwed(x.tenant, x.id));
        return m;
    }

    private static Map<String, Object> buyerDetail(Store s, Store.Buyer x) {
        List<Store.Order> os = s.ordersOfBuyer(x.tenant, x.id);
        double total = 0, owed = 0, unsigned = 0;
        long owedCount = 0;
        String oldestOwed = null, lastOrder = null;
        for (Store.Order o : os) {
            total += s.orderAmount(o);
            double w = s.owed(o);
            if (w > 0) {
                owed += w;
                owedCount++;
                if (oldestOwed == null || o.createdTime.compareTo(oldestOwed) < 0) oldestOwed = o.createdTime;
            }
            if (o.buyerConfirmStatus == 1) unsigned += s.orderAmount(o);
            if (lastOrder == null || o.createdTime.compareTo(lastOrder) > 0) lastOrder = o.createdTime;
        }
        Store.Payment last = null;
        for (Store.Payment p : s.payments) {
            if (p.tenant == x.tenant && p.buyerId == x.id && Store.effective(p)) last = p;
        }
        long owedDays = oldestOwed == null ? 0 : daysSince(oldestOwed);
        Map<String, Object> m = J.fields(x, BUYER);
        m.putAll(J.m("isBillSecurity", false, "priceMethod", x.priceMethod, "balance", 0.0,
                "unsignedAmount", Store.round(unsigned), "owedDays", owedDays, "longestOwedDays", owedDays,
                "noOrderDays", daysSince(lastOrder == null ? x.createdTime : lastOrder),
                "orderAmount", J.m("main", String.valueOf(Store.round(total)), "sub", String.valueOf(os.size())),
                "owedAmount", J.m("main", String.valueOf(Store.round(owed)), "sub", String.valueOf(owedCount)),
                "lastPayRecord", last == null ? null : J.m("main", last.createdTime, "sub", String.valueOf(last.paidAmount))));
        return m;
    }

    // ---- orders ----

    private static Store.Order order(Store s, Req r, String code) {
        Store.Order o = s.order(r.tenant, code == null ? null : code.trim());
        if (o == null) throw new ApiError("订单不存在");
        return o;
    }

    static String operator(Req r) {
        return r.user == null ? null : r.user.name != null ? r.user.name : r.user.account;
    }

    /** A line from an OrderItem body {bookingNum, centBasketNum, orderItemId, price, productId, quotItemId, remark}. */
    private static Store.Line lineFrom(Store s, long tenant, Store.Buyer buyer, JsonObject it, Store.Line old, boolean weighed) {
        Store.Line l = old != null ? old.copy() : new Store.Line();
        Long pid = J.l(it, "productId");
        if (old == null || (pid != null && pid != old.productId)) {
            Store.Product p = s.product(tenant, pid);
            if (p == null) throw new ApiError("商品不存在");
            if (old == null) l.id = s.nextId();
            fromProduct(s, tenant, buyer, l, p);
        }
        Double booking = J.d(it, "bookingNum");
        if (booking != null) l.bookingNum = booking;
        if (l.bookingNum == null || l.bookingNum <= 0) throw new ApiError("商品数量必须大于0");
        if (l.originalBookingNum == null) l.originalBookingNum = l.bookingNum;
        Double price = J.d(it, "price");
        if (price != null) {
            if (price < 0) throw new ApiError("价格不能小于0");
            l.price = price;
        }
        Double weight = J.d(it, "centBasketNum");
        if (weighed) {
            l.centBasketNum = weight != null ? weight : l.bookingNum;
            l.sorted = true;
        } else if (weight != null && l.sorted) {
            l.centBasketNum = weight;
        }
        if (J.l(it, "quotItemId") != null) l.quotItemId = J.l(it, "quotItemId");
        if (J.s(it, "remark") != null) l.remark = J.s(it, "remark");
        return l;
    }

    private static void fromProduct(Store s, long tenant, Store.Buyer buyer, Store.Line l, Store.Product p) {
        l.productId = p.id;
        l.goodsName = p.goodsName;
        l.goodsUnit = p.goodsUnit;
        l.goodsPriceUnit = p.goodsPriceUnit;
        l.packingMinUnit = p.packingMinUnit;
        l.packingCapacity = p.packingCapacity;
        l.saleType = p.saleType;
        l.stepLength = p.stepLength;
        l.originalGoodsUnit = p.goodsUnit;
        l.sellerProductId = String.valueOf(p.id);
        Object price = GoodsHandlers.quotProduct(s, tenant, buyer == null ? null : buyer.id, p).get("price");
        l.price = price == null ? 0 : ((Number) price).doubleValue();
    }

    private static Store.Order newOrder(Store s, Store.Buyer buyer, boolean offline, String receiptDate, String remark,
                                        List<Store.Line> lines, String operator) {
        Store.Order o = new Store.Order();
        o.id = s.nextId();
        o.tenant = buyer.tenant;
        o.code = (offline ? "XX" : "XS") + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + o.id;
        o.buyerId = buyer.id;
        o.buyerName = buyer.name;
        o.isOffline = offline;
        o.receiptDate = J.isDay(receiptDate) ? receiptDate.substring(0, 10) : Store.today();
        o.remark = remark;
        o.createdTime = o.updatedTime = Store.now();
        o.orderStatus = 2;
        o.items.addAll(lines);
        s.orders.add(o);
        Store.Log log = new Store.Log();
        log.id = s.nextId();
        log.logType = 1;
        log.createdTime = o.createdTime;
        log.operator = operator;
        log.orderAmount = s.orderAmount(o);
        o.logs.add(log);
        return o;
    }

    private static List<Store.Line> copy(List<Store.Line> ls) {
        List<Store.Line> r = new ArrayList<>();
        for (Store.Line l : ls) r.add(l.copy());
        return r;
    }

    /** Replaces an order's items, keeps the change in its history and logs it. */
    private static void change(Store s, Store.Order o, List<Store.Line> after, long type, boolean needsConfirm, String operator) {
        Store.History h = new Store.History();
        h.id = s.nextId();
        h.historyType = type;
        h.createdTime = Store.now();
        h.operator = operator;
        h.before = copy(o.items);
        h.beforeAmount = s.orderAmount(o);
        o.items.clear();
        o.items.addAll(after);
        h.after = copy(after);
        h.afterAmount = s.orderAmount(o);
        h.status = needsConfirm ? 1 : 0;
        if (needsConfirm) {
            o.pendingBefore = h.before;
            if (type == 1) o.buyerConfirmStatus = h.buyerConfirmStatus = 1;
            else o.sellerConfirmStatus = h.sellerConfirmStatus = 1;
        }
        o.histories.add(h);
        o.updatedTime = h.createdTime;
        modifyLog(s, o, h, operator);
    }

    private static void modifyLog(Store s, Store.Order o, Store.History h, String operator) {
        Store.Log log = new Store.Log();
        log.id = s.nextId();
        log.logType = 2;
        log.createdTime = Store.now();
        log.operator = operator;
        log.historyId = h.id;
        log.orderAmount = s.orderAmount(o);
        o.logs.add(log);
    }

    private static Store.History lastHistory(Store.Order o) {
        return o.histories.get(o.histories.size() - 1);
    }

    static long payStatus(Store s, Store.Order o) { return s.owed(o) > 0 ? 1 : 3; }

    private static boolean anyGoods(Store.Order o, String kw) {
        for (Store.Line l : o.items) if (J.like(l.goodsName, kw)) return true;
        return false;
    }

    private static List<Store.Order> newestFirst(List<Store.Order> os) {
        os.sort(Comparator.comparingLong((Store.Order o) -> o.id).reversed());
        return os;
    }

    private static List<String> goodsNames(Store.Order o) {
        List<String> r = new ArrayList<>();
        for (Store.Line l : o.items) if (!l.rejected) r.add(l.goodsName);
        return r;
    }

    /** OrderModel. */
    static Map<String, Object> orderView(Store s, Store.Order o) {
        double[] st = s.settled(o);
        return J.m("orderId", o.id, "orderCode", o.code, "buyerId", o.buyerId, "buyerName", o.buyerName,
                "amount", s.orderAmount(o), "paidAmount", st[0], "owedAmount", s.owed(o),
                "payStatus", payStatus(s, o), "goodsCount", (long) goodsNames(o).size(), "goodsNames", goodsNames(o),
                "createdTime", o.createdTime, "receiptDate", o.receiptDate, "remark", o.remark);
    }

    /** OrderItemModel for one line. */
    static Map<String, Object> lineView(Store s, Store.Order o, Store.Line l) {
        Store.Product p = s.product(o.tenant, l.productId);
        Store.Buyer b = s.buyer(o.tenant, o.buyerId);
        Map<String, Object> m = J.m("orderItemId", l.id, "orderItemIds", List.of(l.id), "orderId", o.id,
                "orderCode", o.code, "buyerId", o.buyerId, "buyerName", o.buyerName, "buyerShortName", o.buyerName,
                "receiptDate", o.receiptDate, "productId", l.productId, "goodsName", l.goodsName,
                "goodsUnit", l.goodsUnit, "goodsPriceUnit", l.goodsPriceUnit, "packingCapacity", l.packingCapacity,
                "packingMinUnit", l.packingMinUnit, "saleType", (int) l.saleType, "saleTypeName", saleTypeName(l.saleType),
                "stepLength", l.stepLength, "price", l.price, "lastPrice", l.price, "bookingNum", l.bookingNum,
                "centBasketNum", l.centBasketNum == null ? 0.0 : l.centBasketNum, "originalBookingNum", l.originalBookingNum,
                "originalGoodsUnit", l.originalGoodsUnit, "subTotal", l.subtotal(),
                "subTotal1", Store.round((l.bookingNum == null ? 0 : l.bookingNum) * l.stepLength * l.price),
                "remark", l.remark, "sorted", l.sorted, "sortingState", l.sorted ? 1L : 0L, "isTemp", l.isTemp,
                "sellerProductId", l.sellerProductId, "formalOrderItemId", l.formalOrderItemId,
                "customerId", o.customerId == null ? o.buyerId : o.customerId,
                "customerName", o.customerName == null ? o.buyerName : o.customerName,
                "customerType", o.customerType, "isSplit", o.customerId != null);
        if (p != null) {
            m.putAll(J.m("brand", p.brand, "origin", p.origin, "specs", p.specs, "goodsContent", p.goodsContent,
                    "productTypeId1", p.typeId1, "productTypeId2", p.typeId2, "productTypeId3", p.typeId3,
                    "productTypeTitle1", p.typeTitle1, "productTypeTitle2", p.typeTitle2, "productTypeTitle3", p.typeTitle3));
        }
        if (b != null && b.phone != null) m.put("buyerTel", b.phone);
        return m;
    }

    /** SortOrderDetailModel. */
    private static Map<String, Object> detailView(Store s, Store.Order o) {
        Store.Buyer b = s.buyer(o.tenant, o.buyerId);
        Store.Shop sh = s.shopOf(o.tenant);
        List<Object> items = new ArrayList<>();
        for (Store.Line l : o.items) if (!l.rejected) items.add(lineView(s, o, l));
        double[] st = s.settled(o);
        Map<String, Object> m = J.m("orderId", o.id, "orderCode", o.code, "buyerId", o.buyerId,
                "buyerName", o.buyerName, "buyerTel", b == null ? null : b.phone, "createdTime", o.createdTime,
                "receiptDate", o.receiptDate, "remark", o.remark, "isOffline", o.isOffline, "items", items,
                "diffList", o.histories.isEmpty() || lastHistory(o).status == 3 ? null : diff(lastHistory(o)),
                "orderAmount", s.orderAmount(o), "paiedAmount", st[0], "owedAmount", s.owed(o),
                "centBasketAmount", 0.0, "payStatus", payStatus(s, o), "orderStatus", o.orderStatus,
                "sellerConfirmStatus", o.sellerConfirmStatus, "buyerConfirmStatus", o.buyerConfirmStatus);
        if (sh != null) {
            m.putAll(J.m("provinceId", sh.provinceId, "provinceName", sh.provinceName, "cityId", sh.cityId,
                    "cityName", sh.cityName, "countyId", sh.countyId, "countyName", sh.countyName, "street", sh.street));
        }
        return m;
    }

    /** EditableOrderDetailModel: the order with its lines as QuotProductModel. */
    private static Map<String, Object> editableView(Store s, Store.Order o) {
        List<Object> items = new ArrayList<>();
        for (Store.Line l : o.items) {
            if (l.rejected) continue;
            Store.Product p = s.product(o.tenant, l.productId);
            Map<String, Object> m = p != null ? GoodsHandlers.quotProduct(s, o.tenant, o.buyerId, p) : new LinkedHashMap<>();
            m.putAll(J.m("productId", l.productId, "goodsName", l.goodsName, "productName", l.goodsName,
                    "goodsUnit", l.goodsUnit, "goodsPriceUnit", l.goodsPriceUnit, "saleType", l.saleType,
                    "stepLength", l.stepLength, "price", l.price, "resalePrice", l.price,
                    "bookingNum", l.bookingNum, "centBasketNum", l.centBasketNum == null ? 0.0 : l.centBasketNum,
                    "orderItemId", l.id, "quotItemId", l.quotItemId, "remark", l.remark == null ? "" : l.remark,
                    "orderStatus", o.orderStatus, "buyerId", o.buyerId, "isOutoffQuot", false));
            items.add(m);
        }
        Store.Buyer b = s.buyer(o.tenant, o.buyerId);
        String paidTime = null;
        for (Store.Payment p : s.payments) {
            if (p.tenant == o.tenant && Store.effective(p) && p.allocations.containsKey(o.code)) paidTime = p.createdTime;
        }
        return J.m("orderCode", o.code, "buyerId", o.buyerId, "buyerName", o.buyerName,
                "buyerTel", b == null ? null : b.phone, "createdTime", o.createdTime, "receiptDate", o.receiptDate,
                "orderRemark", o.remark, "amount", s.orderAmount(o), "paidAmount", s.settled(o)[0],
                "paidTime", paidTime, "orderStatus", o.orderStatus, "sellerConfirmStatus", o.sellerConfirmStatus,
                "buyerConfirmStatus", o.buyerConfirmStatus, "items", items);
    }

    private static Map<String, Object> logView(Store s, Store.Order o, Store.Log l) {
        Map<String, Object> m = J.m("createdTime", l.createdTime, "logType", l.logType, "operator", l.operator,
                "orderCode", o.code, "orderType", o.isOffline ? 1L : 2L);
        if (l.logType == 1) m.put("create", J.m("historyId", l.historyId, "orderAmount", l.orderAmount));
        if (l.logType == 2) {
            Store.History h = new Store.History();
            for (Store.History x : o.histories) if (l.historyId != null && x.id == l.historyId) h = x;
            m.put("modify", J.m("historyId", l.historyId, "orderAmount", l.orderAmount, "centBasketAmount", 0.0,
                    "status", (int) h.status, "sellerConfirmStatus", h.sellerConfirmStatus,
                    "buyerConfirmStatus", h.buyerConfirmStatus));
        }
        if (l.logType == 4) {
            Store.Payment p = s.payment(o.tenant, l.paymentId);
            m.put("pay", J.m("paymentId", l.paymentId, "payAmount", l.payAmount, "discountAmount", l.discountAmount,
                    "orderAmount", l.orderAmount, "receivableAmount", l.receivableAmount,
                    "sellerConfirmStatus", p == null ? l.sellerConfirmStatus : p.sellerConfirmStatus,
                    "buyerConfirmStatus", p == null ? l.buyerConfirmStatus : p.buyerConfirmStatus,
                    "paymentCredentials", p == null ? new ArrayList<>() : new ArrayList<>(p.credentials)));
        }
        return m;
    }

    /** SupplierOrderItem rows of a change: changeType 0 unchanged, 1 added, 2 changed, 3 removed. */
    private static List<Object> diff(Store.History h) {
        List<Object> out = new ArrayList<>();
        for (Store.Line a : h.after) {
            Store.Line b = null;
            for (Store.Line x : h.before) if (x.id == a.id) b = x;
            if (b == null && !a.rejected) out.add(supplierItem(a, null, 1));
            else if (b != null && (a.rejected && !b.rejected)) out.add(supplierItem(a, b, 3));
            else if (b != null && (!Objects.equals(a.bookingNum, b.bookingNum) || a.price != b.price
                    || !Objects.equals(a.centBasketNum, b.centBasketNum))) out.add(supplierItem(a, b, 2));
            else if (b != null && !a.rejected) out.add(supplierItem(a, null, 0));
        }
        for (Store.Line b : h.before) {
            boolean gone = true;
            for (Store.Line x : h.after) gone &= x.id != b.id;
            if (gone) out.add(supplierItem(b, b, 3));
        }
        return out;
    }

    private static Map<String, Object> supplierItem(Store.Line l, Store.Line before, long changeType) {
        Map<String, Object> m = J.m("id", l.id, "productId", l.productId, "goodsName", l.goodsName,
                "goodsUnit", l.goodsUnit, "goodsPriceUnit", l.goodsPriceUnit, "saleType", l.saleType,
                "saleTypeName", saleTypeName(l.saleType), "stepLength", l.stepLength, "bookingNum", l.bookingNum,
                "centBasketNum", l.centBasketNum == null ? 0.0 : l.centBasketNum, "sellPrice", l.price, "totalSellPrice", l.subtotal(),
                "centBasketTotalAmount", l.subtotal(), "brokenNum", 0.0, "productRemark", l.remark, "changeType", changeType);
        // Only the values that changed carry a record.
        if (before != null && !Objects.equals(before.bookingNum, l.bookingNum)) {
            m.put("bookingNumChange", J.m("before", before.bookingNum, "after", l.bookingNum));
        }
        if (before != null && before.price != l.price) m.put("priceChange", J.m("before", before.price, "after", l.price));
        if (before != null && !Objects.equals(before.centBasketNum, l.centBasketNum)) {
            m.put("centBasketNumChange", J.m("before", before.centBasketNum, "after", l.centBasketNum));
        }
        return m;
    }

    private static Map<String, Object> supplierOrder(Store.Order o, List<Store.Line> lines, double amount, long status) {
        List<Object> items = new ArrayList<>();
        for (Store.Line l : lines) if (!l.rejected) items.add(supplierItem(l, null, 0));
        return J.m("orderCode", o.code, "orderItems", items, "orderRemark", o.remark, "orderStatus", o.orderStatus,
                "payAmount", amount, "additionAmount", 0.0, "centBasketAmount", 0.0, "payStatus", status,
                "sellerConfirmStatus", o.sellerConfirmStatus, "buyerConfirmStatus", o.buyerConfirmStatus);
    }

    private static Map<String, Object> historyView(Store s, Store.Order o, Store.History h) {
        long pay = payStatus(s, o);
        return J.m("orderCode", o.code, "historyType", h.historyType, "status", h.status,
                "beforeChange", supplierOrder(o, h.before, h.beforeAmount, pay),
                "afterChange", supplierOrder(o, h.after, h.afterAmount, pay), "diffList", diff(h));
    }

    private static List<Object> waitConfirm(Store s, Req r, boolean seller) {
        List<Object> out = new ArrayList<>();
        String date = r.q("receiptDate"), kw = r.q("keyword");
        for (Store.Order o : newestFirst(s.ordersOf(r.tenant))) {
            long st = seller ? o.sellerConfirmStatus : o.buyerConfirmStatus;
            if (st == 0) continue;
            if (J.isDay(date) && !J.inRange(o.receiptDate, date, date)) continue;
            if (kw != null && !J.like(o.buyerName, kw) && !J.like(o.code, kw)) continue;
            double[] set = s.settled(o);
            out.add(J.m("orderCode", o.code, "buyerId", o.buyerId, "buyerName", o.buyerName,
                    "createdTime", o.createdTime, "receiptDate", o.receiptDate, "orderRemark", o.remark,
                    "amount", s.orderAmount(o), "paidAmount", set[0], "owedAmount", s.owed(o),
                    "goodsNames", goodsNames(o), "orderStatus", o.orderStatus,
                    "sellerConfirmStatus", o.sellerConfirmStatus, "buyerConfirmStatus", o.buyerConfirmStatus));
        }
        return out;
    }

    private static List<Map<String, Object>> goodsSummary(Store s, Req r) {
        Map<Long, Map<String, Object>> by = new LinkedHashMap<>();
        Map<Long, Set<Long>> ordersBy = new LinkedHashMap<>();
        for (Store.Order o : s.ordersOf(r.tenant)) {
            if (o.isOffline || !J.inRange(o.createdTime, r.q("startDate"), r.q("endDate"))) continue;
            for (Store.Line l : o.items) {
                if (l.rejected || !J.like(l.goodsName, r.q("goodsName"))) continue;
                Map<String, Object> m = by.computeIfAbsent(l.productId, k -> J.m("productId", l.productId,
                        "goodsName", l.goodsName, "goodsUnit", l.goodsUnit, "goodsPriceUnit", l.goodsPriceUnit,
                        "packingCapacity", l.packingCapacity, "packingMinUnit", l.packingMinUnit,
                        "stepLength", l.stepLength, "saleType", (int) l.saleType, "originalGoodsUnit", l.originalGoodsUnit,
                        "bookingNum", 0.0, "originalBookingNum", 0.0, "centBasketNum", 0.0, "amount", 0.0, "sortedCount", 0L));
                m.put("bookingNum", Store.round((Double) m.get("bookingNum") + (l.bookingNum == null ? 0 : l.bookingNum)));
                m.put("originalBookingNum", Store.round((Double) m.get("originalBookingNum")
                        + (l.originalBookingNum == null ? 0 : l.originalBookingNum)));
                m.put("centBasketNum", Store.round((Double) m.get("centBasketNum") + l.qty()));
                m.put("amount", Store.round((Double) m.get("amount") + l.subtotal()));
                if (l.sorted) m.put("sortedCount", (Long) m.get("sortedCount") + 1);
                ordersBy.computeIfAbsent(l.productId, k -> new LinkedHashSet<>()).add(o.id);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        by.forEach((pid, m) -> {
            double q = (Double) m.get("centBasketNum") * ((Number) m.get("stepLength")).doubleValue();
            m.put("price", q == 0 ? 0.0 : Store.round((Double) m.get("amount") / q));
            m.put("orderCount", (long) ordersBy.get(pid).size());
            out.add(m);
        });
        return out;
    }

    // ---- sorting ----

    /** Online orders (not yet done) whose receipt date is the given day, or all when no day is given. */
    private static List<Store.Order> sortable(Store s, long tenant, String receiptDate) {
        List<Store.Order> r = new ArrayList<>();
        for (Store.Order o : s.ordersOf(tenant)) {
            if (o.isOffline || o.orderStatus >= 4) continue;
            if (J.isDay(receiptDate) && !J.inRange(o.receiptDate, receiptDate, receiptDate)) continue;
            r.add(o);
        }
        return r;
    }

    private static boolean unsorted(Store.Order o) {
        for (Store.Line l : o.items) if (!l.rejected && !l.sorted) return true;
        return false;
    }

    private static List<Object> sortOrders(Store s, Req r, Long buyerId) {
        List<Object> out = new ArrayList<>();
        String kw = r.q("KeyWord");
        for (Store.Order o : sortable(s, r.tenant, null)) {
            if (!unsorted(o) || (buyerId != null && o.buyerId != buyerId)) continue;
            if (kw != null && !J.like(o.buyerName, kw) && !J.like(o.code, kw) && !anyGoods(o, kw)) continue;
            long count = 0, sorted = 0;
            boolean temp = false;
            for (Store.Line l : o.items) {
                if (l.rejected) continue;
                count++;
                if (l.sorted) sorted++;
                temp |= l.isTemp;
            }
            out.add(J.m("orderId", o.id, "orderCode", o.code, "buyerName", o.buyerName, "createdTime", o.createdTime,
                    "updatedTime", o.updatedTime, "receiptDate", o.receiptDate, "itemCount", count,
                    "sortedCount", sorted, "isSorted", sorted == count, "isTemp", temp));
        }
        return out;
    }

    private static List<Object> sortBuyers(Store s, long tenant, String receiptDate) {
        Map<Long, Map<String, Object>> seen = new LinkedHashMap<>();
        for (Store.Order o : sortable(s, tenant, receiptDate)) {
            if (!unsorted(o)) continue;
            Map<String, Object> m = seen.computeIfAbsent(o.buyerId, k -> J.m("buyerId", o.buyerId, "buyerName", o.buyerName, "isSplit", false));
            // A buyer whose orders are placed for its customers is split: it is sorted customer by customer.
            if (o.customerId != null) m.put("isSplit", true);
        }
        return new ArrayList<>(seen.values());
    }

    private static List<Object> sortLines(Store s, Req r, Long customerId) {
        Long buyerId = r.qLong("buyerId");
        List<Object> out = new ArrayList<>();
        for (Store.Order o : sortable(s, r.tenant, r.q("receiptDate"))) {
            if (buyerId != null && o.buyerId != buyerId) continue;
            long cid = o.customerId == null ? o.buyerId : o.customerId;
            if (customerId != null && cid != customerId) continue;
            for (Store.Line l : o.items) if (!l.rejected) out.add(lineView(s, o, l));
        }
        return out;
    }

    private static void sortLine(Store s, Req r, boolean temp) {
        JsonObject o = r.obj();
        Long id = J.l(o, "orderItemId");
        Store.Order ord = null;
        Store.Line line = null;
        for (Store.Order x : s.ordersOf(r.tenant)) {
            for (Store.Line l : x.items) if (id != null && l.id == id) { ord = x; line = l; }
        }
        if (line == null) throw new ApiError("订单商品不存在");
        if (line.rejected) throw new ApiError("该商品已拒绝，不能分拣");
        Double qty = J.d(o, "quantity");
        if (qty == null || qty <= 0) throw new ApiError("请输入正确的实供数量");
        Double price = J.d(o, "price");
        if (price != null && price < 0) throw new ApiError("价格不能小于0");
        if (temp) {
            Store.Product p = s.product(r.tenant, J.toLong(J.s(o, "sellerProductId")));
            if (p != null) {
                line.sellerProductId = String.valueOf(p.id);
                line.goodsPriceUnit = p.goodsPriceUnit;
                line.stepLength = p.stepLength;
                line.saleType = p.saleType;
            }
            line.formalOrderItemId = line.id;
        }
        line.centBasketNum = qty;
        if (price != null) line.price = price;
        line.sorted = true;
        if (!unsorted(ord)) ord.orderStatus = Math.max(ord.orderStatus, 3);
        ord.updatedTime = Store.now();
    }

    // ---- the buyer's side (called from BackendStub's test helpers) ----

    static String placeOnline(Store s, long buyerId, String receiptDate, String remark, List<Map<String, Object>> items) {
        Store.Buyer buyer = null;
        for (Store.Buyer x : s.buyers) if (x.id == buyerId && !x.removed) buyer = x;
        if (buyer == null) throw new IllegalArgumentException("no buyer " + buyerId);
        List<Store.Line> lines = new ArrayList<>();
        for (Map<String, Object> it : items) {
            JsonObject o = BackendStub.GSON.toJsonTree(it).getAsJsonObject();
            Store.Line l = lineFrom(s, buyer.tenant, buyer, o, null, false);
            l.centBasketNum = null;
            l.sorted = false;
            lines.add(l);
        }
        Store.Order o = newOrder(s, buyer, false, receiptDate, remark, lines, buyer.name);
        return o.code;
    }

    static void buyerChange(Store s, Store.Order o, Map<Long, Double> booking) {
        List<Store.Line> after = copy(o.items);
        for (Store.Line l : after) {
            Double v = booking.get(l.productId);
            if (v != null) { l.bookingNum = v; if (!l.sorted) l.centBasketNum = null; }
        }
        change(s, o, after, 2, true, o.buyerName);
    }

    static void buyerRespond(Store s, Store.Order o, boolean accept) {
        if (o.buyerConfirmStatus != 1) throw new IllegalStateException("no change waits for the buyer");
        o.buyerConfirmStatus = accept ? 2 : 3;
        Store.History h = lastHistory(o);
        h.status = accept ? 2 : 3;
        if (!accept && o.pendingBefore != null) { o.items.clear(); o.items.addAll(o.pendingBefore); }
        o.pendingBefore = null;
        modifyLog(s, o, h, o.buyerName);
    }

    // ---- small helpers ----

    static String day(String time) { return time == null || time.length() < 10 ? "" : time.substring(0, 10); }

    private static long daysSince(String time) {
        if (time == null) return 0;
        try {
            return Math.max(0, ChronoUnit.DAYS.between(LocalDateTime.parse(time, Store.TIME).toLocalDate(), LocalDate.now()));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String saleTypeName(long t) { return t == 2 ? "整装整价" : t == 3 ? "整装散价" : "散售"; }
}

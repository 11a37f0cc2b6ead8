/*
 * Stand-in for the seller app's HTTP backend, which can't be had; it holds only what the app's
 * calls need. This file answers money: payments recorded against orders (paid part and
 * written-off discount), their confirmations, and the owed amounts per buyer and per order, all
 * computed from the stored orders and payments.
 */
package com.velvelix.dnp.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvelix.dnp.backend.BackendStub.ApiError;
import com.velvelix.dnp.backend.BackendStub.J;
import com.velvelix.dnp.backend.BackendStub.Req;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class FinanceHandlers {
    private FinanceHandlers() {}

    static void register(BackendStub b) {
        Store s = b.store;

        BackendStub.Handler pay = r -> { record(s, r); return true; };
        b.post("/finance/verificationPaid", pay);
        b.post("/finance/orderVerificationPaid", pay);

        b.post("/finance/confirmPayment", r -> {
            Store.Payment p = payment(s, r, r.bareLong());
            if (p.cancelled) throw new ApiError("该付款已取消");
            if (p.sellerConfirmStatus != 1) throw new ApiError("该付款不需要确认");
            p.sellerConfirmStatus = 2;
            return true;
        });

        b.post("/finance/rejectPayment", r -> {
            Store.Payment p = payment(s, r, r.bareLong());
            if (p.cancelled) throw new ApiError("该付款已取消");
            if (p.sellerConfirmStatus != 1) throw new ApiError("该付款不需要确认");
            p.sellerConfirmStatus = 3;
            return true;
        });

        b.post("/finance/cancelPayment", r -> {
            Store.Payment p = payment(s, r, r.bareLong());
            if (p.cancelled) throw new ApiError("该付款已取消");
            if (p.buyerConfirmStatus == 2 || p.sellerConfirmStatus == 2) throw new ApiError("该付款已确认，不能取消");
            p.cancelled = true;
            return true;
        });

        b.get("/finance/getPaymentDetail", r -> detail(s, payment(s, r, r.qLong("paymentId"))));

        b.get("/finance/getBuyerOwed", r -> {
            Store.Buyer x = s.buyer(r.tenant, r.qLong("buyerId"));
            if (x == null) throw new ApiError("客户不存在");
            return owedBuyer(s, x);
        });

        b.get("/finance/getOwedBuyers", r -> {
            Boolean off = r.qBool("isOffline");
            List<Object> out = new ArrayList<>();
            for (Store.Buyer x : s.buyers) {
                if (x.tenant != r.tenant || x.removed) continue;
                if (off != null && x.isOffline != off) continue;
                if (!J.like(x.name, r.q("KeyWord")) && !J.like(x.phone, r.q("KeyWord"))) continue;
                if (s.buyerOwed(r.tenant, x.id) > 0) out.add(owedBuyer(s, x));
            }
            return J.page(out, r.page(), r.size(20));
        });

        b.get("/finance/queryBuyers", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Buyer x : s.buyers) {
                if (x.tenant != r.tenant || x.removed) continue;
                if (J.like(x.name, r.q("KeyWord")) || J.like(x.phone, r.q("KeyWord"))) out.add(owedBuyer(s, x));
            }
            return J.page(out, r.page(), r.size(20));
        });

        b.get("/finance/getOwedOrders", r -> {
            Long buyerId = r.qLong("BuyerId");
            List<Object> out = new ArrayList<>();
            for (Store.Order o : s.ordersOf(r.tenant)) {
                if (buyerId != null && o.buyerId != buyerId) continue;
                if (!J.inRange(o.createdTime, r.q("StartDate"), r.q("EndDate"))) continue;
                double owed = s.owed(o);
                if (owed <= 0) continue;
                out.add(J.m("orderId", o.id, "orderCode", o.code, "buyerId", o.buyerId, "buyerName", o.buyerName,
                        "createdTime", o.createdTime, "amount", s.orderAmount(o), "owedAmount", owed, "check", false));
            }
            return J.page(out, r.page(), r.size(20));
        });

        b.get("/finance/getBuyerPaymentsPage", r -> {
            Long buyerId = r.qLong("BuyerId");
            List<Store.Payment> ps = new ArrayList<>();
            for (Store.Payment p : s.payments) {
                if (p.tenant == r.tenant && (buyerId == null || p.buyerId == buyerId)) ps.add(p);
            }
            ps.sort(Comparator.comparingLong((Store.Payment p) -> p.id).reversed());
            List<Object> out = new ArrayList<>();
            for (Store.Payment p : ps) out.add(info(p));
            return J.page(out, r.page(), r.size(10));
        });

        b.get("/finance/getWaitConfirmPayments", r -> waiting(s, r, true));
        b.get("/finance/getWaitBuyerConfirmPayments", r -> waiting(s, r, false));
    }

    /**
     * verificationPaid: {buyerId, amount, paidAmount, discountAmount, payMethodName, remark,
     * relatedOrderCodes, confirmed}. The paid amount and then the discount are spread over the
     * related orders in the order given, each up to what it still owes.
     */
    private static void record(Store s, Req r) {
        JsonObject o = r.obj();
        Store.Buyer buyer = s.buyer(r.tenant, J.l(o, "buyerId"));
        if (buyer == null) throw new ApiError("客户不存在");
        List<Store.Order> orders = new ArrayList<>();
        for (JsonElement e : J.arr(o, "relatedOrderCodes")) {
            Store.Order ord = s.order(r.tenant, e.isJsonPrimitive() ? e.getAsString() : null);
            if (ord == null) throw new ApiError("订单不存在");
            if (ord.buyerId != buyer.id) throw new ApiError("订单不属于该客户");
            if (!orders.contains(ord)) orders.add(ord);
        }
        if (orders.isEmpty()) throw new ApiError("请选择要核销的订单");
        double paid = J.d(o, "paidAmount") == null ? 0 : J.d(o, "paidAmount");
        double discount = J.d(o, "discountAmount") == null ? 0 : J.d(o, "discountAmount");
        if (paid < 0 || discount < 0) throw new ApiError("金额不能小于0");
        if (paid + discount <= 0) throw new ApiError("请输入还款金额");
        double owed = 0;
        for (Store.Order ord : orders) owed += s.owed(ord);
        owed = Store.round(owed);
        if (owed <= 0) throw new ApiError("所选订单已结清");
        if (Store.round(paid + discount) > owed + 0.005) throw new ApiError("还款金额不能大于欠款金额" + owed);
        Store.Payment p = new Store.Payment();
        p.id = s.nextId();
        p.tenant = r.tenant;
        p.buyerId = buyer.id;
        p.amount = J.d(o, "amount") == null ? owed : J.d(o, "amount");
        p.paidAmount = Store.round(paid);
        p.discountAmount = Store.round(discount);
        p.payMethodName = J.s(o, "payMethodName");
        p.remark = J.s(o, "remark");
        p.createdTime = p.payTime = Store.now();
        p.operator = OrderHandlers.operator(r);
        // A seller's record needs the online buyer's confirmation unless taken at the counter.
        boolean confirmed = Boolean.TRUE.equals(J.b(o, "confirmed"));
        p.buyerConfirmStatus = !buyer.isOffline && !confirmed ? 1 : 0;
        p.sellerConfirmStatus = 0;
        allocate(s, p, orders, paid, discount);
        s.payments.add(p);
        log(s, p, orders);
    }

    private static void allocate(Store s, Store.Payment p, List<Store.Order> orders, double paid, double discount) {
        for (Store.Order ord : orders) {
            double left = s.owed(ord);
            double a = Math.min(left, paid);
            paid -= a;
            double d = Math.min(left - a, discount);
            discount -= d;
            if (a > 0 || d > 0) p.allocations.put(ord.code, new double[]{Store.round(a), Store.round(d)});
        }
        if (paid > 0.005 && !orders.isEmpty()) {
            double[] last = p.allocations.computeIfAbsent(orders.get(orders.size() - 1).code, k -> new double[2]);
            last[0] = Store.round(last[0] + paid);
        }
    }

    private static void log(Store s, Store.Payment p, List<Store.Order> orders) {
        for (Store.Order ord : orders) {
            double[] a = p.allocations.get(ord.code);
            if (a == null) continue;
            Store.Log l = new Store.Log();
            l.id = s.nextId();
            l.logType = 4;
            l.createdTime = p.createdTime;
            l.operator = p.operator;
            l.paymentId = p.id;
            l.payAmount = a[0];
            l.discountAmount = a[1];
            l.orderAmount = s.orderAmount(ord);
            l.receivableAmount = Store.round(l.orderAmount - a[1]);
            l.sellerConfirmStatus = p.sellerConfirmStatus;
            l.buyerConfirmStatus = p.buyerConfirmStatus;
            ord.logs.add(l);
        }
    }

    private static Store.Payment payment(Store s, Req r, Long id) {
        Store.Payment p = s.payment(r.tenant, id);
        if (p == null) throw new ApiError("付款记录不存在");
        return p;
    }

    /** OwedBuyerModel. */
    static Map<String, Object> owedBuyer(Store s, Store.Buyer x) {
        List<String> codes = new ArrayList<>();
        double owed = 0;
        for (Store.Order o : s.ordersOfBuyer(x.tenant, x.id)) {
            double w = s.owed(o);
            if (w > 0) { codes.add(o.code); owed += w; }
        }
        return J.m("buyerId", x.id, "buyerName", x.name, "isOffline", x.isOffline,
                "owedAmount", Store.round(owed), "relatedOrderCodes", codes);
    }

    /** PaymentInfo. */
    private static Map<String, Object> info(Store.Payment p) {
        return J.m("paymentId", p.id, "amount", p.amount, "paidAmount", p.paidAmount,
                "discountAmount", p.discountAmount, "payMethodName", p.payMethodName, "remark", p.remark,
                "createdTime", p.createdTime, "payTime", p.payTime, "operator", p.operator,
                "paymentCredentials", new ArrayList<>(p.credentials));
    }

    /** PaymentDetailModel. */
    private static Map<String, Object> detail(Store s, Store.Payment p) {
        Store.Buyer buyer = s.buyer(p.tenant, p.buyerId);
        List<Object> orders = new ArrayList<>();
        for (Map.Entry<String, double[]> a : p.allocations.entrySet()) {
            Store.Order o = null;
            for (Store.Order x : s.orders) if (x.tenant == p.tenant && x.code.equals(a.getKey())) o = x;
            if (o == null) continue;
            List<Object> items = new ArrayList<>();
            for (Store.Line l : o.items) {
                if (l.rejected) continue;
                items.add(J.m("goodsName", l.goodsName, "goodsUnit", l.goodsUnit,
                        "goodsPriceUnit", l.goodsPriceUnit == null ? "" : l.goodsPriceUnit, "price", l.price,
                        "bookingNum", l.bookingNum, "centBasketNum", l.qty(), "subtotal", l.subtotal()));
            }
            double[] st = s.settled(o);
            orders.add(J.m("orderCode", o.code, "buyerId", o.buyerId, "buyerName", o.buyerName,
                    "buyerTel", buyer == null ? null : buyer.phone, "createdTime", o.createdTime,
                    "receiptDate", o.receiptDate, "amount", s.orderAmount(o), "paidAmount", st[0],
                    "owedAmount", s.owed(o), "thisPayAmount", a.getValue()[0], "discountAmount", a.getValue()[1],
                    "items", items));
        }
        return J.m("paymentId", p.id, "buyerId", p.buyerId, "buyerName", buyer == null ? null : buyer.name,
                "buyerTel", buyer == null ? null : buyer.phone, "createdTime", p.createdTime,
                "orderCount", (long) orders.size(), "orders", orders, "paidAmount", p.paidAmount,
                "payment", info(p), "sellerConfirmStatus", p.sellerConfirmStatus,
                "buyerConfirmStatus", p.buyerConfirmStatus);
    }

    /** WaitConfirmPaymentModel rows: payments that ever needed the seller's (or the buyer's) confirmation. */
    private static List<Object> waiting(Store s, Req r, boolean seller) {
        List<Object> out = new ArrayList<>();
        for (int i = s.payments.size() - 1; i >= 0; i--) {
            Store.Payment p = s.payments.get(i);
            if (p.tenant != r.tenant || p.cancelled) continue;
            if ((seller ? p.sellerConfirmStatus : p.buyerConfirmStatus) == 0) continue;
            if (!J.inRange(p.createdTime, r.q("startDate"), r.q("endDate"))) continue;
            Store.Buyer buyer = s.buyer(r.tenant, p.buyerId);
            String name = buyer == null ? null : buyer.name;
            if (r.q("keyword") != null && !J.like(name, r.q("keyword"))) continue;
            out.add(J.m("paymentId", p.id, "buyerId", p.buyerId, "buyerName", name, "createdTime", p.createdTime,
                    "orderCount", (long) p.allocations.size(), "paidAmount", p.paidAmount,
                    "sellerConfirmStatus", p.sellerConfirmStatus, "buyerConfirmStatus", p.buyerConfirmStatus));
        }
        return out;
    }

    /** The buyer pays from its own app: the payment waits for the seller's confirmation. */
    static long buyerPay(Store s, long buyerId, double paidAmount, List<String> orderCodes) {
        Store.Buyer buyer = null;
        for (Store.Buyer x : s.buyers) if (x.id == buyerId && !x.removed) buyer = x;
        if (buyer == null) throw new IllegalArgumentException("no buyer " + buyerId);
        List<Store.Order> orders = new ArrayList<>();
        for (String c : orderCodes) {
            Store.Order o = s.order(buyer.tenant, c);
            if (o == null || o.buyerId != buyerId) throw new IllegalArgumentException("no order " + c + " of buyer " + buyerId);
            orders.add(o);
        }
        Store.Payment p = new Store.Payment();
        p.id = s.nextId();
        p.tenant = buyer.tenant;
        p.buyerId = buyerId;
        p.paidAmount = Store.round(paidAmount);
        double owed = 0;
        for (Store.Order o : orders) owed += s.owed(o);
        p.amount = Store.round(owed);
        p.payMethodName = "线上支付";
        p.createdTime = p.payTime = Store.now();
        p.operator = buyer.name;
        p.sellerConfirmStatus = 1;
        allocate(s, p, orders, paidAmount, 0);
        s.payments.add(p);
        log(s, p, orders);
        return p.id;
    }
}

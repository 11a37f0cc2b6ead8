/*
 * Stand-in for the seller app's HTTP backend, which can't be had. It holds only what the app's
 * calls need: this file is the in-memory data the stand-in keeps for the life of the server, and
 * the sums (order amounts, owed amounts) that every answer is computed from.
 */
package com.velvelix.dnp.backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

/** Everything the stand-in keeps. Fields are public so tests in the same JVM can read them. */
public final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private final AtomicLong ids = new AtomicLong(1000);
    final Random random = new Random();

    public final List<User> users = new ArrayList<>();
    public final List<Shop> shops = new ArrayList<>();
    public final List<Buyer> buyers = new ArrayList<>();
    /** Online buyers known to the platform, found by the identity code a seller types in. */
    public final List<OnlineIdentity> onlineIdentities = new ArrayList<>();
    public final List<Category> categories = new ArrayList<>();
    public final List<Product> products = new ArrayList<>();
    public final List<Quotation> quotations = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Payment> payments = new ArrayList<>();
    public final List<Enterprise> enterprises = new ArrayList<>();
    public final List<Invoice> invoices = new ArrayList<>();
    public final List<TaxItem> commonTaxItems = new ArrayList<>();
    /** Verification codes last issued, by phone, account, enterprise id or trace number. */
    public final Map<String, String> codes = new HashMap<>();
    /** access token -> user id. */
    public final Map<String, Long> tokens = new HashMap<>();
    /** Per tenant settings: invoice store period and the sorting print switch. */
    public final Map<Long, String> invoiceStorePeriod = new HashMap<>();
    public final Map<Long, Boolean> sortingPrint = new HashMap<>();
    /** What /version/getLastVersionInfo reports; verNumber 0 means no newer version. */
    public volatile long versionNumber = 0;
    public volatile String versionAlias = "";
    public volatile String versionUrl = "";
    public volatile String versionDescription = "";

    Store() {
        // The first level of the goods classes (行业) is platform data: a seller adds only the
        // second and third levels under it.
        for (String t : new String[]{"蔬菜", "水果", "肉禽蛋", "水产", "粮油", "调料干货", "其他"}) {
            Category c = new Category();
            c.id = nextId();
            c.level = 1;
            c.title = t;
            c.code = "T" + c.id;
            categories.add(c);
        }
    }

    long nextId() { return ids.incrementAndGet(); }

    static String now() { return LocalDateTime.now().format(TIME); }
    static String today() { return LocalDate.now().format(DAY); }

    String code5() { return String.valueOf(10000 + random.nextInt(90000)); }

    // ---- entities ----

    public static final class User {
        public long id;
        /** The owner's id for staff; the user's own id for an owner. All data is kept per tenant. */
        public long tenant;
        public String account, password, phone, name;
        /** 1 = owner (管理员), 2 = staff (店员). */
        public long adminType;
        /** 0 = enabled, 1 = stopped. */
        public long status;
        public String createdTime;
    }

    public static final class Shop {
        public long id, tenant;
        public String shopName, phone, provinceName, cityName, countyName, street, idCode;
        public Long provinceId, cityId, countyId;
    }

    public static final class Buyer {
        public long id, tenant;
        public String name, phone, remark, idCode, createdTime;
        public Double creditLimited;
        /** As sent by the buyer form: 1 or 2. */
        public long status = 1;
        public boolean isOffline, isTempBuyer, removed;
        /** 1 = by quotation, 2 = by standard price. */
        public long priceMethod = 1;
    }

    public static final class OnlineIdentity {
        public String idCode, name, phone;
    }

    public static final class Category {
        public long id, tenant, parentId;
        public int level;
        public String title, code;
    }

    /** One sellable goods entry (one sale type). Entries made together share groupCode. */
    public static final class Product {
        public long id, tenant;
        public String groupCode, goodsName, goodsContent, brand, origin, specs, barCode, goodsCode, pic;
        public Long typeId1, typeId2, typeId3;
        public String typeTitle1, typeTitle2, typeTitle3;
        /** 1 散售, 2 整装整价, 3 整装散价. */
        public long saleType = 1;
        public String goodsUnit, goodsPriceUnit, packingMinUnit, packageUnit;
        public Double packingCapacity, salePrice, costPrice;
        public double stepLength = 1.0;
        /** 1 = on sale, 2 = stopped. */
        public long status = 1;
        public boolean deleted, isDefault;
        public String createdTime;
    }

    public static final class Quotation {
        public long id, tenant, buyerId;
        public String name, remark, createdTime, effectiveDate;
        public final List<QuotLine> items = new ArrayList<>();
    }

    public static final class QuotLine {
        public long id, productId;
        public double price;
    }

    public static final class Order {
        public long id, tenant, buyerId;
        public String code, buyerName, receiptDate, remark, createdTime, updatedTime;
        public boolean isOffline, deleted;
        /** 1 new, 2 accepted / waiting for sorting, 3 sorted, 4 done. */
        public long orderStatus = 2;
        /** 0 not needed, 1 waiting, 2 confirmed, 3 rejected. */
        public long sellerConfirmStatus, buyerConfirmStatus;
        public Long customerId;
        public String customerName;
        public long customerType = 1;
        public final List<Line> items = new ArrayList<>();
        public final List<History> histories = new ArrayList<>();
        public final List<Log> logs = new ArrayList<>();
        /** Items as they were before a change that still waits for confirmation. */
        public List<Line> pendingBefore;
    }

    public static final class Line {
        public long id, productId;
        public String goodsName, goodsUnit, goodsPriceUnit, packingMinUnit, remark, sellerProductId;
        public long saleType = 1;
        public double stepLength = 1.0, price;
        public Double packingCapacity, bookingNum, centBasketNum, originalBookingNum;
        public String originalGoodsUnit;
        public Long quotItemId, formalOrderItemId;
        public boolean sorted, isTemp, rejected;

        Line copy() {
            Line l = new Line();
            l.id = id; l.productId = productId; l.goodsName = goodsName; l.goodsUnit = goodsUnit;
            l.goodsPriceUnit = goodsPriceUnit; l.packingMinUnit = packingMinUnit; l.remark = remark;
            l.sellerProductId = sellerProductId; l.saleType = saleType; l.stepLength = stepLength;
            l.price = price; l.packingCapacity = packingCapacity; l.bookingNum = bookingNum;
            l.centBasketNum = centBasketNum; l.originalBookingNum = originalBookingNum;
            l.originalGoodsUnit = originalGoodsUnit; l.quotItemId = quotItemId;
            l.formalOrderItemId = formalOrderItemId; l.sorted = sorted; l.isTemp = isTemp;
            l.rejected = rejected;
            return l;
        }

        /** The quantity charged: the weighed one once sorted, else the booked one. */
        public double qty() {
            if (centBasketNum != null) return centBasketNum;
            return bookingNum == null ? 0 : bookingNum;
        }

        public double subtotal() { return rejected ? 0 : round(qty() * stepLength * price); }
    }

    public static final class History {
        public long id;
        /** 1 changed by the seller, 2 changed by the buyer. */
        public long historyType;
        /** Confirmation state of the change: 1 waiting, 2 confirmed, 3 rejected, 0 not needed. */
        public long status;
        /** 1 on the side that had to confirm the change, else 0: kept as asked, whatever the answer. */
        public long sellerConfirmStatus, buyerConfirmStatus;
        public String createdTime, operator;
        public List<Line> before, after;
        public double beforeAmount, afterAmount;
    }

    public static final class Log {
        public long id;
        /** 1 created, 2 modified, 4 payment. */
        public long logType;
        public String createdTime, operator;
        public Long historyId, paymentId;
        public double orderAmount, payAmount, discountAmount, receivableAmount;
        public long status, sellerConfirmStatus, buyerConfirmStatus;
    }

    public static final class Payment {
        public long id, tenant, buyerId;
        public double amount, paidAmount, discountAmount;
        public String payMethodName, remark, createdTime, payTime, operator;
        public long sellerConfirmStatus, buyerConfirmStatus;
        public boolean cancelled;
        public final List<String> credentials = new ArrayList<>();
        /** orderCode -> {paid part, discount part}. */
        public final Map<String, double[]> allocations = new LinkedHashMap<>();
    }

    public static final class Enterprise {
        public String id;
        public long tenant;
        public String enterpriseName, enterpriseType = "1", taxCode, address, tel, bankName, bankNo,
                summary, logo, contactName, contactTel;
        /** 税局 registration: login account, region code, agent id card and phone. */
        public String dlzh, dqbm, bsrysfzjhm, bsrysjhm, dlsf, gsnsmm;
        public boolean taxLoggedIn;
        public String pendingTrace;
    }

    public static final class Invoice {
        public String id, enterpriseId, invoiceTitleId, buyerName, buyerShortName, buyerTaxCode,
                buyerAddress, buyerTel, buyerBankName, buyerBankNo, invoiceType, amount, buyerUserId,
                fileUrl, createdTime, updatedTime;
        /** "0" requested, "1" issued not generated, "2" issued and generated. */
        public String status = "0";
        public long tenant;
        public final List<TaxItem> items = new ArrayList<>();
    }

    public static final class TaxItem {
        public String id, enterpriseId, name, price, totalMoney, code, taxItemId;
        public Double taxRate, quantity;
    }

    // ---- lookups and sums ----

    static double round(double v) { return Math.round(v * 100.0) / 100.0; }

    User user(long id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    Shop shopOf(long tenant) {
        for (Shop s : shops) if (s.tenant == tenant) return s;
        return null;
    }

    Buyer buyer(long tenant, Long id) {
        if (id == null) return null;
        for (Buyer b : buyers) if (b.id == id && b.tenant == tenant && !b.removed) return b;
        return null;
    }

    Product product(long tenant, Long id) {
        if (id == null) return null;
        for (Product p : products) if (p.id == id && p.tenant == tenant && !p.deleted) return p;
        return null;
    }

    Order order(long tenant, String code) {
        if (code == null) return null;
        for (Order o : orders) if (o.tenant == tenant && !o.deleted && code.equals(o.code)) return o;
        return null;
    }

    Payment payment(long tenant, Long id) {
        if (id == null) return null;
        for (Payment p : payments) if (p.id == id && p.tenant == tenant) return p;
        return null;
    }

    Quotation quotationOf(long tenant, long buyerId) {
        for (Quotation q : quotations) if (q.tenant == tenant && q.buyerId == buyerId) return q;
        return null;
    }

    Category category(Long id) {
        if (id == null) return null;
        for (Category c : categories) if (c.id == id) return c;
        return null;
    }

    public double orderAmount(Order o) {
        double s = 0;
        for (Line l : o.items) s += l.subtotal();
        return round(s);
    }

    /** A payment counts unless cancelled, rejected, or still waiting for the seller to confirm it. */
    public static boolean effective(Payment p) {
        return !p.cancelled && p.sellerConfirmStatus != 1 && p.sellerConfirmStatus != 3
                && p.buyerConfirmStatus != 3;
    }

    /** {paid, written off} of an order over the payments that count. */
    public double[] settled(Order o) {
        double paid = 0, off = 0;
        for (Payment p : payments) {
            if (p.tenant != o.tenant || !effective(p)) continue;
            double[] a = p.allocations.get(o.code);
            if (a != null) { paid += a[0]; off += a[1]; }
        }
        return new double[]{round(paid), round(off)};
    }

    /** Owed = order total − payments − write-offs, never below 0. */
    public double owed(Order o) {
        double[] s = settled(o);
        return Math.max(0, round(orderAmount(o) - s[0] - s[1]));
    }

    List<Order> ordersOf(long tenant) {
        List<Order> r = new ArrayList<>();
        for (Order o : orders) if (o.tenant == tenant && !o.deleted) r.add(o);
        return r;
    }

    List<Order> ordersOfBuyer(long tenant, long buyerId) {
        List<Order> r = new ArrayList<>();
        for (Order o : orders) if (o.tenant == tenant && !o.deleted && o.buyerId == buyerId) r.add(o);
        return r;
    }

    double buyerOwed(long tenant, long buyerId) {
        double s = 0;
        for (Order o : ordersOfBuyer(tenant, buyerId)) s += owed(o);
        return round(s);
    }
}

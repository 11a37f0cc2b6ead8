/*
 * Stand-in for the seller app's HTTP backend (RateApi and ZKCommonApi), which can't be had. It
 * holds only what the app's calls need. This file is the server: it binds 127.0.0.1 on a free
 * port, checks the token, routes each request to its handler and wraps the result in the
 * ZKResponse envelope {statusCode, message, extras, data}.
 */
package com.velvelix.dnp.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in backend. Start it with {@link #start(int)}, point the app's base URL at
 * {@link #baseUrl()}, and read what it stored through {@link #store} or the getters below.
 */
public final class BackendStub {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Everything the stand-in holds; see {@link Store}. */
    public final Store store = new Store();

    private final HttpServer server;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<Map.Entry<String, Route>> prefixRoutes = new ArrayList<>();

    interface Handler { Object handle(Req r); }

    record Route(boolean open, Handler handler) {}

    /** A non-envelope answer: file bytes. */
    record Raw(byte[] bytes, String contentType, String fileName) {}

    /** An envelope answer that also sends response headers. */
    record WithHeaders(Object data, Map<String, String> headers) {}

    /** A refused request: answered with statusCode = code and this message. */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String message) { super(message); this.code = code; }
        ApiError(String message) { this(400, message); }
    }

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        AccountHandlers.register(this);
        GoodsHandlers.register(this);
        OrderHandlers.register(this);
        FinanceHandlers.register(this);
        InvoiceHandlers.register(this);
    }

    /** Starts on 127.0.0.1:port; 0 picks a free port. */
    public static BackendStub start(int port) {
        try {
            BackendStub b = new BackendStub(port);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in: " + e, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    /** For example "http://127.0.0.1:12345/". */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendStub b = start(port);
        System.out.println("BACKEND " + b.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---- read access for tests ----

    /** The last verification code issued for this phone, account, enterprise id or trace number. */
    public String lastCode(String phoneOrAccount) {
        synchronized (store) { return store.codes.get(phoneOrAccount); }
    }

    /** Sets what the version check reports; a verNumber above the app's versionCode asks for an update. */
    public void setLatestVersion(long verNumber, String verAlias, String url, String description) {
        store.versionNumber = verNumber;
        store.versionAlias = verAlias;
        store.versionUrl = url;
        store.versionDescription = description;
    }

    public void setLatestVersion(long verNumber) {
        setLatestVersion(verNumber, String.valueOf(verNumber), baseUrl() + "app/dnp.apk", "新版本");
    }

    public List<Store.User> users() { return snapshot(store.users); }
    public List<Store.User> staff() {
        List<Store.User> r = new ArrayList<>();
        synchronized (store) { for (Store.User u : store.users) if (u.adminType == 2) r.add(u); }
        return r;
    }
    public List<Store.Shop> shops() { return snapshot(store.shops); }
    public List<Store.Buyer> buyers() { return snapshot(store.buyers); }
    public List<Store.Category> categories() { return snapshot(store.categories); }
    public List<Store.Product> goods() { return snapshot(store.products); }
    public List<Store.Quotation> quotations() { return snapshot(store.quotations); }
    public List<Store.Order> orders() { return snapshot(store.orders); }
    public List<Store.Payment> payments() { return snapshot(store.payments); }
    public List<Store.Enterprise> enterprises() { return snapshot(store.enterprises); }
    public List<Store.Invoice> invoices() { return snapshot(store.invoices); }

    public Store.User userByAccount(String account) {
        synchronized (store) {
            for (Store.User u : store.users) if (account.equals(u.account) || account.equals(u.phone)) return u;
        }
        return null;
    }

    public Store.Order order(String orderCode) {
        synchronized (store) {
            for (Store.Order o : store.orders) if (orderCode.equals(o.code)) return o;
        }
        return null;
    }

    public double orderAmount(String orderCode) {
        synchronized (store) { return store.orderAmount(order(orderCode)); }
    }

    public double owed(String orderCode) {
        synchronized (store) { return store.owed(order(orderCode)); }
    }

    private <T> List<T> snapshot(List<T> l) {
        synchronized (store) { return Collections.unmodifiableList(new ArrayList<>(l)); }
    }

    // ---- the buyer's side, which has no endpoint in the seller's app ----

    /** Registers an online buyer on the platform; returns the identity code a seller adds it by. */
    public String registerOnlineBuyer(String name, String phone) {
        synchronized (store) {
            Store.OnlineIdentity i = new Store.OnlineIdentity();
            i.idCode = "B" + (100000 + store.random.nextInt(900000));
            i.name = name;
            i.phone = phone;
            store.onlineIdentities.add(i);
            return i.idCode;
        }
    }

    /**
     * An online buyer places an order with the seller that added it. Each item map holds
     * productId and bookingNum, and optionally price and remark; the price defaults to the quoted
     * or standard price. Returns the order code.
     */
    public String placeOnlineOrder(long buyerId, String receiptDate, String remark, List<Map<String, Object>> items) {
        synchronized (store) { return OrderHandlers.placeOnline(store, buyerId, receiptDate, remark, items); }
    }

    /** The buyer changes an online order's booked quantities (productId -> bookingNum); the seller must confirm. */
    public void buyerChangeOrder(String orderCode, Map<Long, Double> bookingByProduct) {
        synchronized (store) { OrderHandlers.buyerChange(store, order(orderCode), bookingByProduct); }
    }

    /** The buyer confirms (true) or rejects (false) the seller's change to an online order. */
    public void buyerRespondToChange(String orderCode, boolean accept) {
        synchronized (store) { OrderHandlers.buyerRespond(store, order(orderCode), accept); }
    }

    /** The buyer pays for orders; the payment waits for the seller's confirmation. Returns its id. */
    public long buyerPay(long buyerId, double paidAmount, List<String> orderCodes) {
        synchronized (store) { return FinanceHandlers.buyerPay(store, buyerId, paidAmount, orderCodes); }
    }

    /** The buyer confirms (true) or rejects (false) a payment the seller recorded. */
    public void buyerRespondToPayment(long paymentId, boolean accept) {
        synchronized (store) {
            for (Store.Payment p : store.payments) {
                if (p.id == paymentId && p.buyerConfirmStatus == 1) p.buyerConfirmStatus = accept ? 2 : 3;
            }
        }
    }

    /** A buyer asks the enterprise for an invoice (status "0", waiting). Returns the invoice id. */
    public String addInvoiceRequest(String enterpriseId, String buyerName, String buyerTaxCode, String amount, String buyerTel) {
        synchronized (store) { return InvoiceHandlers.request(store, enterpriseId, buyerName, buyerTaxCode, amount, buyerTel); }
    }

    // ---- routing ----

    void get(String path, Handler h) { routes.put("GET " + path, new Route(false, h)); }
    void post(String path, Handler h) { routes.put("POST " + path, new Route(false, h)); }
    void route(String method, String path, boolean open, Handler h) { routes.put(method + " " + path, new Route(open, h)); }
    void prefix(String method, String prefix, boolean open, Handler h) {
        prefixRoutes.add(Map.entry(method + " " + prefix, new Route(open, h)));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String key = method + " " + path;
            Route route = routes.get(key);
            if (route == null) {
                for (Map.Entry<String, Route> e : prefixRoutes) {
                    if (key.startsWith(e.getKey())) { route = e.getValue(); break; }
                }
            }
            if (route == null) {
                send(ex, 404, envelope(404, "接口不存在: " + method + " " + path, null), null);
                return;
            }
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) { raw = in.readAllBytes(); }
            Req r = new Req(method, path, parseQuery(ex.getRequestURI().getRawQuery()),
                    new String(raw, StandardCharsets.UTF_8), ex.getRequestHeaders().getFirst("Authorization"));
            Object result;
            synchronized (store) {
                Long uid = store.tokens.get(bearer(r.authorization));
                Store.User u = uid == null ? null : store.user(uid);
                if (u != null && u.status != 0) u = null;
                if (u == null && !route.open()) {
                    send(ex, 401, envelope(401, "登录已失效，请重新登录", null), null);
                    return;
                }
                r.user = u;
                r.tenant = u == null ? 0 : u.tenant;
                try {
                    result = route.handler().handle(r);
                } catch (ApiError e) {
                    send(ex, 200, envelope(e.code, e.getMessage(), null), null);
                    return;
                }
            }
            if (result instanceof Raw rawResult) {
                ex.getResponseHeaders().set("Content-Type", rawResult.contentType());
                if (rawResult.fileName() != null) {
                    ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + rawResult.fileName() + "\"");
                }
                ex.sendResponseHeaders(200, rawResult.bytes().length == 0 ? -1 : rawResult.bytes().length);
                try (OutputStream os = ex.getResponseBody()) { os.write(rawResult.bytes()); }
                return;
            }
            Map<String, String> headers = null;
            if (result instanceof WithHeaders wh) {
                headers = wh.headers();
                result = wh.data();
            }
            send(ex, 200, envelope(200, "success", result), headers);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, envelope(500, "服务异常: " + e, null), null);
        } finally {
            ex.close();
        }
    }

    private static String bearer(String h) {
        if (h == null) return "";
        h = h.trim();
        return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h;
    }

    private static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("statusCode", code);
        m.put("message", message);
        m.put("extras", null);
        m.put("data", data);
        return m;
    }

    private static void send(HttpExchange ex, int status, Map<String, Object> env, Map<String, String> headers) throws IOException {
        // Envelope keys are always present; inside data, absent values are left out so the app's
        // Kotlin defaults apply.
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", (Integer) env.get("statusCode"));
        o.addProperty("message", (String) env.get("message"));
        o.add("extras", JsonNull.INSTANCE);
        Object data = env.get("data");
        o.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        byte[] bytes = GSON.newBuilder().serializeNulls().create().toJson(o).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (headers != null) headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? part : part.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    // ---- a request, with the readers the handlers use ----

    static final class Req {
        final String method, path, body, authorization;
        final Map<String, List<String>> query;
        Store.User user;
        long tenant;
        private JsonElement parsed;

        Req(String method, String path, Map<String, List<String>> query, String body, String authorization) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.authorization = authorization;
        }

        List<String> all(String name) {
            List<String> v = query.get(name);
            if (v == null) {
                for (Map.Entry<String, List<String>> e : query.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
                }
            }
            return v == null ? List.of() : v;
        }

        /** The query value, or null when absent or blank. */
        String q(String name) {
            List<String> v = all(name);
            if (v.isEmpty()) return null;
            String s = v.get(0).trim();
            return s.isEmpty() || s.equals("null") ? null : s;
        }

        Long qLong(String name) { return J.toLong(q(name)); }
        Boolean qBool(String name) { String s = q(name); return s == null ? null : Boolean.valueOf(s); }

        int page() { Long p = qLong("PageIndex"); return p == null || p < 1 ? 1 : p.intValue(); }
        int size(int def) { Long p = qLong("PageSize"); return p == null || p < 1 ? def : p.intValue(); }

        JsonElement json() {
            if (parsed == null) {
                String b = body == null ? "" : body.trim();
                try {
                    parsed = b.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(b);
                } catch (RuntimeException e) {
                    parsed = new JsonPrimitive(b);
                }
            }
            return parsed;
        }

        JsonObject obj() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new ApiError("请求体应为JSON对象");
            return e.getAsJsonObject();
        }

        /** A bare String body, sent as a JSON string literal or as raw text. */
        String bareString() {
            JsonElement e = json();
            if (e.isJsonPrimitive()) return e.getAsString().trim();
            if (e.isJsonNull()) return null;
            return body.trim();
        }

        /** A bare Long body, sent as a number (or a string holding one). */
        Long bareLong() {
            JsonElement e = json();
            return e.isJsonPrimitive() ? J.toLong(e.getAsString()) : null;
        }

        /** A List<Long> body, sent as a JSON array. */
        List<Long> longList() {
            JsonElement e = json();
            List<Long> r = new ArrayList<>();
            if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) {
                Long v = x.isJsonPrimitive() ? J.toLong(x.getAsString()) : null;
                if (v != null) r.add(v);
            }
            else if (e.isJsonPrimitive()) { Long v = J.toLong(e.getAsString()); if (v != null) r.add(v); }
            return r;
        }
    }

    // ---- JSON helpers ----

    static final class J {
        static Long toLong(String s) {
            if (s == null) return null;
            s = s.trim();
            if (s.isEmpty() || s.equals("null")) return null;
            try { return Long.parseLong(s); } catch (NumberFormatException e) {
                try {
                    double d = Double.parseDouble(s);
                    return d == Math.rint(d) ? (long) d : null;
                } catch (NumberFormatException e2) { return null; }
            }
        }

        static Double toDouble(String s) {
            if (s == null) return null;
            s = s.trim();
            if (s.isEmpty() || s.equals("null")) return null;
            try { return Double.parseDouble(s); } catch (NumberFormatException e) { return null; }
        }

        static JsonElement el(JsonObject o, String k) {
            if (o == null) return null;
            JsonElement e = o.get(k);
            return e == null || e.isJsonNull() ? null : e;
        }

        /** The string value, or null when absent, JSON null, or the text "null". */
        static String s(JsonObject o, String k) {
            JsonElement e = el(o, k);
            if (e == null || !e.isJsonPrimitive()) return null;
            String v = e.getAsString();
            return v.equals("null") ? null : v;
        }

        static Long l(JsonObject o, String k) {
            JsonElement e = el(o, k);
            return e == null || !e.isJsonPrimitive() ? null : toLong(e.getAsString());
        }

        static Double d(JsonObject o, String k) {
            JsonElement e = el(o, k);
            return e == null || !e.isJsonPrimitive() ? null : toDouble(e.getAsString());
        }

        static Boolean b(JsonObject o, String k) {
            JsonElement e = el(o, k);
            if (e == null || !e.isJsonPrimitive()) return null;
            return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : Boolean.valueOf(e.getAsString());
        }

        static JsonArray arr(JsonObject o, String k) {
            JsonElement e = el(o, k);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        /** A map from key/value pairs; null values are left out. */
        static Map<String, Object> m(Object... kv) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
            return m;
        }

        static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

        /** Copies these keys of o, when present, into target's public fields of the same names. */
        static void copy(Object target, JsonObject o, String... keys) {
            for (String k : keys) {
                String v = s(o, k);
                if (v == null) continue;
                try {
                    Field f = target.getClass().getField(k);
                    Class<?> t = f.getType();
                    Object val = t == String.class ? v : t == Long.class || t == long.class ? toLong(v)
                            : t == Double.class || t == double.class ? toDouble(v) : Boolean.valueOf(v);
                    if (val != null) f.set(target, val);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        /** A map of these public fields of src under the same names; null values are left out. */
        static Map<String, Object> fields(Object src, String... keys) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : keys) {
                try {
                    Object v = src.getClass().getField(k).get(src);
                    if (v != null) m.put(k, v);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            return m;
        }

        /** One SQLSugar page: {hasNextPages, hasPrevPages, items, pageIndex, pageSize, totalCount, totalPages}. */
        static <T> Map<String, Object> page(List<T> all, int page, int size) {
            int total = all.size();
            int pages = (total + size - 1) / size;
            int from = Math.min(total, (page - 1) * size);
            int to = Math.min(total, from + size);
            return m("hasNextPages", page < pages, "hasPrevPages", page > 1,
                    "items", new ArrayList<>(all.subList(from, to)), "pageIndex", (long) page,
                    "pageSize", (long) size, "totalCount", (long) total, "totalPages", (long) pages);
        }

        static <T> List<T> slice(List<T> all, int page, int size) {
            int from = Math.min(all.size(), (page - 1) * size);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }

        static boolean like(String hay, String needle) {
            return needle == null || (hay != null && hay.toLowerCase().contains(needle.toLowerCase()));
        }

        /** True when the date part of time lies within [start, end]; a bound that is not a date is ignored. */
        static boolean inRange(String time, String start, String end) {
            String d = time == null ? "" : time.length() >= 10 ? time.substring(0, 10) : time;
            if (isDay(start) && d.compareTo(start.substring(0, 10)) < 0) return false;
            if (isDay(end) && d.compareTo(end.substring(0, 10)) > 0) return false;
            return true;
        }

        static boolean isDay(String s) { return s != null && s.matches("\\d{4}-\\d{2}-\\d{2}.*"); }
    }
}

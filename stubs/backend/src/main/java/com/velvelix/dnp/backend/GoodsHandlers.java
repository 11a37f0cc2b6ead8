/*
 * Stand-in for the seller app's HTTP backend, which can't be had; it holds only what the app's
 * calls need. This file answers goods: the three levels of classes, units, goods with their sale
 * types, the type tree, and the per-buyer quotations built on the goods.
 */
package com.velvelix.dnp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvelix.dnp.backend.BackendStub.ApiError;
import com.velvelix.dnp.backend.BackendStub.J;
import com.velvelix.dnp.backend.BackendStub.Req;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class GoodsHandlers {
    private GoodsHandlers() {}

    static final List<String> BASE_UNITS = Arrays.asList(
            "斤", "公斤", "克", "箱", "袋", "件", "个", "把", "包", "瓶", "桶", "盒", "筐", "只", "条", "根", "份", "提", "扎", "颗");

    static void register(BackendStub b) {
        Store s = b.store;

        b.get("/product/allTypes", r -> {
            List<Object> a = new ArrayList<>(), bb = new ArrayList<>(), c = new ArrayList<>();
            for (Store.Category x : s.categories) {
                if (x.level == 1) a.add(picker(x));
                else if (x.tenant == r.tenant) (x.level == 2 ? bb : c).add(picker(x));
            }
            return J.m("a", a, "b", bb, "c", c);
        });

        b.post("/product/createType", r -> {
            JsonObject o = r.obj();
            Store.Category t1 = s.category(J.l(o, "typeId1"));
            if (t1 == null || t1.level != 1) throw new ApiError("一级分类不存在");
            String title2 = J.s(o, "typeTitle2"), title3 = J.s(o, "typeTitle3");
            Store.Category t2 = s.category(J.l(o, "typeId2"));
            boolean created = false;
            if (t2 == null) {
                if (J.blank(title2)) throw new ApiError("请输入分类名称");
                t2 = findCategory(s, r.tenant, 2, t1.id, title2.trim());
                if (t2 == null) { t2 = newCategory(s, r.tenant, 2, t1.id, title2.trim()); created = true; }
            } else if (t2.level != 2 || t2.tenant != r.tenant || t2.parentId != t1.id) {
                throw new ApiError("二级分类不存在");
            }
            Store.Category t3 = null;
            if (!J.blank(title3)) {
                t3 = findCategory(s, r.tenant, 3, t2.id, title3.trim());
                if (t3 == null) { t3 = newCategory(s, r.tenant, 3, t2.id, title3.trim()); created = true; }
            }
            if (!created) throw new ApiError("已存在该分类");
            return J.m("type1", picker(t1), "type2", picker(t2), "type3", t3 == null ? null : picker(t3));
        });

        b.get("/product/getSuggestTypes", r -> {
            String name = r.q("productName");
            List<Object> out = new ArrayList<>();
            if (name == null) return out;
            for (Store.Category c3 : s.categories) {
                if (c3.level != 3 || c3.tenant != r.tenant) continue;
                if (!name.contains(c3.title) && !c3.title.contains(name)) continue;
                Store.Category c2 = s.category(c3.parentId);
                Store.Category c1 = c2 == null ? null : s.category(c2.parentId);
                if (c1 == null) continue;
                out.add(J.m("type1", c1.id, "type1Title", c1.title, "type2", c2.id, "type2Title", c2.title,
                        "type3", c3.id, "type3Code", c3.code, "type3Title", c3.title));
            }
            return out;
        });

        b.get("/product/getUnits", r -> {
            Set<String> units = new LinkedHashSet<>(BASE_UNITS);
            for (Store.Product p : s.products) {
                if (p.tenant != r.tenant || p.deleted) continue;
                if (!J.blank(p.goodsUnit)) units.add(p.goodsUnit);
                if (!J.blank(p.goodsPriceUnit)) units.add(p.goodsPriceUnit);
            }
            return new ArrayList<>(units);
        });

        BackendStub.Handler create = r -> { saveGroup(s, r, null); return true; };
        b.post("/product/create2", create);
        b.post("/product/create", create);

        b.post("/product/edit2", r -> {
            JsonObject o = r.obj();
            Long id = J.l(o, "id");
            if (id == null) for (JsonElement e : J.arr(o, "saleTypes")) {
                if (e.isJsonObject() && J.l(e.getAsJsonObject(), "productId") != null) { id = J.l(e.getAsJsonObject(), "productId"); break; }
            }
            Store.Product p = s.product(r.tenant, id);
            if (p == null) throw new ApiError("货品不存在");
            saveGroup(s, r, p.groupCode);
            return true;
        });

        b.get("/product/getWithGroup", r -> {
            Store.Product p = s.product(r.tenant, r.qLong("productId"));
            if (p == null) throw new ApiError("货品不存在");
            Map<String, Object> m = productView(p);
            List<Object> types = new ArrayList<>();
            for (Store.Product g : group(s, p)) types.add(saleTypeView(g));
            m.put("saleTypes", types);
            return m;
        });

        b.get("/product/getProductsPage", r -> J.page(filterProducts(s, r, false), r.page(), r.size(1000)));

        b.get("/product/pageWithType1s", r -> {
            List<Object> items = filterProducts(s, r, false);
            Map<Long, long[]> counts = new LinkedHashMap<>();
            for (Store.Product p : s.products) {
                if (p.tenant != r.tenant || p.deleted || p.typeId1 == null) continue;
                counts.computeIfAbsent(p.typeId1, k -> new long[1])[0]++;
            }
            List<Object> type1s = new ArrayList<>();
            counts.forEach((id, n) -> {
                Store.Category c = s.category(id);
                type1s.add(J.m("id", id, "title", c == null ? null : c.title, "count", n[0]));
            });
            return J.m("pageData", J.page(items, r.page(), r.size(20)), "type1S", type1s);
        });

        b.post("/product/online", r -> { setStatus(s, r, 1); return true; });
        b.post("/product/offline", r -> { setStatus(s, r, 2); return true; });
        b.post("/product/del", r -> { setStatus(s, r, -1); return true; });

        BackendStub.Handler alt = r -> alternatives(s, r.tenant, r.qLong("productId"));
        b.get("/product/getAltProducts", alt);
        b.get("/product/getAlternativeProducts", alt);

        b.get("/product/getTypeTree", r -> typeTree(s, r.tenant, false));
        b.get("/quotation/getTypeTree", r -> typeTree(s, r.tenant, true));

        // ---- quotations ----

        b.get("/quotation/getQuotProductsPage", r -> {
            Long buyerId = r.qLong("BuyerId");
            List<Object> out = new ArrayList<>();
            for (Store.Product p : onSale(s, r.tenant)) {
                if (!J.like(p.goodsName, r.q("SearchValue"))) continue;
                if (!typeMatch(p, r.qLong("ProductId1"), r.qLong("ProductId2"), r.qLong("ProductId3"))) continue;
                out.add(quotProduct(s, r.tenant, buyerId, p));
            }
            return J.slice(out, r.page(), r.size(100));
        });

        b.get("/quotation/getQuotProducts", r -> {
            Long buyerId = J.toLong(r.q("buyerId"));
            Store.Quotation q = buyerId == null ? null : s.quotationOf(r.tenant, buyerId);
            List<Object> out = new ArrayList<>();
            if (q != null) for (Store.QuotLine l : q.items) {
                Store.Product p = s.product(r.tenant, l.productId);
                if (p != null) out.add(quotProduct(s, r.tenant, buyerId, p));
            }
            return out;
        });

        b.get("/quotation/queryProducts", r -> {
            Long buyerId = J.toLong(r.q("buyerId"));
            List<Object> out = new ArrayList<>();
            for (Store.Product p : onSale(s, r.tenant)) {
                if (J.like(p.goodsName, r.q("keyword"))) out.add(quotProduct(s, r.tenant, buyerId, p));
            }
            return out;
        });

        b.post("/quotation/create", r -> {
            JsonObject o = r.obj();
            Store.Buyer buyer = buyerOf(s, r, J.l(o, "buyerId"));
            if (s.quotationOf(r.tenant, buyer.id) != null) throw new ApiError("该客户已有报价单");
            Store.Quotation q = new Store.Quotation();
            q.id = s.nextId();
            q.tenant = r.tenant;
            q.buyerId = buyer.id;
            q.name = J.blank(J.s(o, "quotName")) ? buyer.name + "的报价单" : J.s(o, "quotName");
            q.remark = J.s(o, "quotRemark");
            q.createdTime = Store.now();
            q.effectiveDate = Store.today();
            setQuotItems(s, r.tenant, q, J.arr(o, "quotItems"));
            s.quotations.add(q);
            return true;
        });

        b.post("/quotation/edit", r -> {
            JsonObject o = r.obj();
            Store.Quotation q = quotation(s, r, J.l(o, "quotId"));
            if (J.s(o, "quotName") != null) q.name = J.s(o, "quotName");
            if (J.s(o, "quotRemark") != null) q.remark = J.s(o, "quotRemark");
            setQuotItems(s, r.tenant, q, J.arr(o, "quotItems"));
            return true;
        });

        b.post("/quotation/addtoQuot", r -> {
            JsonObject o = r.obj();
            Store.Buyer buyer = buyerOf(s, r, J.l(o, "buyerId"));
            Store.Product p = s.product(r.tenant, J.l(o, "productId"));
            if (p == null) throw new ApiError("货品不存在");
            Double price = J.d(o, "price");
            Store.Quotation q = s.quotationOf(r.tenant, buyer.id);
            if (q == null) {
                q = new Store.Quotation();
                q.id = s.nextId();
                q.tenant = r.tenant;
                q.buyerId = buyer.id;
                q.name = buyer.name + "的报价单";
                q.createdTime = Store.now();
                q.effectiveDate = Store.today();
                s.quotations.add(q);
            }
            Store.QuotLine line = null;
            for (Store.QuotLine l : q.items) if (l.productId == p.id) line = l;
            if (line == null) {
                line = new Store.QuotLine();
                line.id = s.nextId();
                line.productId = p.id;
                q.items.add(line);
            }
            line.price = price != null ? price : p.salePrice == null ? 0 : p.salePrice;
            return J.m("quotItemId", line.id, "quotId", q.id, "productId", p.id, "buyerId", buyer.id,
                    "price", line.price, "goodsName", p.goodsName);
        });

        b.post("/quotation/delete", r -> {
            Store.Quotation q = quotation(s, r, r.bareLong());
            s.quotations.remove(q);
            return true;
        });

        b.get("/quotation/getQuotDetail", r -> quotDetail(s, r.tenant, quotation(s, r, r.qLong("quotId"))));

        b.get("/quotation/getQuotedCustomers", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Quotation q : s.quotations) {
                if (q.tenant != r.tenant) continue;
                Store.Buyer buyer = s.buyer(r.tenant, q.buyerId);
                if (buyer == null) continue;
                if (!J.like(buyer.name, r.q("keyword")) && !J.like(buyer.phone, r.q("keyword"))) continue;
                out.add(quotDetail(s, r.tenant, q));
            }
            return out;
        });

        b.get("/quotation/getNotQuotedCustomers", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Buyer buyer : s.buyers) {
                if (buyer.tenant != r.tenant || buyer.removed || buyer.isTempBuyer) continue;
                if (s.quotationOf(r.tenant, buyer.id) != null) continue;
                if (!J.like(buyer.name, r.q("keyword")) && !J.like(buyer.phone, r.q("keyword"))) continue;
                out.add(J.m("buyerId", buyer.id, "buyerName", buyer.name, "contactName", buyer.name,
                        "contactPhone", buyer.phone, "quotItems", new ArrayList<>(), "isQuoted", false));
            }
            return out;
        });
    }

    // ---- classes ----

    static Map<String, Object> picker(Store.Category c) {
        return J.m("id", String.valueOf(c.id), "parentId", c.level == 1 ? "0" : String.valueOf(c.parentId),
                "code", c.code, "value", c.title, "child", new ArrayList<>());
    }

    static Store.Category findCategory(Store s, long tenant, int level, long parentId, String title) {
        for (Store.Category c : s.categories) {
            if (c.level == level && c.parentId == parentId && title.equals(c.title) && (level == 1 || c.tenant == tenant)) return c;
        }
        return null;
    }

    private static Store.Category newCategory(Store s, long tenant, int level, long parentId, String title) {
        Store.Category c = new Store.Category();
        c.id = s.nextId();
        c.tenant = tenant;
        c.level = level;
        c.parentId = parentId;
        c.title = title;
        c.code = "T" + c.id;
        s.categories.add(c);
        return c;
    }

    private static List<Object> typeTree(Store s, long tenant, boolean onSaleOnly) {
        List<Object> out = new ArrayList<>();
        for (Store.Category c1 : s.categories) {
            if (c1.level != 1) continue;
            List<Object> k1 = new ArrayList<>();
            long n1 = 0;
            for (Store.Category c2 : s.categories) {
                if (c2.level != 2 || c2.tenant != tenant || c2.parentId != c1.id) continue;
                List<Object> k2 = new ArrayList<>();
                long n2 = 0;
                for (Store.Category c3 : s.categories) {
                    if (c3.level != 3 || c3.tenant != tenant || c3.parentId != c2.id) continue;
                    long n3 = 0;
                    for (Store.Product p : s.products) {
                        if (p.tenant == tenant && !p.deleted && (!onSaleOnly || p.status == 1)
                                && p.typeId3 != null && p.typeId3 == c3.id) n3++;
                    }
                    if (n3 > 0) k2.add(node(c3, n3, new ArrayList<>()));
                    n2 += n3;
                }
                if (n2 > 0) k1.add(node(c2, n2, k2));
                n1 += n2;
            }
            if (n1 > 0) out.add(node(c1, n1, k1));
        }
        return out;
    }

    private static Map<String, Object> node(Store.Category c, long count, List<Object> children) {
        return J.m("id", c.id, "parentId", c.parentId, "value", c.title, "count", count,
                "children", children, "check", false);
    }

    // ---- goods ----

    private static List<Store.Product> group(Store s, Store.Product p) {
        List<Store.Product> g = new ArrayList<>();
        for (Store.Product x : s.products) {
            if (x.tenant == p.tenant && !x.deleted && p.groupCode.equals(x.groupCode)) g.add(x);
        }
        return g;
    }

    static List<Store.Product> onSale(Store s, long tenant) {
        List<Store.Product> r = new ArrayList<>();
        for (Store.Product p : s.products) if (p.tenant == tenant && !p.deleted && p.status == 1) r.add(p);
        return r;
    }

    private static boolean typeMatch(Store.Product p, Long t1, Long t2, Long t3) {
        return (t1 == null || t1.equals(p.typeId1)) && (t2 == null || t2.equals(p.typeId2)) && (t3 == null || t3.equals(p.typeId3));
    }

    private static List<Object> filterProducts(Store s, Req r, boolean onSaleOnly) {
        List<Object> out = new ArrayList<>();
        for (Store.Product p : s.products) {
            if (p.tenant != r.tenant || p.deleted || (onSaleOnly && p.status != 1)) continue;
            if (!J.like(p.goodsName, r.q("SearchValue"))) continue;
            if (!typeMatch(p, r.qLong("ProductId1"), r.qLong("ProductId2"), r.qLong("ProductId3"))) continue;
            out.add(productView(p));
        }
        return out;
    }

    /** CreateOrEditProductModel for one goods entry. */
    static Map<String, Object> productView(Store.Product p) {
        return J.m("id", p.id, "goodsName", p.goodsName, "barCode", p.barCode, "brand", p.brand,
                "costPrice", p.costPrice, "goodsCode", p.goodsCode, "goodsContent", p.goodsContent,
                "goodsPriceUnit", p.goodsPriceUnit, "goodsUnit", p.goodsUnit, "isDefault", p.isDefault,
                "origin", p.origin, "packageUnit", p.packageUnit, "packingCapacity", p.packingCapacity,
                "packingMinUnit", p.packingMinUnit, "productTypeTitle1", p.typeTitle1,
                "productTypeTitle2", p.typeTitle2, "productTypeTitle3", p.typeTitle3,
                "salePrice", p.salePrice, "specs", p.specs, "stepLength", p.stepLength,
                "saleType", p.saleType, "status", p.status, "groupedCode", p.groupCode,
                "hiddenInQuot", false, "pic", p.pic, "productId1", p.typeId1, "productId2", p.typeId2,
                "productId3", p.typeId3, "originType", 1L);
    }

    static Map<String, Object> saleTypeView(Store.Product p) {
        return J.m("productId", p.id, "saleType", p.saleType, "goodsUnit", p.goodsUnit,
                "goodsPriceUnit", p.goodsPriceUnit, "salePrice", p.salePrice, "costPrice", p.costPrice,
                "goodsCode", p.goodsCode, "packingCapacity", p.packingCapacity,
                "packingMinUnit", p.packingMinUnit, "stepLength", p.stepLength);
    }

    /** Creates a goods group (groupCode null) or rewrites an existing one from a CreateOrEditProductModel body. */
    private static void saveGroup(Store s, Req r, String groupCode) {
        JsonObject o = r.obj();
        String name = J.s(o, "goodsName");
        if (J.blank(name)) throw new ApiError("请输入商品名称");
        name = name.trim();
        Long[] ids = resolveTypes(s, r.tenant, o);
        List<JsonObject> types = new ArrayList<>();
        JsonArray arr = J.arr(o, "saleTypes");
        for (JsonElement e : arr) if (e.isJsonObject()) types.add(e.getAsJsonObject());
        if (types.isEmpty() && groupCode == null) types.add(o);
        for (JsonObject t : types) {
            if (J.blank(J.s(t, "goodsUnit"))) throw new ApiError("请选择销售单位");
            Double price = J.d(t, "salePrice");
            if (price == null || price < 0) throw new ApiError("请输入正确的售价");
        }
        List<Store.Product> existing = new ArrayList<>();
        if (groupCode != null) {
            for (Store.Product p : s.products) {
                if (p.tenant == r.tenant && !p.deleted && groupCode.equals(p.groupCode)) existing.add(p);
            }
        }
        for (JsonObject t : types) {
            long saleType = J.l(t, "saleType") == null ? 1 : J.l(t, "saleType");
            String unit = J.s(t, "goodsUnit").trim();
            for (Store.Product p : s.products) {
                if (p.tenant != r.tenant || p.deleted || existing.contains(p)) continue;
                if (name.equals(p.goodsName) && p.saleType == saleType && unit.equals(p.goodsUnit)) {
                    throw new ApiError("货品已存在：" + name + "（" + unit + "）");
                }
            }
        }
        String code = groupCode != null ? groupCode : "G" + s.nextId();
        List<Store.Product> kept = new ArrayList<>();
        boolean first = true;
        for (JsonObject t : types) {
            Long pid = t == o ? null : J.l(t, "productId");
            Store.Product p = null;
            for (Store.Product x : existing) if (pid != null && x.id == pid) p = x;
            if (p == null) {
                p = new Store.Product();
                p.id = s.nextId();
                p.tenant = r.tenant;
                p.groupCode = code;
                p.createdTime = Store.now();
                s.products.add(p);
            }
            fillCommon(s, p, o, name, ids);
            p.saleType = J.l(t, "saleType") == null ? 1 : J.l(t, "saleType");
            p.goodsUnit = J.s(t, "goodsUnit").trim();
            p.goodsPriceUnit = J.blank(J.s(t, "goodsPriceUnit")) ? p.goodsUnit : J.s(t, "goodsPriceUnit");
            p.salePrice = J.d(t, "salePrice");
            p.costPrice = J.d(t, "costPrice");
            if (J.s(t, "goodsCode") != null) p.goodsCode = J.s(t, "goodsCode");
            p.packingCapacity = J.d(t, "packingCapacity");
            p.packingMinUnit = J.s(t, "packingMinUnit") != null ? J.s(t, "packingMinUnit") : J.s(o, "packingMinUnit");
            Double step = J.d(t, "stepLength");
            p.stepLength = step == null || step <= 0 ? 1.0 : step;
            p.isDefault = first;
            first = false;
            kept.add(p);
        }
        for (Store.Product x : existing) {
            if (types.isEmpty()) { fillCommon(s, x, o, name, ids); kept.add(x); }
            else if (!kept.contains(x)) x.deleted = true;
        }
    }

    private static void fillCommon(Store s, Store.Product p, JsonObject o, String name, Long[] ids) {
        p.goodsName = name;
        p.typeId1 = ids[0];
        p.typeId2 = ids[1];
        p.typeId3 = ids[2];
        p.typeTitle1 = s.category(ids[0]).title;
        p.typeTitle2 = s.category(ids[1]).title;
        p.typeTitle3 = s.category(ids[2]).title;
        J.copy(p, o, "goodsContent", "brand", "origin", "specs", "barCode", "pic", "packageUnit");
    }


    /** The three class ids of a goods body: by id when given, else by title (a missing second or third level is added). */
    private static Long[] resolveTypes(Store s, long tenant, JsonObject o) {
        Store.Category c1 = s.category(J.l(o, "productId1"));
        if (c1 == null && !J.blank(J.s(o, "productTypeTitle1"))) c1 = findCategory(s, tenant, 1, 0, J.s(o, "productTypeTitle1").trim());
        if (c1 == null || c1.level != 1) throw new ApiError("请选择一级分类");
        Store.Category c2 = s.category(J.l(o, "productId2"));
        if (c2 == null || c2.level != 2) {
            String t = J.s(o, "productTypeTitle2");
            if (J.blank(t)) throw new ApiError("请选择二级分类");
            c2 = findCategory(s, tenant, 2, c1.id, t.trim());
            if (c2 == null) c2 = newCategory(s, tenant, 2, c1.id, t.trim());
        }
        Store.Category c3 = s.category(J.l(o, "productId3"));
        if (c3 == null || c3.level != 3) {
            String t = J.s(o, "productTypeTitle3");
            if (J.blank(t)) throw new ApiError("请选择三级分类");
            c3 = findCategory(s, tenant, 3, c2.id, t.trim());
            if (c3 == null) c3 = newCategory(s, tenant, 3, c2.id, t.trim());
        }
        return new Long[]{c1.id, c2.id, c3.id};
    }

    private static void setStatus(Store s, Req r, int status) {
        List<Long> ids = r.longList();
        if (ids.isEmpty()) throw new ApiError("请选择货品");
        List<Store.Product> ps = new ArrayList<>();
        for (Long id : ids) {
            Store.Product p = s.product(r.tenant, id);
            if (p == null) throw new ApiError("货品不存在");
            ps.add(p);
        }
        for (Store.Product p : ps) {
            if (status < 0) p.deleted = true;
            else p.status = status;
        }
    }

    /** Goods that can stand in for a product: the others of its group, or on-sale goods with a like name. */
    private static List<Object> alternatives(Store s, long tenant, Long productId) {
        List<Object> out = new ArrayList<>();
        Store.Product p = s.product(tenant, productId);
        String name = p == null ? null : p.goodsName;
        if (p == null && productId != null) {
            for (Store.Order o : s.ordersOf(tenant)) for (Store.Line l : o.items) if (l.productId == productId) name = l.goodsName;
        }
        boolean first = true;
        for (Store.Product x : onSale(s, tenant)) {
            boolean same = p != null && p.groupCode.equals(x.groupCode);
            boolean like = name != null && (x.goodsName.contains(name) || name.contains(x.goodsName));
            if (!same && !like) continue;
            Map<String, Object> v = productView(x);
            v.put("isDefault", p != null ? x.id == p.id : first);
            first = false;
            out.add(v);
        }
        return out;
    }

    // ---- quotations ----

    private static Store.Buyer buyerOf(Store s, Req r, Long id) {
        Store.Buyer b = s.buyer(r.tenant, id);
        if (b == null) throw new ApiError("客户不存在");
        return b;
    }

    private static Store.Quotation quotation(Store s, Req r, Long id) {
        for (Store.Quotation q : s.quotations) if (id != null && q.id == id && q.tenant == r.tenant) return q;
        throw new ApiError("报价单不存在");
    }

    private static void setQuotItems(Store s, long tenant, Store.Quotation q, JsonArray items) {
        List<Store.QuotLine> lines = new ArrayList<>();
        for (JsonElement e : items) {
            if (!e.isJsonObject()) continue;
            JsonObject it = e.getAsJsonObject();
            Store.Product p = s.product(tenant, J.l(it, "productId"));
            if (p == null) throw new ApiError("货品不存在");
            Store.QuotLine l = null;
            for (Store.QuotLine x : q.items) if (x.productId == p.id) l = x;
            if (l == null) { l = new Store.QuotLine(); l.id = s.nextId(); l.productId = p.id; }
            Double price = J.d(it, "price");
            l.price = price != null ? price : p.salePrice == null ? 0 : p.salePrice;
            boolean dup = false;
            for (Store.QuotLine x : lines) dup |= x.productId == l.productId;
            if (!dup) lines.add(l);
        }
        q.items.clear();
        q.items.addAll(lines);
    }

    static Map<String, Object> quotDetail(Store s, long tenant, Store.Quotation q) {
        Store.Buyer buyer = s.buyer(tenant, q.buyerId);
        List<Object> items = new ArrayList<>();
        for (Store.QuotLine l : q.items) {
            Store.Product p = s.product(tenant, l.productId);
            if (p != null) items.add(quotProduct(s, tenant, q.buyerId, p));
        }
        return J.m("quotId", q.id, "buyerId", q.buyerId, "buyerName", buyer == null ? null : buyer.name,
                "quotItems", items, "quotName", q.name, "quotRemark", q.remark,
                "contactName", buyer == null ? null : buyer.name, "contactPhone", buyer == null ? null : buyer.phone,
                "effectiveDate", q.effectiveDate, "isQuoted", true);
    }

    /**
     * QuotProductModel: a goods entry as offered to one buyer. price is the buyer's quoted price
     * (or the standard salePrice); isOutoffQuot is true when the buyer has a
     * quotation that leaves this goods out, or none. Defaults for a new cart line: bookingNum 1,
     * centBasketNum 0, orderStatus 0.
     */
    static Map<String, Object> quotProduct(Store s, long tenant, Long buyerId, Store.Product p) {
        Store.Buyer buyer = s.buyer(tenant, buyerId);
        Store.Quotation q = buyer == null ? null : s.quotationOf(tenant, buyer.id);
        Store.QuotLine line = null;
        if (q != null) for (Store.QuotLine l : q.items) if (l.productId == p.id) line = l;
        double standard = p.salePrice == null ? 0 : p.salePrice;
        double price = line != null && (buyer == null || buyer.priceMethod != 2) ? line.price : standard;
        boolean out = buyer != null && line == null;
        Map<String, Object> m = J.m("productId", p.id, "productName", p.goodsName, "goodsName", p.goodsName,
                "goodsUnit", p.goodsUnit, "goodsPriceUnit", p.goodsPriceUnit, "saleType", p.saleType,
                "stepLength", p.stepLength, "packingCapacity", p.packingCapacity, "packingMinUnit", p.packingMinUnit,
                "standardPrice", standard, "price", price, "resalePrice", price, "bookingNum", 1.0,
                "centBasketNum", 0.0, "orderStatus", 0L, "isOutoffQuot", out,
                "quotItemId", line == null ? null : line.id, "quotId", q == null ? null : q.id,
                "buyerId", buyerId, "remark", "", "productTypeTitle1", p.typeTitle1,
                "productTypeTitle2", p.typeTitle2, "productTypeTitle3", p.typeTitle3,
                "productId1", p.typeId1, "productId2", p.typeId2, "productId3", p.typeId3,
                "goodsContent", p.goodsContent, "brand", p.brand, "specs", p.specs, "origin", p.origin);
        return m;
    }
}

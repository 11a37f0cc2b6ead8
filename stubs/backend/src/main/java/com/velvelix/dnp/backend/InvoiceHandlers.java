/*
 * Stand-in for the seller app's HTTP backend, which can't be had; it holds only what the app's
 * calls need. This file answers invoicing: the seller's invoicing enterprises and their tax-bureau
 * registration and SMS login, invoice requests and issued invoices (with a small PDF), the common
 * tax items, tax-code lookup from a small built-in sample catalog, QR texts and images, and the
 * invoice store period.
 */
package com.velvelix.dnp.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvelix.dnp.backend.BackendStub.ApiError;
import com.velvelix.dnp.backend.BackendStub.J;
import com.velvelix.dnp.backend.BackendStub.Raw;
import com.velvelix.dnp.backend.BackendStub.Req;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

final class InvoiceHandlers {
    private InvoiceHandlers() {}

    /** Sample tax classification rows {keywords, name, code, rate}: enough to answer a lookup, not an official table. */
    private static final String[][] TAX_CODES = {
            {"菜,萝卜,椒,瓜,豆,葱,姜,蒜,笋,菇,茄,芹,薯,藕,苗", "蔬菜", "1010112000000000000", "0.09"},
            {"果,苹,梨,桃,橙,橘,柑,蕉,莓,葡萄,西瓜,柚,芒,枣", "水果", "1010115000000000000", "0.09"},
            {"猪,牛,羊,肉,排骨", "鲜肉", "1030107010000000000", "0.09"},
            {"鸡,鸭,鹅,蛋,禽", "禽及禽蛋", "1030107020000000000", "0.09"},
            {"鱼,虾,蟹,贝,鱿,海", "水产品", "1030107040000000000", "0.09"},
            {"米,面,粉,粮,油", "粮油制品", "1030101000000000000", "0.09"},
            {"盐,酱,醋,糖,料,调味", "调味品", "1030305000000000000", "0.13"},
    };
    private static final Set<String> PERIODS = Set.of("0", "1", "3", "6", "12");

    static void register(BackendStub b) {
        Store s = b.store;

        // ---- enterprises ----

        b.post("/api/app/sellerenterprise/create", r -> {
            JsonObject o = r.obj();
            String name = J.s(o, "enterpriseName");
            if (J.blank(name)) throw new ApiError("请输入企业名称");
            String tax = J.s(o, "taxCode");
            for (Store.Enterprise e : s.enterprises) {
                if (e.tenant == r.tenant && (name.equals(e.enterpriseName) || (!J.blank(tax) && tax.equals(e.taxCode)))) {
                    throw new ApiError("该企业已存在");
                }
            }
            Store.Enterprise e = new Store.Enterprise();
            e.id = "E" + s.nextId();
            e.tenant = r.tenant;
            fillEnterprise(e, o);
            s.enterprises.add(e);
            return sellerUser(e);
        });

        b.post("/api/app/sellerenterprise/edit", r -> {
            JsonObject o = r.obj();
            Store.Enterprise e = enterprise(s, r, J.s(o, "id"));
            fillEnterprise(e, o);
            return sellerUser(e);
        });

        b.route("DELETE", "/api/app/sellerenterprise/delete", false, r -> {
            Store.Enterprise e = enterprise(s, r, r.bareString());
            s.enterprises.remove(e);
            return true;
        });

        b.get("/api/app/sellerenterprise/getallbyselleruserid", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Enterprise e : s.enterprises) if (e.tenant == r.tenant) out.add(sellerUser(e));
            return out;
        });

        b.get("/api/app/sellerenterprise/getbyid", r -> {
            Store.Enterprise e = enterprise(s, r, r.q("id"));
            return J.m("id", e.id, "enterpriseName", e.enterpriseName, "taxCode", e.taxCode, "dlzh", e.dlzh,
                    "dqbm", e.dqbm, "bsrysfzjhm", e.bsrysfzjhm, "bsrysjhm", e.bsrysjhm, "dlsf", e.dlsf,
                    "contactName", e.contactName, "contactTel", e.contactTel);
        });

        b.post("/api/app/invoice/invoiceregistrationadd", r -> {
            JsonObject o = r.obj();
            Store.Enterprise e = enterprise(s, r, first(J.s(o, "seller_EnterpriseID"), J.s(o, "sellerEnterpriseId"), J.s(o, "id")));
            if (J.blank(J.s(o, "dlzh"))) throw new ApiError("请输入电子税务局登录账号");
            e.dlzh = J.s(o, "dlzh");
            if (J.s(o, "dqbm") != null) e.dqbm = J.s(o, "dqbm");
            if (J.s(o, "bsrysfzjhm") != null) e.bsrysfzjhm = J.s(o, "bsrysfzjhm");
            if (J.s(o, "bsrysjhm") != null) e.bsrysjhm = J.s(o, "bsrysjhm");
            if (J.s(o, "dlsf") != null) e.dlsf = J.s(o, "dlsf");
            String pw = first(J.s(o, "gsnsmm"), J.s(o, "mm"), J.s(o, "password"));
            if (pw != null) e.gsnsmm = pw;
            return true;
        });

        b.post("/api/app/invoice/loginsms", r -> {
            JsonObject o = r.obj();
            Store.Enterprise e = enterprise(s, r, J.s(o, "seller_EnterpriseID"));
            String pw = J.s(o, "gsnsmm");
            if (J.blank(pw)) throw new ApiError("请输入电子税务局密码");
            if (e.gsnsmm != null && !e.gsnsmm.equals(pw)) throw new ApiError("电子税务局密码错误");
            e.gsnsmm = pw;
            String trace = "T" + s.nextId();
            // The code is kept only in the store's codes map, under the trace, the enterprise id
            // and the tax officer's phone when one is set, and no text message is sent. A real SMS
            // login delivers the code to the phone instead. The password check at the line above
            // compares only against the password stored in this stub, so the first non-blank
            // password is accepted as is.
            String code = String.valueOf(100000 + s.random.nextInt(900000));
            e.pendingTrace = trace;
            s.codes.put(trace, code);
            s.codes.put(e.id, code);
            if (e.bsrysjhm != null) s.codes.put(e.bsrysjhm, code);
            return trace;
        });

        b.post("/api/app/invoice/submitsms", r -> {
            JsonObject o = r.obj();
            Store.Enterprise e = enterprise(s, r, J.s(o, "seller_EnterpriseID"));
            String trace = J.s(o, "traceno");
            if (J.blank(trace) || !trace.equals(e.pendingTrace)) throw new ApiError("请先获取验证码");
            AccountHandlers.checkCode(s, trace, J.s(o, "smsCode"));
            e.taxLoggedIn = true;
            e.pendingTrace = null;
            return true;
        });

        // ---- invoices ----

        b.get("/api/app/invoice/getsellerinvoices", r -> {
            String ent = r.q("EntId"), kw = r.q("Keyword"), status = r.q("Status");
            List<String> statuses = new ArrayList<>();
            for (String x : r.all("Statuses")) if (!J.blank(x)) statuses.add(x.trim());
            List<Object> out = new ArrayList<>();
            for (int i = s.invoices.size() - 1; i >= 0; i--) {
                Store.Invoice v = s.invoices.get(i);
                if (v.tenant != r.tenant || (ent != null && !ent.equals(v.enterpriseId))) continue;
                if (kw != null && !J.like(v.buyerName, kw) && !J.like(v.buyerTaxCode, kw)) continue;
                if (!J.inRange(v.createdTime, r.q("StartTime"), r.q("EndTime"))) continue;
                if (status != null && !status.equals(v.status)) continue;
                if (!statuses.isEmpty() && !statuses.contains(v.status)) continue;
                out.add(invoiceView(v));
            }
            return J.m("items", J.slice(out, r.page(), r.size(20)));
        });

        b.get("/api/app/invoicetitle/sellergetbyid", r -> invoiceView(invoice(s, r, r.q("id"))));

        b.post("/api/app/invoice/open", r -> {
            JsonObject o = r.obj();
            String id = J.s(o, "id");
            Store.Invoice v = J.blank(id) ? null : invoice(s, r, id);
            if (v != null && "2".equals(v.status)) throw new ApiError("该发票已开具");
            Store.Enterprise e = null;
            String entId = first(J.s(o, "sellerEnterpriceId"), v == null ? null : v.enterpriseId);
            for (Store.Enterprise x : s.enterprises) {
                if (x.tenant == r.tenant && (entId == null || entId.equals(x.id)) && e == null) e = x;
            }
            if (e == null) throw new ApiError("请先添加开票企业");
            if (J.blank(first(J.s(o, "buyerName"), v == null ? null : v.buyerName))) throw new ApiError("请输入购方名称");
            if (v == null) {
                v = new Store.Invoice();
                v.id = "I" + s.nextId();
                v.tenant = r.tenant;
                v.createdTime = Store.now();
                s.invoices.add(v);
            }
            v.enterpriseId = e.id;
            J.copy(v, o, "buyerName", "buyerShortName", "buyerTaxCode", "buyerAddress", "buyerTel",
                    "buyerBankName", "buyerBankNo", "invoiceType", "invoiceTitleId");
            v.items.clear();
            double sum = 0;
            for (JsonElement el : J.arr(o, "items")) {
                if (!el.isJsonObject()) continue;
                JsonObject it = el.getAsJsonObject();
                Store.TaxItem t = new Store.TaxItem();
                t.id = J.blank(J.s(it, "id")) ? "R" + s.nextId() : J.s(it, "id");
                t.name = J.s(it, "name");
                if (J.blank(t.name)) throw new ApiError("请输入商品名称");
                t.code = J.s(it, "code");
                t.taxItemId = J.s(it, "taxItemId");
                t.taxRate = J.d(it, "taxRate");
                t.price = J.s(it, "price");
                t.quantity = J.d(it, "quantity");
                t.totalMoney = J.s(it, "totalMoney");
                Double money = J.toDouble(t.totalMoney);
                if (money == null && J.toDouble(t.price) != null && t.quantity != null) {
                    money = Store.round(J.toDouble(t.price) * t.quantity);
                    t.totalMoney = String.valueOf(money);
                }
                sum += money == null ? 0 : money;
                v.items.add(t);
                remember(s, e, t);
            }
            String amount = J.s(o, "amount");
            v.amount = !J.blank(amount) ? amount : v.items.isEmpty() ? v.amount : String.valueOf(Store.round(sum));
            if (J.blank(v.amount)) throw new ApiError("请输入开票金额");
            v.status = "2";
            v.fileUrl = "invoice/" + v.id + ".pdf";
            v.updatedTime = Store.now();
            return true;
        });

        b.route("DELETE", "/api/app/invoice/delete", false, r -> {
            Store.Invoice v = invoice(s, r, r.bareString());
            s.invoices.remove(v);
            return true;
        });

        b.get("/api/app/invoice/hqfpxzdz", r -> {
            Store.Invoice v = invoice(s, r, r.q("invoiceid"));
            if (!"2".equals(v.status)) throw new ApiError("发票尚未生成");
            return v.fileUrl;
        });

        b.prefix("GET", "/invoice/", true, r -> {
            String name = r.path.substring("/invoice/".length()).replace(".pdf", "");
            for (Store.Invoice v : s.invoices) {
                if (v.id.equals(name) && "2".equals(v.status)) {
                    return new Raw(pdf("Invoice " + v.id + "  amount " + v.amount + "  " + v.updatedTime),
                            "application/pdf", v.id + ".pdf");
                }
            }
            throw new ApiError(404, "文件不存在");
        });

        b.prefix("GET", "/api/app/invoice/busiinvoiceewminfo/", false, r -> qrText(b, s, r));
        b.prefix("GET", "/api/app/invoice/busiinvoiceewmobtain/", false, r -> qrText(b, s, r));

        b.get("/api/common/wxfunction/getmpappqrcodebyentid", r -> {
            String ent = r.q("entid");
            if (ent == null) throw new ApiError("缺少参数entid");
            return b.baseUrl() + "qrcode/" + ent + ".png";
        });

        b.prefix("GET", "/qrcode/", true, r -> new Raw(png(r.path), "image/png", null));

        b.get("/api/app/taxitem/getcommonsusebyentid", r -> {
            String ent = r.q("entid");
            List<Object> out = new ArrayList<>();
            for (Store.TaxItem t : s.commonTaxItems) {
                if (ent == null ? tenantOwns(s, r, t.enterpriseId) : ent.equals(t.enterpriseId) && tenantOwns(s, r, ent)) out.add(rateBean(t));
            }
            return out;
        });

        b.post("/api/app/taxitem/cancelcommonuse", r -> {
            String id = r.bareString();
            Store.TaxItem hit = null;
            for (Store.TaxItem t : s.commonTaxItems) if (t.id.equals(id) && tenantOwns(s, r, t.enterpriseId)) hit = t;
            if (hit == null) throw new ApiError("常用项目不存在");
            s.commonTaxItems.remove(hit);
            return true;
        });

        b.get("/api/app/invoice/wpznbm", r -> taxCodes(r.q("spmc")));

        b.get("/api/app/invoice/wpznbmlist", r -> {
            List<Object> out = new ArrayList<>();
            for (String name : r.all("spmc")) out.add(J.m("name", name, "recommendations", taxCodes(name)));
            return out;
        });

        b.get("/api/app/config/getinvoicestoreperiod", r -> s.invoiceStorePeriod.getOrDefault(r.tenant, "3"));

        b.post("/api/app/config/updateinvoicestoreperiod", r -> {
            String p = r.bareString();
            if (p == null || !PERIODS.contains(p.trim())) throw new ApiError("存储周期只能是0、1、3、6或12个月");
            s.invoiceStorePeriod.put(r.tenant, p.trim());
            return true;
        });
    }

    private static String first(String... v) {
        for (String x : v) if (!J.blank(x)) return x;
        return null;
    }

    private static final String[] ENTERPRISE = {"enterpriseName", "enterpriseType", "taxCode", "address", "tel",
            "bankName", "bankNo", "summary", "logo", "contactName", "contactTel", "dlzh"};

    private static void fillEnterprise(Store.Enterprise e, JsonObject o) { J.copy(e, o, ENTERPRISE); }

    private static Store.Enterprise enterprise(Store s, Req r, String id) {
        for (Store.Enterprise e : s.enterprises) if (e.tenant == r.tenant && e.id.equals(id)) return e;
        throw new ApiError("开票企业不存在");
    }

    private static boolean tenantOwns(Store s, Req r, String entId) {
        for (Store.Enterprise e : s.enterprises) if (e.tenant == r.tenant && e.id.equals(entId)) return true;
        return false;
    }

    /** SellerUserBean. */
    private static Map<String, Object> sellerUser(Store.Enterprise e) {
        Map<String, Object> m = J.fields(e, ENTERPRISE);
        m.put("id", e.id);
        m.put("userId", String.valueOf(e.tenant));
        return m;
    }

    private static Store.Invoice invoice(Store s, Req r, String id) {
        for (Store.Invoice v : s.invoices) if (v.tenant == r.tenant && v.id.equals(id)) return v;
        throw new ApiError("发票不存在");
    }

    /** InvoiceOutItemBean: every field is a string (empty when unknown), items are AddRateBean. */
    private static Map<String, Object> invoiceView(Store.Invoice v) {
        List<Object> items = new ArrayList<>();
        for (Store.TaxItem t : v.items) items.add(rateBean(t));
        return J.m("id", v.id, "invoiceTitleId", nz(v.invoiceTitleId), "buyerName", nz(v.buyerName),
                "buyerShortName", nz(v.buyerShortName), "buyerTaxCode", nz(v.buyerTaxCode),
                "buyerAddress", nz(v.buyerAddress), "buyerTel", nz(v.buyerTel), "buyerBankName", nz(v.buyerBankName),
                "buyerBankNo", nz(v.buyerBankNo), "sellerName", "", "sellerTaxCode", "", "sellerAddress", "",
                "sellerTel", "", "sellerBankName", "", "sellerBankNo", "", "invoiceType", nz(v.invoiceType),
                "amount", nz(v.amount), "status", v.status, "buyerUserId", nz(v.buyerUserId),
                "sellerUserId", String.valueOf(v.tenant), "sellerEnterpriceId", v.enterpriseId,
                "fileUrl", nz(v.fileUrl), "createdTime", nz(v.createdTime), "updatedTime", nz(v.updatedTime),
                "items", items);
    }

    private static String nz(String s) { return s == null ? "" : s; }

    private static Map<String, Object> rateBean(Store.TaxItem t) {
        return J.m("id", t.id, "name", nz(t.name), "taxRate", t.taxRate == null ? 0.0 : t.taxRate,
                "price", nz(t.price), "quantity", t.quantity == null ? 0.0 : t.quantity,
                "totalMoney", nz(t.totalMoney), "code", t.code == null ? "0" : t.code, "taxItemId", nz(t.taxItemId));
    }

    /** An item used on an invoice becomes one of the enterprise's common items. */
    private static void remember(Store s, Store.Enterprise e, Store.TaxItem t) {
        for (Store.TaxItem c : s.commonTaxItems) {
            if (c.enterpriseId.equals(e.id) && c.name.equals(t.name) && String.valueOf(c.code).equals(String.valueOf(t.code))) return;
        }
        Store.TaxItem c = new Store.TaxItem();
        c.id = "C" + s.nextId();
        c.enterpriseId = e.id;
        c.name = t.name;
        c.code = t.code;
        c.taxItemId = t.taxItemId;
        c.taxRate = t.taxRate;
        c.price = t.price;
        s.commonTaxItems.add(c);
    }

    /** RateCodeBean rows {prob, taxRate, parentName, code, desc} for a goods name. */
    private static List<Object> taxCodes(String name) {
        List<Object> out = new ArrayList<>();
        if (J.blank(name)) return out;
        for (String[] row : TAX_CODES) {
            int hits = 0;
            for (String k : row[0].split(",")) if (name.contains(k)) hits++;
            if (hits > 0) {
                out.add(J.m("prob", String.valueOf(Math.min(0.99, 0.6 + 0.1 * hits)), "taxRate", row[3],
                        "parentName", row[1], "code", row[2], "desc", row[1] + "（" + name + "）"));
            }
        }
        if (out.isEmpty()) {
            out.add(J.m("prob", "0.30", "taxRate", "0.13", "parentName", "其他食品", "code", "1030399000000000000",
                    "desc", "其他食品（" + name + "）"));
        }
        return out;
    }

    /** The text a buyer scans to ask this enterprise for an invoice. */
    private static String qrText(BackendStub b, Store s, Req r) {
        String id = r.path.substring(r.path.lastIndexOf('/') + 1);
        Store.Enterprise e = null;
        for (Store.Enterprise x : s.enterprises) if (x.tenant == r.tenant && x.id.equals(id)) e = x;
        // The app sends a fixed text instead of the id (viewmodel slip), so fall back to the first enterprise.
        if (e == null) for (Store.Enterprise x : s.enterprises) if (x.tenant == r.tenant && e == null) e = x;
        if (e == null) throw new ApiError("请先添加开票企业");
        return b.baseUrl() + "invoice-request?ent=" + e.id;
    }

    static String request(Store s, String enterpriseId, String buyerName, String taxCode, String amount, String tel) {
        Store.Enterprise e = null;
        for (Store.Enterprise x : s.enterprises) if (x.id.equals(enterpriseId)) e = x;
        if (e == null) throw new IllegalArgumentException("no enterprise " + enterpriseId);
        Store.Invoice v = new Store.Invoice();
        v.id = "I" + s.nextId();
        v.tenant = e.tenant;
        v.enterpriseId = e.id;
        v.buyerName = buyerName;
        v.buyerTaxCode = taxCode;
        v.amount = amount;
        v.buyerTel = tel;
        v.status = "0";
        v.invoiceTitleId = "H" + s.nextId();
        v.createdTime = v.updatedTime = Store.now();
        s.invoices.add(v);
        return v.id;
    }

    /** A one-page PDF holding one line of ASCII text. */
    static byte[] pdf(String text) {
        // Every character outside printable ASCII becomes '?', so Chinese buyer or item names
        // never appear in this one-line PDF. Only the id, the amount and the update time are
        // printed, whereas an issued invoice file would show the full invoice.
        String t = text.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 14 Tf 50 780 Td (" + t + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A small square picture drawn from the path: stands for the mini-program code image. */
    private static byte[] png(String seed) {
        int n = 21, scale = 8;
        BufferedImage img = new BufferedImage(n * scale, n * scale, BufferedImage.TYPE_INT_RGB);
        int h = seed.hashCode();
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                // The non-finder modules come from this arithmetic sequence seeded by the path's
                // hash, so the same path always gives the same picture. The picture encodes
                // nothing and cannot be scanned, unlike the real WeChat mini-program code this
                // endpoint returns.
                h = h * 1103515245 + 12345;
                boolean finder = (x < 7 && y < 7) || (x >= n - 7 && y < 7) || (x < 7 && y >= n - 7);
                boolean dark = finder ? (Math.max(Math.abs(x % (n - 7) - 3), Math.abs(y % (n - 7) - 3)) % 2 == 1) == false
                        : ((h >>> 16) & 1) == 1;
                int rgb = dark ? 0x000000 : 0xFFFFFF;
                for (int dy = 0; dy < scale; dy++) for (int dx = 0; dx < scale; dx++) img.setRGB(x * scale + dx, y * scale + dy, rgb);
            }
        }
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

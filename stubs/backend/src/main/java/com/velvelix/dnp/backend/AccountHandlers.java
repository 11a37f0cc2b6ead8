/*
 * Stand-in for the seller app's HTTP backend, which can't be had; it holds only what the app's
 * calls need. This file answers accounts and sign-in (verification codes, register, the two
 * logins, password reset), the current user, the shop, staff, the version check, the RSA public
 * key and the sorting print switch.
 */
package com.velvelix.dnp.backend;

import com.google.gson.JsonObject;
import com.velvelix.dnp.backend.BackendStub.ApiError;
import com.velvelix.dnp.backend.BackendStub.J;
import com.velvelix.dnp.backend.BackendStub.Req;
import com.velvelix.dnp.backend.BackendStub.WithHeaders;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccountHandlers {
    private AccountHandlers() {}

    private static String publicKey;

    static void register(BackendStub b) {
        Store s = b.store;

        b.route("POST", "/phonevercode", true, r -> {
            String phone = J.s(r.obj(), "phone");
            if (phone == null || !phone.trim().matches("\\d{6,15}")) throw new ApiError("手机号码不合法");
            // Nothing reaches the phone in this stub, unlike the backend, whose reply says the
            // code was sent. The code is only kept in store.codes under the trimmed phone, where
            // tests read it through BackendStub.lastCode.
            s.codes.put(phone.trim(), s.code5());
            return "验证码已发送";
        });

        b.route("POST", "/auth/register", true, r -> {
            JsonObject o = r.obj();
            String account = J.s(o, "account"), password = J.s(o, "password"), phone = J.s(o, "phone");
            newOwner(s, account, password, phone, J.s(o, "verCode"));
            return "注册成功";
        });

        b.route("POST", "/api/common/auth/registerseller", true, r -> {
            JsonObject o = r.obj();
            String phone = J.s(o, "phone");
            String account = J.s(o, "account");
            Store.User u = newOwner(s, account == null ? phone : account, J.s(o, "password"), phone,
                    J.s(o, "verCode") != null ? J.s(o, "verCode") : J.s(o, "code"));
            return signedIn(s, u, loginModel(s, u));
        });

        b.route("POST", "/DNPLogin", true, r -> {
            JsonObject o = r.obj();
            String phone = J.s(o, "phone"), code = J.s(o, "verCode");
            if (J.blank(phone)) throw new ApiError("请输入手机号");
            Store.User u = null;
            for (Store.User x : s.users) if (phone.equals(x.phone)) u = x;
            if (u == null) throw new ApiError("该手机号未注册");
            checkCode(s, phone, code);
            if (u.status != 0) throw new ApiError("账号已停用");
            return signedIn(s, u, loginModel(s, u));
        });

        b.route("POST", "/login", true, r -> {
            JsonObject o = r.obj();
            String account = J.s(o, "account"), password = J.s(o, "password");
            Store.User u = byAccount(s, account);
            if (u == null || u.password == null || !u.password.equals(password)) throw new ApiError("账号或密码错误");
            if (u.status != 0) throw new ApiError("账号已停用");
            return signedIn(s, u, "登录成功");
        });

        b.route("POST", "/getVercodeByAccount", true, r -> {
            String account = r.q("account");
            Store.User u = byAccount(s, account);
            if (u == null) throw new ApiError("账号不存在");
            String code = s.code5();
            // As with /phonevercode, no message is sent here. The same code is only stored under
            // both the account and the user's phone, so checkCode accepts it under either key.
            s.codes.put(account, code);
            if (u.phone != null) s.codes.put(u.phone, code);
            return "验证码已发送至" + mask(u.phone);
        });

        b.route("POST", "/sysUser/updatePwdWithVerCode", true, r -> {
            JsonObject o = r.obj();
            String account = J.s(o, "account"), pw = J.s(o, "newPassword"), confirm = J.s(o, "confirm");
            Store.User u = byAccount(s, account);
            if (u == null) throw new ApiError("账号不存在");
            checkCode(s, account, J.s(o, "code"));
            if (J.blank(pw)) throw new ApiError("请输入新密码");
            if (confirm != null && !confirm.equals(pw)) throw new ApiError("两次输入的密码不一致");
            u.password = pw;
            return true;
        });

        b.get("/salesclerk/getCurrentInfo", r -> loginModel(s, r.user));

        b.get("/salesclerk/getInfo", r -> {
            Store.User u = s.user(r.qLong("id") == null ? r.user.id : r.qLong("id"));
            if (u == null || u.tenant != r.tenant) throw new ApiError("店员不存在");
            return loginModel(s, u);
        });

        b.get("/salesclerk/list", r -> {
            Long status = r.qLong("Status");
            String kw = r.q("KeyWord");
            List<Object> out = new ArrayList<>();
            for (Store.User u : s.users) {
                if (u.tenant != r.tenant || u.adminType != 2) continue;
                if (status != null && u.status != status) continue;
                if (kw != null && !J.like(u.name, kw) && !J.like(u.phone, kw)) continue;
                out.add(loginModel(s, u));
            }
            return out;
        });

        b.post("/salesclerk/create", r -> {
            JsonObject o = r.obj();
            String name = J.s(o, "name"), phone = J.s(o, "phone");
            if (J.blank(name)) throw new ApiError("请输入姓名");
            if (J.blank(phone)) throw new ApiError("请输入手机号");
            if (byAccount(s, phone) != null) throw new ApiError("该手机号已存在");
            Store.User u = new Store.User();
            u.id = s.nextId();
            u.tenant = r.tenant;
            u.name = name;
            u.phone = phone;
            u.account = phone;
            Long t = J.l(o, "adminType");
            u.adminType = t == null ? 2 : t;
            u.createdTime = Store.now();
            s.users.add(u);
            return true;
        });

        b.post("/salesclerk/edit", r -> {
            JsonObject o = r.obj();
            Store.User u = staff(s, r, J.l(o, "id"));
            String name = J.s(o, "name"), phone = J.s(o, "phone");
            if (phone != null && !phone.equals(u.phone)) {
                Store.User other = byAccount(s, phone);
                if (other != null && other != u) throw new ApiError("该手机号已存在");
                if (u.account != null && u.account.equals(u.phone)) u.account = phone;
                u.phone = phone;
            }
            if (!J.blank(name)) u.name = name;
            Long t = J.l(o, "adminType");
            if (t != null) u.adminType = t;
            return true;
        });

        b.post("/salesclerk/changeStatus", r -> {
            JsonObject o = r.obj();
            Store.User u = staff(s, r, J.l(o, "id"));
            Long status = J.l(o, "status");
            if (status == null || (status != 0 && status != 1)) throw new ApiError("状态不正确");
            if (u.id == r.user.id) throw new ApiError("不能停用自己");
            u.status = status;
            if (status != 0) s.tokens.values().removeIf(id -> id == u.id);
            return true;
        });

        b.post("/shop/create", r -> {
            JsonObject o = r.obj();
            if (s.shopOf(r.tenant) != null) throw new ApiError("店铺已存在");
            String name = J.s(o, "shopName");
            if (J.blank(name)) throw new ApiError("请输入店铺名称");
            Store.Shop sh = new Store.Shop();
            sh.id = s.nextId();
            sh.tenant = r.tenant;
            sh.idCode = "S" + sh.id + (100 + s.random.nextInt(900));
            fillShop(sh, o);
            sh.shopName = name;
            s.shops.add(sh);
            return shopModel(sh);
        });

        b.post("/shop/edit", r -> {
            JsonObject o = r.obj();
            Store.Shop sh = s.shopOf(r.tenant);
            if (sh == null) throw new ApiError("店铺不存在，请先完善店铺信息");
            String phone = J.s(o, "phone");
            Store.User owner = s.user(r.tenant);
            if (!J.blank(phone) && owner != null && !phone.equals(owner.phone)) {
                // A new phone needs the code sent to the phone the account has now.
                checkCode(s, owner.phone, J.s(o, "verCode"));
                Store.User other = byAccount(s, phone);
                if (other != null && other != owner) throw new ApiError("该手机号已被使用");
                owner.phone = phone;
            }
            fillShop(sh, o);
            return true;
        });

        b.route("GET", "/version/getLastVersionInfo", true, r -> J.m(
                "id", 1L, "projectCode", r.q("projectCode") == null ? "dnpapp" : r.q("projectCode"),
                "verNumber", s.versionNumber, "verAlias", s.versionAlias, "url", s.versionUrl,
                "description", s.versionDescription, "upgradeMode", 1L, "createdTime", Store.now()));

        b.route("GET", "/jyOpenApi/secure/rsa/publicKey", true, r -> J.m("publicKey", publicKey()));

        b.get("/sorting/sortingConfig/sortingConfigIsPrintInfo", r -> s.sortingPrint.getOrDefault(r.tenant, false));

        b.post("/sorting/sortingConfig/sortingConfigIsPrintEdit", r -> {
            Boolean p = J.b(r.obj(), "isPrint");
            if (p == null) throw new ApiError("缺少参数isPrint");
            s.sortingPrint.put(r.tenant, p);
            return true;
        });
    }

    private static Store.User newOwner(Store s, String account, String password, String phone, String code) {
        if (J.blank(account)) throw new ApiError("请输入用户名");
        if (J.blank(password)) throw new ApiError("请输入密码");
        if (J.blank(phone)) throw new ApiError("请输入手机号");
        for (Store.User u : s.users) {
            if (account.equals(u.account)) throw new ApiError("账号已存在");
            if (phone.equals(u.phone)) throw new ApiError("该手机号已注册");
        }
        checkCode(s, phone, code);
        Store.User u = new Store.User();
        u.id = s.nextId();
        u.tenant = u.id;
        u.account = account;
        u.password = password;
        u.phone = phone;
        u.name = account;
        u.adminType = 1;
        u.createdTime = Store.now();
        s.users.add(u);
        return u;
    }

    /** Checks a code against the last one issued for key; a used code cannot be used again. */
    static void checkCode(Store s, String key, String code) {
        String want = key == null ? null : s.codes.get(key);
        if (J.blank(code)) throw new ApiError("请输入验证码");
        if (want == null) throw new ApiError("请先获取验证码");
        if (!want.equals(code.trim())) throw new ApiError("验证码错误");
        s.codes.values().removeIf(want::equals);
    }

    private static WithHeaders signedIn(Store s, Store.User u, Object data) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String rtoken = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, u.id);
        return new WithHeaders(data, Map.of("access-token", token, "x-access-token", rtoken));
    }

    static Store.User byAccount(Store s, String account) {
        if (J.blank(account)) return null;
        for (Store.User u : s.users) if (account.equals(u.account)) return u;
        for (Store.User u : s.users) if (account.equals(u.phone)) return u;
        return null;
    }

    private static Store.User staff(Store s, Req r, Long id) {
        Store.User u = id == null ? null : s.user(id);
        if (u == null || u.tenant != r.tenant) throw new ApiError("店员不存在");
        return u;
    }

    private static final String[] SHOP = {"phone", "provinceId", "cityId", "countyId", "provinceName",
            "cityName", "countyName", "street"};

    private static void fillShop(Store.Shop sh, JsonObject o) {
        if (!J.blank(J.s(o, "shopName"))) sh.shopName = J.s(o, "shopName");
        J.copy(sh, o, SHOP);
    }

    /** ShopModel. */
    static Map<String, Object> shopModel(Store.Shop sh) {
        if (sh == null) return null;
        Map<String, Object> m = J.fields(sh, "id", "shopName", "idCode");
        m.putAll(J.fields(sh, SHOP));
        return m;
    }

    /** loginModel: {account, adminType, id, name, phone, shop, status}; shop is absent until created. */
    static Map<String, Object> loginModel(Store s, Store.User u) {
        Map<String, Object> m = J.fields(u, "id", "account", "name", "phone", "adminType", "status");
        if (s.shopOf(u.tenant) != null) m.put("shop", shopModel(s.shopOf(u.tenant)));
        return m;
    }

    private static String mask(String phone) {
        if (phone == null || phone.length() < 7) return "手机";
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    private static synchronized String publicKey() {
        if (publicKey == null) {
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(1024);
                publicKey = Base64.getEncoder().encodeToString(g.generateKeyPair().getPublic().getEncoded());
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return publicKey;
    }
}

/*
 * Covers the account screens around the shop: resetting a password by SMS code, filling in the
 * shop after a first login, editing the shop and changing its phone. It also covers the policy
 * pages and the forms' field checks. Each test makes a fresh seller with newPhone and drives the
 * activity with the Screens helpers. It then reads the outcome from the backend store and from the
 * "userInfo" kept in MMKV. Codes are read with backend().lastCode only after the tvCode button's
 * countdown shows the request was answered.
 */
package com.velvelix.dnp.login;

import static com.velvelix.dnp.TestBackend.backend;
import static com.velvelix.dnp.TestBackend.idleUntil;
import static com.velvelix.dnp.login.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cylevik.dnp.bean.loginModel;
import com.cylevik.dnp.ui.activity.ActivityPrivateWebView;
import com.cylevik.dnp.ui.activity.ForgetAndModifyPswActivity;
import com.cylevik.dnp.ui.activity.ImproveMsgActivity;
import com.cylevik.dnp.ui.activity.LoginActivity;
import com.cylevik.dnp.ui.activity.ModifyMsgActivity;
import com.dranerio.core.utils.ZKMmkvUtils;
import com.github.gzuliyujiang.wheelpicker.entity.AddressEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.velvelix.dnp.R;
import com.velvelix.dnp.backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The password reset, the shop's set-up and edit, and the policy pages. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private static Store.Shop shopOf(loginModel user) {
        // Looks up the shop by the seller's tenant id, giving null when the seller has none.
        for (Store.Shop s : backend().shops()) if (s.tenant == user.getId()) return s;
        return null;
    }

    @Test
    public void resetThePasswordWithACode() {
        String phone = newPhone();
        seller(phone, false);
        LoginActivity login = start(LoginActivity.class);
        // The forget link's intent carries forget=true; the test then starts
        // ForgetAndModifyPswActivity itself from that captured intent.
        tap(login, R.id.tvFoget);
        Intent forget = next();
        assertTrue(forget.getBooleanExtra("forget", false));
        ForgetAndModifyPswActivity f = start(ForgetAndModifyPswActivity.class, forget);
        type(f, R.id.etName, "u" + phone);
        tap(f, R.id.tvCode);
        // The button text ending in "重新发送" shows the countdown has started, so the backend has
        // issued the code read below.
        idleUntil(() -> text(f, R.id.tvCode).endsWith("重新发送"));
        type(f, R.id.etTel, phone);
        type(f, R.id.et_code, backend().lastCode("u" + phone));
        type(f, R.id.etPsw, "New123");
        tap(f, R.id.tvSave);
        // An accepted save finishes the screen, after which the backend holds "New123" for the
        // account.
        idleUntil(f::isFinishing);
        assertEquals("New123", backend().userByAccount("u" + phone).password);
    }

    @Test
    public void setUpTheShopAfterTheFirstLogin() {
        String phone = newPhone();
        loginModel user = seller(phone, false);
        ImproveMsgActivity a = start(ImproveMsgActivity.class);
        // The first-login form comes with the seller's phone already filled in.
        assertEquals(phone, text(a, R.id.etTel));
        type(a, R.id.etName, "老王菜铺");
        tap(a, R.id.etAddress);
        // Confirming the address picker unchanged gives "海南省 海口市 龙华区".
        tapInDialog("确定");
        assertEquals("海南省 海口市 龙华区", text(a, R.id.etAddress));
        type(a, R.id.etDetalAdress, "滨海大道1号");
        tap(a, R.id.tvSave);
        idleUntil(a::isFinishing);
        // After a good save the app moves on to MainActivity, and the stored userInfo carries the
        // new shop name.
        assertEquals("MainActivity", nextScreen());
        Store.Shop shop = shopOf(user);
        assertEquals("老王菜铺", shop.shopName);
        // The ids the app's region list gives these names.
        assertEquals(Long.valueOf(1), shop.provinceId);
        assertEquals(Long.valueOf(3), shop.cityId);
        assertEquals(Long.valueOf(8), shop.countyId);
        assertEquals("老王菜铺", ZKMmkvUtils.INSTANCE.getParcelable("userInfo", loginModel.class).getShop().getShopName());

        // A city named as its province: each name takes the id of its own level.
        loginModel other = seller(newPhone(), false);
        ImproveMsgActivity b = start(ImproveMsgActivity.class);
        type(b, R.id.etName, "京菜铺");
        // onAddressPicked is called directly with named entities, bypassing the wheel, so the
        // saved ids come from the names alone: 22, 23 and 24 for these three.
        b.onAddressPicked(region(new ProvinceEntity(), "北京市"), region(new CityEntity(), "北京市"), region(new CountyEntity(), "东城区"));
        type(b, R.id.etDetalAdress, "王府井1号");
        tap(b, R.id.tvSave);
        idleUntil(b::isFinishing);
        assertEquals(Long.valueOf(22), shopOf(other).provinceId);
        assertEquals(Long.valueOf(23), shopOf(other).cityId);
        assertEquals(Long.valueOf(24), shopOf(other).countyId);
    }

    /**
     * Sets the name and hands back the same entity with its own type, so each call fits the
     * matching onAddressPicked parameter.
     */
    private static <T extends AddressEntity> T region(T entity, String name) {
        entity.setName(name);
        return entity;
    }

    @Test
    public void editTheShopAndAChangedPhoneSignsOut() {
        String phone = newPhone();
        loginModel user = seller(phone, true);
        ModifyMsgActivity a = start(ModifyMsgActivity.class);
        type(a, R.id.etName, "新名字");
        // tvCode sends a code to the current phone, which the save below needs.
        tap(a, R.id.tvCode);
        idleUntil(() -> text(a, R.id.tvCode).endsWith("重新发送"));
        type(a, R.id.et_password, backend().lastCode(phone));
        a.onAddressPicked(region(new ProvinceEntity(), "北京市"), region(new CityEntity(), "北京市"), region(new CountyEntity(), "东城区"));
        tap(a, R.id.tvSave);
        idleUntil(() -> "新名字".equals(ZKMmkvUtils.INSTANCE.getParcelable("userInfo", loginModel.class).getShop().getShopName()));
        assertEquals("新名字", shopOf(user).shopName);
        assertEquals(Long.valueOf(22), shopOf(user).provinceId);
        assertEquals(Long.valueOf(23), shopOf(user).cityId);
        // Changing only the name and address saves without leaving the screen.
        assertFalse(a.isFinishing());

        String other = newPhone();
        // A new phone with the old phone's code asks for confirmation, then signs out:
        // LoginActivity opens, userInfo is cleared, and the backend stores the new phone.
        type(a, R.id.etTel, other);
        type(a, R.id.et_password, backend().lastCode(phone));
        tap(a, R.id.tvSave);
        tapInDialog(com.dranerio.common.R.id.confirm_button);
        idleUntil(a::isFinishing);
        assertEquals("LoginActivity", nextScreen());
        assertEquals(other, backend().userByAccount("u" + phone).phone);
        assertNull(ZKMmkvUtils.INSTANCE.getParcelable("userInfo", loginModel.class));
    }

    @Test
    public void readThePolicyAndTheTerms() {
        LoginActivity login = start(LoginActivity.class);
        // tvRead and tvPrivacy each start a page; the terms intent carries PRIVACY_MAIN2 in "url",
        // while the policy intent, once started, loads PRIVACY_MAIN under the title "隐私政策".
        tap(login, R.id.tvRead);
        Intent policy = next();
        tap(login, R.id.tvPrivacy);
        Intent terms = next();
        assertEquals(login.getPRIVACY_MAIN2(), terms.getStringExtra("url"));
        ActivityPrivateWebView page = start(ActivityPrivateWebView.class, policy);
        assertEquals(login.getPRIVACY_MAIN(), shadowOfWebView(page).getLastLoadedUrl());
        assertEquals("隐私政策", ((android.widget.TextView) page.findViewById(R.id.title)).getText().toString());
    }

    private static org.robolectric.shadows.ShadowWebView shadowOfWebView(ActivityPrivateWebView page) {
        return org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.webView));
    }

    @Test
    public void theShopFormsRefuseMissingFields() {
        String phone = newPhone();
        seller(phone, false);
        ImproveMsgActivity a = start(ImproveMsgActivity.class);
        // The checks run in order and stop at the first gap: shop name, then region, then detailed
        // address.
        tap(a, R.id.tvSave);
        assertEquals("请输入商铺名称", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etName, "店");
        tap(a, R.id.tvSave);
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        // Text typed into etAddress is enough to get past the region check.
        type(a, R.id.etAddress, "海南省 海口市 龙华区");
        tap(a, R.id.tvSave);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());

        seller(phone = newPhone(), true);
        ModifyMsgActivity m = start(ModifyMsgActivity.class);
        // On ModifyMsgActivity "555" fails the phone check, and "12" fails the code check, each
        // shown as a toast at once.
        type(m, R.id.etTel, "555");
        tap(m, R.id.tvSave);
        assertEquals("手机号码不合法", ShadowToast.getTextOfLatestToast());
        type(m, R.id.etTel, phone);
        type(m, R.id.et_password, "12");
        tap(m, R.id.tvSave);
        assertEquals("验证码不合法", ShadowToast.getTextOfLatestToast());
        // A well-formed code that was never requested passes these checks; after the confirm the
        // backend refuses it with "请先获取验证码", and the stored phone stays unchanged.
        type(m, R.id.et_password, "12345");
        type(m, R.id.etTel, newPhone());
        tap(m, R.id.tvSave);
        tapInDialog(com.dranerio.common.R.id.confirm_button);
        idleUntil(() -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(m.isFinishing());
        assertEquals(phone, backend().userByAccount("u" + phone).phone);
    }
}

/*
 * Robolectric tests for the launcher's routing, registration with an SMS code, password and
 * SMS-code login, and the input checks on each. Success paths run the real activities against
 * backend() and end by reading what was stored under "userInfo". Failure paths assert the latest
 * toast after each tap, since every tap replaces it. Where a signed-in seller is needed,
 * Screens.seller makes one, then its stored "userInfo" is removed so the login screen starts
 * signed out.
 */
package com.velvelix.dnp.login;

import static com.velvelix.dnp.TestBackend.backend;
import static com.velvelix.dnp.TestBackend.idleUntil;
import static com.velvelix.dnp.login.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.cylevik.dnp.bean.loginModel;
import com.cylevik.dnp.ui.activity.LauncherActivity;
import com.cylevik.dnp.ui.activity.LoginActivity;
import com.cylevik.dnp.ui.activity.RegisterActivity;
import com.dranerio.core.utils.ZKMmkvUtils;
import com.google.gson.Gson;
import com.velvelix.dnp.R;
import com.velvelix.dnp.backend.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The launcher, registration and the two logins. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void launcherOpensLoginUnlessAUserWithAShopIsStored() {
        start(LauncherActivity.class);
        assertEquals("LoginActivity", nextScreen());
        // A stored user without a shop still goes to login; only one with a shop goes on to
        // MainActivity. Gson builds the models from JSON holding just the ids.
        ZKMmkvUtils.INSTANCE.put("userInfo", new Gson().fromJson("{\"id\":1}", loginModel.class));
        start(LauncherActivity.class);
        assertEquals("LoginActivity", nextScreen());
        ZKMmkvUtils.INSTANCE.put("userInfo", new Gson().fromJson("{\"id\":1,\"shop\":{\"id\":2}}", loginModel.class));
        start(LauncherActivity.class);
        assertEquals("MainActivity", nextScreen());
    }

    @Test
    public void registerThenLogInWithThePassword() {
        BackendStub b = backend();
        LoginActivity login = start(LoginActivity.class);
        // The intent tvSign queued is only checked; the register screen is started fresh.
        tap(login, R.id.tvSign);
        assertEquals("RegisterActivity", nextScreen());

        String phone = newPhone();
        RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.etTel, phone);
        // The code is requested for the phone before the other fields are filled; lastCode is then
        // read by phone.
        tap(reg, R.id.tvCode);
        idleUntil(() -> text(reg, R.id.tvCode).endsWith("重新发送"));
        type(reg, R.id.etName, "u" + phone);
        type(reg, R.id.etPsw, "Pw1234");
        type(reg, R.id.et_code, b.lastCode(phone));
        tap(reg, R.id.tvSave);
        idleUntil(reg::isFinishing);
        // A successful registration finishes the screen with its success toast.
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // Switches login to password mode; the agreement box is ticked before tvLogin.
        tap(login, R.id.tv_psw_login);
        type(login, R.id.et_number, "u" + phone);
        type(login, R.id.et_password, "Pw1234");
        tap(login, R.id.ckAuLogin);
        tap(login, R.id.tvLogin);
        idleUntil(login::isFinishing);
        // A fresh account has no shop, so login goes on to ImproveMsgActivity.
        assertEquals("ImproveMsgActivity", nextScreen());
        loginModel stored = ZKMmkvUtils.INSTANCE.getParcelable("userInfo", loginModel.class);
        assertEquals(phone, stored.getPhone());
        // The STATE flag is stored as true by this login.
        assertTrue(ZKMmkvUtils.INSTANCE.getBoolean("STATE"));
    }

    @Test
    public void registrationRefusesBadInput() {
        String phone = newPhone();
        RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.etTel, "12345");
        tap(reg, R.id.tvCode);
        assertEquals("手机号码不合法", ShadowToast.getTextOfLatestToast());
        // Columns: name, password, phone, code, expected toast. Each row breaks one field and
        // keeps the rest valid: "abc" is three characters, "pw1234" lacks an uppercase letter, the
        // phone starts with 2, and "1234" is one digit short of the five-digit codes used
        // elsewhere.
        String[][] cases = {
                {"abc", "Pw1234", phone, "12345", "至少输入4位用户名"},
                {"u" + phone, "pw1234", phone, "12345", "密码最少6位，包括至少1个大写字母，1个小写字母，1个数字"},
                {"u" + phone, "Pw1234", "2" + phone.substring(1), "12345", "手机号码不合法"},
                {"u" + phone, "Pw1234", phone, "1234", "验证码不合法"},
        };
        for (String[] c : cases) {
            type(reg, R.id.etName, c[0]);
            type(reg, R.id.etPsw, c[1]);
            type(reg, R.id.etTel, c[2]);
            type(reg, R.id.et_code, c[3]);
            tap(reg, R.id.tvSave);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused saves created the account.
        assertNull(backend().userByAccount("u" + phone));
    }

    @Test
    public void logInWithAnSmsCode() {
        String phone = newPhone();
        seller(phone, true);
        // Removed so the login screen starts signed out.
        ZKMmkvUtils.INSTANCE.removeKey("userInfo");
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.tv_phone_login);
        type(login, R.id.et_number, phone);
        tap(login, R.id.tvCode);
        idleUntil(() -> text(login, R.id.tvCode).endsWith("重新发送"));
        type(login, R.id.et_password, backend().lastCode(phone));
        tap(login, R.id.ckAuLogin);
        tap(login, R.id.tvLogin);
        idleUntil(login::isFinishing);
        assertEquals("MainActivity", nextScreen());
        // With a shop the login goes to MainActivity, and the stored model keeps the shop.
        assertNotNull(ZKMmkvUtils.INSTANCE.getParcelable("userInfo", loginModel.class).getShop());
    }

    @Test
    public void loginRefusesABadCodeOrPassword() {
        String phone = newPhone();
        seller(phone, true);
        ZKMmkvUtils.INSTANCE.removeKey("userInfo");
        LoginActivity login = start(LoginActivity.class);
        // Order of refusals: bad number on the code request, unticked agreement, short code, code
        // never requested, wrong password.
        type(login, R.id.et_number, "1234");
        tap(login, R.id.tvCode);
        assertEquals("手机号码不合法", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_number, phone);
        type(login, R.id.et_password, "123");
        tap(login, R.id.tvLogin);
        assertEquals("请同意" + login.getString(R.string.app_name) + "隐私政策", ShadowToast.getTextOfLatestToast());
        // The refused login left the agreement box unticked.
        assertFalse(((CheckBox) login.findViewById(R.id.ckAuLogin)).isChecked());
        tap(login, R.id.ckAuLogin);
        tap(login, R.id.tvLogin);
        assertEquals("验证码不合法", ShadowToast.getTextOfLatestToast());
        // A five-digit code passes the length check, so the refusal now comes from the request,
        // after it returns.
        type(login, R.id.et_password, "00000");
        tap(login, R.id.tvLogin);
        idleUntil(() -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()));
        tap(login, R.id.tv_psw_login);
        type(login, R.id.et_number, "u" + phone);
        type(login, R.id.et_password, "Wrong1");
        tap(login, R.id.tvLogin);
        idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong password leaves the screen open and nothing stored.
        assertFalse(login.isFinishing());
        assertNull(ZKMmkvUtils.INSTANCE.getParcelable("userInfo", loginModel.class));
    }
}

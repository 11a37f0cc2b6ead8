/*
 * Tests the online-buyer screen opened from the buyer manager. It covers adding a buyer by an
 * identity code that is typed or read from a QR scan, showing and copying the shop's own code, and
 * a scanned word that switches the server. scan uses Robolectric instead of a camera: it taps the
 * scan button, checks that CaptureActivity was started for a result, and delivers that result with
 * the text under "codedContent". Outcomes are read from TestBackend, the clipboard, shared
 * preferences and MMKV.
 */
package com.velvelix.dnp.buyers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cylevik.dnp.ui.activity.AddOnlineBuyerActivity;
import com.cylevik.dnp.ui.activity.BuyerManagerActivity;
import com.cylevik.dnp.ui.activity.LoginActivity;
import com.dranerio.core.utils.ZKMmkvUtils;
import com.velvelix.dnp.R;
import com.velvelix.dnp.TestBackend;
import com.velvelix.dnp.backend.Store;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Adding an online buyer by its identity code or its scanned QR code; the shop's own code. */
@RunWith(RobolectricTestRunner.class)
public class OnlineBuyerTest {
    private static AddOnlineBuyerActivity open(Seller seller) {
        BuyerManagerActivity.Companion.start(seller.host, false);
        BuyerManagerActivity buyers = Seller.next(seller.host, BuyerManagerActivity.class);
        buyers.findViewById(R.id.tvOnlinBuyer).performClick();
        return Seller.next(buyers, AddOnlineBuyerActivity.class);
    }

    private static void add(AddOnlineBuyerActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.etIdCode)).setText(code);
        Seller.tap(screen.findViewById(R.id.tv_add));
    }

    /** Scans a text: the scanner is opened for its result, which then comes back with the text. */
    private static void scan(AddOnlineBuyerActivity screen, String text) {
        // Both permissions are granted up front, so the tap starts the scanner rather than a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Seller.tap(screen.findViewById(R.id.rl_scan));
        ShadowActivity.IntentForResult scanner = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // The result goes back with the scanner's own intent, so the screen matches it to the
        // request it made.
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", text));
    }

    @Test
    public void addsAnOnlineBuyerByItsCode() {
        Seller seller = new Seller();
        // The backend registers an online buyer and returns its identity code, which is what the
        // seller then types.
        String code = TestBackend.backend().registerOnlineBuyer("郑十一", Seller.phone());
        AddOnlineBuyerActivity screen = open(seller);
        add(screen, code);
        Seller.await(screen::isFinishing);
        assertEquals("处理成功", Seller.toast());
        boolean added = false;
        // The flag is set if any stored buyer has that code and is online.
        for (Store.Buyer b : TestBackend.backend().buyers()) added |= code.equals(b.idCode) && !b.isOffline;
        assertTrue(added);
    }

    @Test
    public void refusesAnEmptyOrUnknownCode() {
        AddOnlineBuyerActivity screen = open(new Seller());
        add(screen, "");
        // An empty code is refused at once, so no wait is needed. An unknown code needs the
        // backend's answer, hence the wait below.
        assertEquals("请输入身份识别码", Seller.toast());
        add(screen, "B0");
        Seller.await(() -> "身份识别码不存在".equals(Seller.toast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void showsCopiesAndScansCodes() {
        Seller seller = new Seller();
        String own = seller.shop();
        AddOnlineBuyerActivity screen = open(seller);
        // The shop's own code from seller.shop() is shown with a label in front, while copying
        // puts only the bare code on the clipboard.
        assertEquals("身份识别码:" + own, ((TextView) screen.findViewById(R.id.tvTel)).getText().toString());
        Seller.tap(screen.findViewById(R.id.tvcopy));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(own, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", Seller.toast());
        Seller.tap(screen.findViewById(R.id.tvModifyMsg));
        // tvModifyMsg opens a dialog that holds the QR image.
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        assertTrue(qr.findViewById(R.id.ivQR_Code) != null);

        // A scanned JSON with action "addsupplier" puts its data value into the code field.
        scan(screen, "{\"action\":\"addsupplier\",\"data\":\"B123456\"}");
        assertEquals("B123456", ((EditText) screen.findViewById(R.id.etIdCode)).getText().toString());
    }

    @Test
    public void theScannedTestWordsSwitchTheEnvironment() {
        AddOnlineBuyerActivity screen = open(new Seller());
        // This scanned text asks for confirmation. Confirming stores "DEV" as apiHost in the
        // "zk_sp" preferences, empties the token, starts the login screen and finishes this one.
        scan(screen, "测试版");
        Seller.confirm();
        assertEquals("DEV", screen.getSharedPreferences("zk_sp", Context.MODE_PRIVATE).getString("apiHost", null));
        assertEquals("", ZKMmkvUtils.INSTANCE.getString("token"));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}

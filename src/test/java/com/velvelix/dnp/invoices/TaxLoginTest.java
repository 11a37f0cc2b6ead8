/*
 * Checks the recognition code screen and the SMS tax login it leads to. The test decodes the QR
 * bitmap to see that it links to the enterprise's invoice request, then saves and shares it. It
 * then logs in on RateLoginActivity with a password and the backend's last SMS code. After login
 * the enterprise is marked as logged in and the recognition screen draws a new bitmap.
 */
package com.velvelix.dnp.invoices;

import static com.velvelix.dnp.TestBackend.*;
import static com.velvelix.dnp.invoices.Inv.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;

import com.cylevik.dnp.ui.activity.RateLoginActivity;
import com.cylevik.dnp.ui.activity.MainActivity;
import com.cylevik.dnp.ui.activity.RecognizeActivity;
import com.dranerio.core.utils.ZKMmkvUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.velvelix.dnp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaxLoginTest {
    @Test
    public void showsTheRecognitionCodeAndLogsInBySms() throws Exception {
        AppCompatActivity host = host();
        String ent = seller(host, "绿源公司")[0];
        // The recognition screen builds its code for the enterprise stored under "entId".
        ZKMmkvUtils.INSTANCE.put("entId", ent);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.getWindow().getDecorView(), R.id.tvRecognize);
        RecognizeActivity recognize = next(home, RecognizeActivity.class);
        idleUntil(() -> recognize.getBit() != null);
        assertTrue(decode(recognize.getBit()).endsWith("invoice-request?ent=" + ent));
        View screen = recognize.getWindow().getDecorView();
        click(screen, R.id.imSave);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.imShare);
        // Sharing goes through a chooser rather than a direct target.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(recognize).getNextStartedActivity().getAction());

        click(screen, com.dranerio.common.R.id.btnRight);
        RateLoginActivity login = next(recognize, RateLoginActivity.class);
        View form = login.getWindow().getDecorView();
        click(form, R.id.tvSave);
        // Saving before a code is requested is refused with this toast.
        idleUntil(() -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.etPassword)).setText("tax123");
        click(form, R.id.tvCode);
        // The code button stops being clickable once a code has been requested.
        idleUntil(() -> !form.findViewById(R.id.tvCode).isClickable());
        ((EditText) form.findViewById(R.id.etCode)).setText(backend().lastCode(ent));
        // The old bitmap is kept so that the new one after login can be told apart by identity.
        Bitmap before = recognize.getBit();
        click(form, R.id.tvSave);
        idleUntil(login::isFinishing);
        assertTrue(enterprise(ent).taxLoggedIn);
        idleUntil(() -> recognize.getBit() != before);
    }

    /**
     * Copies the ARGB pixels row by row, feeds their luminance to a hybrid binarizer and decodes
     * with MultiFormatReader; decode throws when it finds no code.
     */
    static String decode(Bitmap bit) throws Exception {
        int[] pixels = new int[bit.getWidth() * bit.getHeight()];
        bit.getPixels(pixels, 0, bit.getWidth(), 0, 0, bit.getWidth(), bit.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bit.getWidth(), bit.getHeight(), pixels)))).getText();
    }

}

/*
 * Checks the enterprise attestation form. The form is prefilled from the SellerUserBean extra and
 * refuses to save without an account. Once the account, phone and region are filled in, saving
 * writes them to the backend enterprise. A second screen built from the same intent loads the
 * saved values again.
 */
package com.velvelix.dnp.invoices;

import static com.velvelix.dnp.TestBackend.*;
import static com.velvelix.dnp.invoices.Inv.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;

import com.cylevik.dnp.bean.SellerUserBean;
import com.cylevik.dnp.ui.activity.AttestationActivity;
import com.velvelix.dnp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AttestationTest {
    @Test
    public void registersTheEnterpriseForInvoicing() {
        AppCompatActivity host = host();
        // seller returns the ids of the created enterprises; the single enterprise's id becomes
        // the bean's id.
        String ent = seller(host, "绿源公司")[0];
        SellerUserBean bean = new SellerUserBean();
        bean.setId(ent);
        bean.setEnterpriseName("绿源公司");
        Intent intent = new Intent(host, AttestationActivity.class).putExtra("sellerUserBean", bean);
        AttestationActivity screen = Robolectric.buildActivity(AttestationActivity.class, intent).setup().get();
        View form = screen.getWindow().getDecorView();
        assertEquals("绿源公司", text(form, R.id.etRateName));
        // Waits for the screen to settle with no region code chosen yet.
        idleUntil(() -> screen.getDqbm() == null);
        click(form, R.id.tvSave);
        // With the account still empty, saving is rejected with this toast and the screen stays
        // open.
        idleUntil(() -> "请输入电子税务局登录账号".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) form.findViewById(R.id.etAccount)).setText("A001");
        ((EditText) form.findViewById(R.id.etPhone)).setText("13500000000");
        click(form, R.id.tvDQBM);
        // Row 2 of the region picker is expected to be 北京.
        pick(2, R.id.item);
        assertEquals("北京", text(form, R.id.tvDQBM));
        click(form, R.id.tvSave);
        idleUntil(screen::isFinishing);
        assertEquals("A001", enterprise(ent).dlzh);
        // The picker shows "北京" but the backend stores the code "beijing".
        assertEquals("beijing", enterprise(ent).dqbm);

        // A fresh screen from the same intent only has the extra's name, so the region and phone
        // below must come from the backend.
        View again = Robolectric.buildActivity(AttestationActivity.class, intent).setup().get().getWindow().getDecorView();
        idleUntil(() -> "北京".equals(text(again, R.id.tvDQBM)));
        assertEquals("13500000000", text(again, R.id.etPhone));
    }
}

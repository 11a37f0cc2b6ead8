/*
 * Drives the invoice-request screens under Robolectric against the test backend. A request is
 * seeded for a seller, then opened from ClientFragment's list into RateDetailsActivity, where its
 * lines are filled, coded, priced and saved. The helpers from Inv and TestBackend open screens,
 * tap rows and wait. idleUntil is used wherever the result only arrives once the backend has
 * answered.
 */
package com.velvelix.dnp.invoices;

import static com.velvelix.dnp.TestBackend.*;
import static com.velvelix.dnp.invoices.Inv.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevik.dnp.ui.activity.CodingCommonActivity;
import com.cylevik.dnp.ui.activity.RateDetailsActivity;
import com.cylevik.dnp.ui.fragment.ClientFragment;
import com.dranerio.common.widget.brv.ZKBrv;
import com.velvelix.dnp.R;
import com.velvelix.dnp.backend.Store;
import com.dranerio.core.utils.ZKMmkvUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InvoiceRequestsTest {
    @Test
    public void fillsAndSavesTheLinesOfARequest() {
        AppCompatActivity host = host();
        String ent = seller(host, "绿源公司")[0];
        // The request's amount, "30.5", is the total the saved lines must reach;
        // invoice(id).status reads "0" until a save is accepted.
        String id = backend().addInvoiceRequest(ent, "海鲜酒楼", "9146X", "30.5", "13900000000");
        ClientFragment list = open(ClientFragment.class);
        AppCompatActivity screen = (AppCompatActivity) list.requireActivity();
        ZKBrv rv = list.requireView().findViewById(R.id.recyclerView);
        click(row(rv.rv, 0), R.id.item);
        RateDetailsActivity details = next(screen, RateDetailsActivity.class);
        assertEquals("海鲜酒楼", text(details.getWindow().getDecorView(), R.id.tvName));
        RecyclerView lines = details.findViewById(R.id.recyclerView);
        View line = row(lines, 0);
        // With no common items stored for this seller, tapping tvCY only shows a toast instead of
        // a picker.
        click(line, R.id.tvCY);
        assertEquals("未添加常用项", ShadowToast.getTextOfLatestToast());
        ((EditText) line.findViewById(R.id.etName)).setText("白菜");
        // tvAddCode opens the code search; tapping tvFM on its first result finishes that screen
        // and writes the code back into this line.
        click(line, R.id.tvAddCode);
        CodingCommonActivity codes = next(details, CodingCommonActivity.class);
        ZKBrv found = codes.findViewById(R.id.recyclerView);
        click(row(found.rv, 0), R.id.tvFM);
        assertTrue(codes.isFinishing());
        // The row is read again from the list once the code search has returned, so the assertion
        // sees the row as it is bound now.
        line = row(lines, 0);
        assertEquals("1010112000000000000", text(line, R.id.tvRateCode));
        ((EditText) line.findViewById(R.id.etPrice)).setText("15.25");
        ((EditText) line.findViewById(R.id.etAmount)).setText("1");
        // 15.25 × 1 = 15.25 falls short of the request's 30.5, so after the confirm dialog the
        // save is refused and the status stays "0".
        click(details.getWindow().getDecorView(), R.id.tvSave);
        confirm();
        assertEquals("填写金额和开票金额不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("0", invoice(id).status);
        ((EditText) line.findViewById(R.id.etAmount)).setText("2");
        // With quantity 2 the line totals 15.25 × 2 = 30.5, matching the request; 2.52 agrees with
        // 30.5 × 0.09 / 1.09 ≈ 2.518 rounded to cents, 0.09 being the rate the saved line carries
        // below.
        assertEquals("税额：2.52", text(line, R.id.tvRateMoney));
        // A cleared quantity takes the line's total away again.
        ((EditText) line.findViewById(R.id.etAmount)).setText("");
        // Cleared so the toast checked next is the one this save raises, not the same text left
        // from the first refusal.
        ShadowToast.reset();
        click(details.getWindow().getDecorView(), R.id.tvSave);
        confirm();
        assertEquals("填写金额和开票金额不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) line.findViewById(R.id.etAmount)).setText("2");
        // radio2 picks the invoice type that is stored as "2" below.
        click(details.getWindow().getDecorView(), R.id.radio2);
        click(details.getWindow().getDecorView(), R.id.tvSave);
        confirm();
        // The accepted save goes through the backend, so the test waits for status "2" rather than
        // reading it at once.
        idleUntil(() -> "2".equals(invoice(id).status));
        Store.TaxItem item = invoice(id).items.get(0);
        assertEquals("白菜", item.name);
        assertEquals(0.09, item.taxRate, 1e-9);
        // The stored total is the request's "30.5", the price 15.25 times the quantity 2.
        assertEquals("30.5", item.totalMoney);
        assertEquals("2", invoice(id).invoiceType);
    }

    @Test
    public void listsRequestsPerSellerSwitchesCallsAndScans() {
        AppCompatActivity host = host();
        // Two sellers with one request each; the list starts on the first seller, so only "海鲜酒楼"
        // shows until the switch.
        String[] ents = seller(host, "绿源公司", "蓝海公司");
        backend().addInvoiceRequest(ents[0], "海鲜酒楼", "9146X", "30.5", "13900000000");
        String other = backend().addInvoiceRequest(ents[1], "湘菜馆", "9146Y", "12", "13700000000");
        ClientFragment list = open(ClientFragment.class);
        AppCompatActivity screen = (AppCompatActivity) list.requireActivity();
        View root = list.requireView();
        RecyclerView rv = ((ZKBrv) root.findViewById(R.id.recyclerView)).rv;
        assertEquals("单位：海鲜酒楼", text(row(rv, 0), R.id.tvName));
        assertEquals("开票单位：绿源公司", text(root, R.id.tvCompany));

        // imQH opens the seller picker; picking row 1 switches to the second seller, and the
        // choice is kept under "entId" in MMKV.
        click(root, R.id.imQH);
        pick(1, R.id.item);
        assertEquals("开票单位：蓝海公司", text(root, R.id.tvCompany));
        // The list reloads from the backend after the switch, so its first row is polled instead
        // of read at once.
        idleUntil(() -> "单位：湘菜馆".equals(text(row(rv, 0), R.id.tvName)));
        assertEquals(ents[1], ZKMmkvUtils.INSTANCE.getString("entId"));

        // The call and scan taps below are checked with these permissions already granted.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // ivTel starts an ACTION_CALL intent to the request's phone, here the second seller's
        // "13700000000".
        click(row(rv, 0), R.id.ivTel);
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000000", call.getDataString());

        // imSys starts CaptureActivity for a result; the reply hands back the second request's id
        // as "codedContent", which opens that request's details.
        click(root, R.id.imSys);
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", other));
        RateDetailsActivity details = next(screen, RateDetailsActivity.class);
        // The details load after the screen starts; tvMoney then shows that request's amount,
        // "12".
        idleUntil(() -> "湘菜馆".equals(text(details.getWindow().getDecorView(), R.id.tvName)));
        assertEquals("¥：12", text(details.getWindow().getDecorView(), R.id.tvMoney));
    }

    @Test
    public void picksAndRemovesCommonItems() {
        AppCompatActivity host = host();
        String ent = seller(host, "绿源公司")[0];
        backend().addInvoiceRequest(ent, "海鲜酒楼", "9146X", "30.5", "13900000000");
        // The common item goes straight into the backend store; the nanoTime id keeps it apart
        // from items added elsewhere.
        Store.TaxItem common = new Store.TaxItem();
        common.id = "C" + System.nanoTime();
        common.enterpriseId = ent;
        common.name = "萝卜";
        common.code = "1010112000000000000";
        common.taxRate = 0.09;
        common.price = "3.5";
        backend().store.commonTaxItems.add(common);
        ClientFragment list = open(ClientFragment.class);
        AppCompatActivity screen = (AppCompatActivity) list.requireActivity();
        click(row(((ZKBrv) list.requireView().findViewById(R.id.recyclerView)).rv, 0), R.id.item);
        RateDetailsActivity details = next(screen, RateDetailsActivity.class);
        RecyclerView lines = details.findViewById(R.id.recyclerView);
        // Waits for the common list to load so the tvCY tap opens the picker and not the toast the
        // first test gets with no items.
        idleUntil(() -> !details.getCommonList().isEmpty());
        click(row(lines, 0), R.id.tvCY);
        // Picking the item fills the line's name, price and tax code from it.
        pick(0, R.id.item);
        View line = row(lines, 0);
        assertEquals("萝卜", text(line, R.id.etName));
        assertEquals("3.5", text(line, R.id.etPrice));
        assertEquals("1010112000000000000", text(line, R.id.tvRateCode));

        click(line, R.id.tvCY);
        // Deleted from a search's results, the item leaves the rows shown.
        RecyclerView items = dialog().findViewById(R.id.recyclerView);
        ((EditText) dialog().findViewById(R.id.etSearch)).setText("萝");
        // Under the search "萝" the item is row 0 of the filtered list; deleting it empties the
        // shown rows at once, while the backend removal is only confirmed later by the toast and
        // the store.
        pick(0, R.id.ivDelete);
        assertEquals(0, items.getAdapter().getItemCount());
        idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(backend().store.commonTaxItems.contains(common));
    }

}

/*
 * Checks the issued-invoice list of ExtensionCodeFragment. Two of three requests are issued
 * through the view model beforehand, so only those two are listed. The test then filters by name
 * and previews the PDF by the file the viewer downloads. It also shares the PDF link and deletes
 * an invoice, and finally narrows the list by start date. Search and date filters apply only when
 * tvQuery is tapped.
 */
package com.velvelix.dnp.invoices;

import static com.velvelix.dnp.TestBackend.*;
import static com.velvelix.dnp.invoices.Inv.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevik.dnp.bean.AddRateBean;
import com.cylevik.dnp.bean.InvoiceOutItemBean;
import com.cylevik.dnp.ui.activity.ActivityPDFWebView;
import com.cylevik.dnp.ui.fragment.ExtensionCodeFragment;
import com.cylevik.dnp.viewmodel.DNPViewModel;
import com.dranerio.common.widget.brv.ZKBrv;
import com.dranerio.core.utils.ZKMmkvUtils;
import com.velvelix.dnp.R;
import com.wdeo3601.pdfview.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IssuedInvoicesTest {
    @Test
    public void listsPreviewsSharesAndDeletesIssuedInvoices() throws Exception {
        AppCompatActivity host = host();
        String ent = seller(host, "绿源公司")[0];
        // issue returns the request id it was given, which is also the invoice id checked later.
        String first = issue(host, backend().addInvoiceRequest(ent, "海鲜酒楼", "9146X", "30.5", "13900000000"));
        issue(host, backend().addInvoiceRequest(ent, "湘菜馆", "9146Y", "12", "13700000000"));
        // This request stays unissued, so the list below holds only two rows.
        backend().addInvoiceRequest(ent, "面馆", "9146Z", "8", "13600000000");
        // The list reads its enterprise from "entId", so the seller's enterprise is selected by
        // hand.
        ZKMmkvUtils.INSTANCE.put("entId", ent);
        ExtensionCodeFragment list = open(ExtensionCodeFragment.class);
        AppCompatActivity screen = (AppCompatActivity) list.requireActivity();
        View root = list.requireView();
        RecyclerView rv = ((ZKBrv) root.findViewById(R.id.recyclerView)).rv;
        assertEquals("已开票已生成", text(row(rv, 1), R.id.tvStatus));
        assertEquals(2, rv.getAdapter().getItemCount());
        ((EditText) root.findViewById(R.id.etSearch)).setText("酒楼");
        click(root, R.id.tvQuery);
        // The search text takes effect only on tvQuery, and only 海鲜酒楼 matches "酒楼".
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("海鲜酒楼", text(row(rv, 0), R.id.tvName));

        click(row(rv, 0), R.id.item);
        ActivityPDFWebView pdf = next(screen, ActivityPDFWebView.class);
        // Child 1 of the PDFView is read as its status text.
        TextView status = (TextView) ((PDFView) pdf.findViewById(R.id.pdfView)).getChildAt(1);
        // PdfRenderer can't open documents under Robolectric: the viewer's download is what is checked.
        idleUntil(() -> !"加载中…".contentEquals(status.getText()));
        // ISO-8859-1 maps each byte to one char, so the invoice id can be searched for in the raw
        // PDF bytes.
        File[] got = pdf.getCacheDir().listFiles((dir, name) -> name.startsWith("pdfview_"));
        assertTrue(new String(Files.readAllBytes(got[0].toPath()), StandardCharsets.ISO_8859_1).contains("Invoice " + first));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers a package under that name, so the share tap finds the app installed and starts
        // an activity.
        shadowOf(screen.getPackageManager()).installPackage(wechat);
        click(row(rv, 0), R.id.tvShare);
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent share = shadowOf(screen).getNextStartedActivity();
        // The shared text is the invoice's PDF URL on the backend.
        assertEquals(backend().baseUrl() + "invoice/" + first + ".pdf", share.getStringExtra(Intent.EXTRA_TEXT));

        click(row(rv, 0), R.id.tvDelete);
        confirm();
        // After deletion the search "酒楼" still applies, so the list empties while the other
        // invoice remains in the backend.
        idleUntil(() -> invoice(first) == null && rv.getAdapter().getItemCount() == 0);

        ((EditText) root.findViewById(R.id.etSearch)).setText("");
        click(root, R.id.tvQuery);
        // Clearing the search and querying again brings back the one invoice left.
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        click(root, R.id.layoutStart);
        View picker = dialog().getWindow().getDecorView();
        // Taps the picker's "›" arrow, then the view whose text is "1\n", then 确定; the date set
        // this way is expected to exclude the remaining invoice.
        tapText(picker, "›");
        tapText(picker, "1\n");
        tapText(picker, "确定");
        click(root, R.id.tvQuery);
        idleUntil(() -> rv.getAdapter().getItemCount() == 0);
    }

    /** Taps the first view showing this text. */
    static void tapText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Issues a requested invoice with one line, through the view model calls RateDetailsActivity makes. */
    static String issue(AppCompatActivity host, String id) {
        DNPViewModel vm = new ViewModelProvider(host).get(DNPViewModel.class);
        Result<InvoiceOutItemBean> head = observe(host, vm.getRateHeadData());
        vm.getRateHead(id);
        InvoiceOutItemBean data = succeeded(head).data;
        AddRateBean line = new AddRateBean();
        line.setName("白菜");
        line.setTotalMoney(data.getAmount());
        data.setItems(Collections.singletonList(line));
        Result<Object> made = observe(host, vm.getAny());
        vm.create(data);
        succeeded(made);
        return id;
    }
}

/*
 * Drives the add and edit buyer form through the real screens against TestBackend, then checks the
 * stored buyer as well as the toast. addScreen reaches the form the way a user does, through the
 * buyer manager's offline-buyer button, and fill and save then type into fields and press the
 * title bar's right button. Names get the Seller's tag in front, and stored finds the saved record
 * by that exact name.
 */
package com.velvelix.dnp.buyers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cylevik.dnp.ui.activity.AddAndModifyBuyerActivity;
import com.cylevik.dnp.ui.activity.BuyerDetailActivity;
import com.cylevik.dnp.ui.activity.BuyerManagerActivity;
import com.velvelix.dnp.R;
import com.velvelix.dnp.TestBackend;
import com.velvelix.dnp.backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding an offline buyer and editing a buyer, with the checks the form makes. */
@RunWith(RobolectricTestRunner.class)
public class AddBuyerTest {
    /**
     * Starts the manager in normal mode, where false means it is not picking a buyer. It then
     * follows each started activity in turn, so the form returned is the one the button opened.
     */
    private static AddAndModifyBuyerActivity addScreen(Seller seller) {
        BuyerManagerActivity.Companion.start(seller.host, false);
        BuyerManagerActivity buyers = Seller.next(seller.host, BuyerManagerActivity.class);
        buyers.findViewById(R.id.tvUnlinBuyer).performClick();
        return Seller.next(buyers, AddAndModifyBuyerActivity.class);
    }

    private static void fill(AddAndModifyBuyerActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static void save(AddAndModifyBuyerActivity form) {
        Seller.tap(form.findViewById(com.dranerio.common.R.id.btnRight));
    }

    /**
     * Returns null when no buyer has the name. A failed save then fails the test with a
     * NullPointerException on the following field reads.
     */
    private static Store.Buyer stored(String name) {
        for (Store.Buyer b : TestBackend.backend().buyers()) if (name.equals(b.name)) return b;
        return null;
    }

    @Test
    public void addsAnOfflineBuyerWithACreditLimit() {
        Seller seller = new Seller();
        AddAndModifyBuyerActivity form = addScreen(seller);
        fill(form, R.id.etName, seller.tag + "孙八");
        fill(form, R.id.etPhone, "13912345678");
        fill(form, R.id.et_describe, "老客户");
        // Ticking the reminder box is what shows the credit limit row. The visibility check proves
        // the limit field is live before it is filled.
        form.findViewById(R.id.cb_state_remind).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_owed_remind_input).getVisibility());
        fill(form, R.id.et_creditLimited, "500");
        save(form);
        // Saving is asynchronous, so the test waits for the form to close before reading the toast
        // and the store.
        Seller.await(form::isFinishing);
        assertEquals("处理成功", Seller.toast());
        Store.Buyer buyer = stored(seller.tag + "孙八");
        assertEquals(500.0, buyer.creditLimited, 0.001);
        assertEquals("老客户", buyer.remark);
        assertTrue(buyer.isOffline);
    }

    @Test
    public void editsABuyerFromItsDetail() {
        Seller seller = new Seller();
        String name = seller.tag + "周九";
        // The buyer is created directly in the backend, so the detail screen is the first UI to
        // load it. Waiting on the name makes sure the data has arrived before the edit button is
        // pressed.
        long id = seller.offlineBuyer(name);
        BuyerDetailActivity.Companion.start(seller.host, id);
        BuyerDetailActivity detail = Seller.next(seller.host, BuyerDetailActivity.class);
        Seller.await(() -> ((TextView) detail.findViewById(R.id.tv_name)).getText().toString().equals(name));
        detail.findViewById(com.dranerio.common.R.id.btnRight).performClick();
        AddAndModifyBuyerActivity form = Seller.next(detail, AddAndModifyBuyerActivity.class);
        // The form opened from the detail must come prefilled with the current name. Renaming it
        // lets the lookup below find only the edited record.
        assertEquals(name, ((EditText) form.findViewById(R.id.etName)).getText().toString());
        fill(form, R.id.etName, name + "改");
        form.findViewById(R.id.cb_state).performClick();
        save(form);
        Seller.await(form::isFinishing);
        assertEquals("操作成功", Seller.toast());
        assertEquals(2, stored(name + "改").status);
    }

    @Test
    public void refusesAMissingNameOrLimitAndABadPhone() {
        AddAndModifyBuyerActivity form = addScreen(new Seller());
        // The buyer count is taken first, so the final check proves that none of the refused saves
        // stored anything.
        int before = TestBackend.backend().buyers().size();
        // The checks run in order: the name first, then the credit limit only while the reminder
        // is on, then the phone.
        save(form);
        assertEquals("请输入买家名称", Seller.toast());
        fill(form, R.id.etName, "吴十");
        form.findViewById(R.id.cb_state_remind).performClick();
        save(form);
        assertEquals("请输入赊欠限额", Seller.toast());
        // A lone "." is not accepted as a limit and gets the same prompt as an empty field.
        fill(form, R.id.et_creditLimited, ".");
        save(form);
        assertEquals("请输入赊欠限额", Seller.toast());
        // Unticking the reminder drops the limit check, so the next save reaches the phone rule,
        // which rejects the five-digit "12345".
        form.findViewById(R.id.cb_state_remind).performClick();
        fill(form, R.id.etPhone, "12345");
        save(form);
        assertEquals("手机号码不合法", Seller.toast());
        assertEquals(before, TestBackend.backend().buyers().size());
    }
}

/*
 * Robolectric tests for the staff list, its state filter and keyword search, adding and editing a
 * salesclerk, and toggling one from the detail screen. clerk() puts users straight into
 * backend()'s store, tied to the seller through tenant, so the list has known rows to load. rows()
 * measures and lays out the RecyclerView by hand so child views exist to read, and settle lets
 * delayed posts run while the tests wait for counts or rows.
 */
package com.velvelix.dnp.login;

import static com.velvelix.dnp.TestBackend.backend;
import static com.velvelix.dnp.login.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListPopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevik.dnp.bean.loginModel;
import com.cylevik.dnp.ui.activity.AddAndModifyPersonActivity;
import com.cylevik.dnp.ui.activity.PersionManagerActivity;
import com.cylevik.dnp.ui.activity.PersonDetailActivity;
import com.dranerio.common.widget.brv.ZKBrv;
import com.velvelix.dnp.R;
import com.velvelix.dnp.backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

/** The staff list, adding and editing a salesclerk, and a salesclerk's detail. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {

    private static Store.User clerk(loginModel owner, String name, long status) {
        Store.User u = new Store.User();
        // Ids from 50,000,000 to 59,999,999, random so repeated calls rarely clash; nothing checks
        // for an id already in the store.
        u.id = 50_000_000 + new Random().nextInt(10_000_000);
        u.tenant = owner.getId();
        u.name = name;
        // Phone and account are the same value, so userByAccount(phone) finds the clerk.
        u.phone = u.account = newPhone();
        u.adminType = 2;
        u.status = status;
        // The add holds the store's monitor, so it can't interleave with other code that
        // synchronizes on the same store.
        synchronized (backend().store) {
            backend().store.users.add(u);
        }
        return u;
    }

    /** The list's rows, laid out on a 1000 × 2000 screen. */
    private static RecyclerView rows(PersionManagerActivity a) {
        // Measured exactly at 1000 × 2000 and laid out, on every call, so rows added since the
        // last call show up.
        RecyclerView rv = ((ZKBrv) a.findViewById(R.id.recyclerView)).rv;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    private static void filter(PersionManagerActivity a, int position) throws Exception {
        // listPopupWindow is private and read by reflection; tapping tvEndDate comes first, then
        // the item at position is clicked.
        java.lang.reflect.Field f = PersionManagerActivity.class.getDeclaredField("listPopupWindow");
        f.setAccessible(true);
        tap(a, R.id.tvEndDate);
        ((ListPopupWindow) f.get(a)).performItemClick(position);
    }

    @Test
    public void listTheStaffByStateAndKeyword() throws Exception {
        loginModel owner = seller(newPhone(), true);
        clerk(owner, "甲一", 0);
        clerk(owner, "乙二", 1);
        clerk(owner, "丙三", 0);
        PersionManagerActivity a = start(PersionManagerActivity.class);
        // Two clerks with status 0 and one with status 1: the starting list shows 2, position 0
        // shows all 3, position 2 shows the single status-1 clerk.
        settle(() -> text(a, R.id.tv_num).equals("2"));
        filter(a, 0);
        settle(() -> text(a, R.id.tv_num).equals("3"));
        assertEquals("全部人员", text(a, R.id.tvEndDate));
        filter(a, 2);
        settle(() -> text(a, R.id.tv_num).equals("1"));
        settle(() -> rows(a).getChildCount() == 1);
        assertEquals("乙二", text(rows(a).getChildAt(0), R.id.tvCompanyName));
        assertEquals("店铺管理员", text(rows(a).getChildAt(0), R.id.tvCompanyCode));
        // The filter goes back to all first, so only the keyword narrows the list to one row.
        filter(a, 0);
        type(a, R.id.etSearch, "丙");
        ((EditText) a.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Search runs on the IME search action rather than on typing.
        settle(() -> text(a, R.id.tv_num).equals("1") && rows(a).getChildCount() == 1
                && text(rows(a).getChildAt(0), R.id.tvCompanyName).equals("丙三"));
    }

    @Test
    public void addAndEditASalesclerk() {
        seller(newPhone(), true);
        tap(start(PersionManagerActivity.class), R.id.tvAddPerson);
        // The add screen is started from the intent tvAddPerson queued.
        AddAndModifyPersonActivity add = start(AddAndModifyPersonActivity.class, next());
        tap(add, R.id.btnRight);
        assertEquals("请输入人员名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.etName, "小李");
        type(add, R.id.etPhone, "1234");
        tap(add, R.id.btnRight);
        assertEquals("手机号码不合法", ShadowToast.getTextOfLatestToast());
        String phone = newPhone();
        type(add, R.id.etPhone, phone);
        tap(add, R.id.btnRight);
        // settle rather than idleUntil, because the save finishes after a delayed post.
        settle(add::isFinishing);
        Store.User clerk = backend().userByAccount(phone);
        assertEquals("小李", clerk.name);

        PersionManagerActivity list = start(PersionManagerActivity.class);
        settle(() -> rows(list).getChildCount() == 1);
        tap(rows(list).getChildAt(0), R.id.cl_item);
        PersonDetailActivity detail = start(PersonDetailActivity.class, next());
        // On the detail screen iv_state opens the edit screen, where the phone can no longer be
        // changed.
        tap(detail, R.id.iv_state);
        AddAndModifyPersonActivity edit = start(AddAndModifyPersonActivity.class, next());
        assertFalse(edit.findViewById(R.id.etPhone).isEnabled());
        type(edit, R.id.etName, "小李子");
        tap(edit, R.id.btnRight);
        settle(edit::isFinishing);
        assertEquals("小李子", backend().userByAccount(phone).name);
    }

    @Test
    public void stopAndEnableASalesclerkFromTheDetail() {
        loginModel owner = seller(newPhone(), true);
        // u is the very object placed in the store, so its status shows the backend's changes.
        Store.User u = clerk(owner, "老张", 0);
        PersionManagerActivity list = start(PersionManagerActivity.class);
        settle(() -> rows(list).getChildCount() == 1);
        tap(rows(list).getChildAt(0), R.id.cl_item);
        PersonDetailActivity a = start(PersonDetailActivity.class, next());
        assertEquals("老张", text(a, R.id.tv_name));
        assertEquals(u.phone, text(a, R.id.tvPhone));
        assertEquals("店铺管理员", text(a, R.id.tv_state));
        CheckBox state = a.findViewById(R.id.cb_state);
        assertTrue(state.isChecked());
        tap(a, R.id.cb_state);
        // Unticking cb_state sets status 1 and disables iv_state; ticking it again brings back 0
        // and enables it.
        settle(() -> u.status == 1 && !a.findViewById(R.id.iv_state).isEnabled());
        assertFalse(state.isChecked());
        tap(a, R.id.cb_state);
        settle(() -> u.status == 0 && a.findViewById(R.id.iv_state).isEnabled());
    }
}

/*
 * Writes a token, a parcelable loginModel and a boolean through ZKMmkvUtils. It then drops the
 * in-memory preference cache, as a new process would start without it, and reads all three values
 * back. This shows they come from the stored files, not from memory.
 */
package com.velvelix.dnp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cylevik.dnp.bean.ShopModel;
import com.cylevik.dnp.bean.loginModel;
import com.dranerio.core.utils.ZKMmkvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * What ZKMmkvUtils stores is read back from its file when the app starts again.
 */
@RunWith(RobolectricTestRunner.class)
public class StorePersistsTest {

    @Test
    public void tokenUserInfoAndFlagsAreThereAfterARestart() throws Exception {
        ShopModel shop = new ShopModel();
        shop.setShopName("鲜菜行");
        loginModel user = new loginModel("seller1", 1L, 7L, "张三", "13800000000", shop, 1L);
        ZKMmkvUtils.INSTANCE.put("token", "t0");
        ZKMmkvUtils.INSTANCE.put("userInfo", user);
        ZKMmkvUtils.INSTANCE.put("printer", true);

        // A new process keeps nothing in memory: drop the loaded preference files.
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);

        assertEquals("t0", ZKMmkvUtils.INSTANCE.getString("token"));
        assertEquals(user, ZKMmkvUtils.INSTANCE.getParcelable("userInfo", loginModel.class));
        assertTrue(ZKMmkvUtils.INSTANCE.getBoolean("printer"));
    }
}

/*
 * Whatever Boolean it receives, shows a success toast, sets RESULT_OK with an empty Intent, posts
 * UnitBeanRefresh on LiveEventBus, then finishes the activity.
 */
package com.cylevik.dnp.ui.activity

import android.app.Activity
import android.content.Intent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dranerio.common.utils.ZKToastUtils

class SaveSuccessHandler(private val activity: com.cylevik.dnp.ui.activity.AddAndModifyGoodsActivity) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        ZKToastUtils.showShort("处理成功")
        val intent = Intent()// 创建Intent对象
        // The result must be set before finish so that it reaches the caller.
        activity.setResult(Activity.RESULT_OK, intent)
        LiveEventBus.get<Any>("UnitBeanRefresh")?.post("UnitBeanRefresh")
        activity.finish()
    }
}

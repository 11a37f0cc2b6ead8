/*
 * Application subclass that holds the module application entries and forwards both base init
 * hooks, initModuleApp and initModuleAppData, to each entry in array order.
 */
package com.velvelix.phonelive.app

import com.cylevik.dnp.api.HomeAppLocation
import com.dranerio.common.base.application.ZKBaseApplication

class ZKApplication : ZKBaseApplication() {
    private val moduleApps = arrayOf(
        HomeAppLocation()
    )

    override fun initModuleApp() {
        moduleApps.forEach {
            it.initModuleApp()
        }
    }

    override fun initModuleAppData() {
        moduleApps.forEach {
            it.initModuleAppData()
        }
    }
}

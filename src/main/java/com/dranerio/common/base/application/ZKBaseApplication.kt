package com.dranerio.common.base.application

import android.app.Application
import android.content.Context

/**
 * The application base: module apps (ZKApplication's array) are plain objects of this class, so
 * the context is kept in onCreate, which only the real application runs.
 */
abstract class ZKBaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        initModuleApp()
        initModuleAppData()
    }

    abstract fun initModuleApp()

    abstract fun initModuleAppData()

    companion object {
        private lateinit var appContext: Context

        @JvmStatic
        fun getContext(): Context = appContext
    }
}

/*
 * Holds the RELEASE and DEV tags as constants. The host is read again on every DEV_HOST or host()
 * call, so a property set at runtime takes effect on the next read.
 */
package com.dranerio.core.constant

/**
 * Environment tags kept under "apiHost", and the server address: the system property dnp.host
 * (a base URL such as http://127.0.0.1:8080/) names the backend the app talks to.
 */
object ZKConstant {
    object ZKHost {
        const val RELEASE = "RELEASE"
        const val DEV = "DEV"

        /** The backend's base URL without the trailing slash, as callers append "/" + path. */
        val DEV_HOST: String get() = host().trimEnd('/')

        /**
         * Falls back to a loopback default when the property is unset.
         */
        fun host(): String = System.getProperty("dnp.host") ?: "http://127.0.0.1/"
    }
}

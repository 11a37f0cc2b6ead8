// Stand-in for BRV (com.drake.brv), which no registry serves: only the members the app calls,
// written from its calls.
package com.drake.brv.annotaion

/** Which way a divider runs: HORIZONTAL between rows, VERTICAL between columns. */
enum class DividerOrientation { HORIZONTAL, VERTICAL }

/*
 * Decides the first screen at launch from the stored userInfo: the main screen if it exists and
 * has a shop, otherwise login. It then finishes itself, so back does not return to it.
 */
package com.cylevik.dnp.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cylevik.dnp.bean.loginModel
import com.dranerio.core.utils.ZKMmkvUtils

class LauncherActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userInfo = ZKMmkvUtils.getParcelable("userInfo", loginModel::class.java)
        if (userInfo==null){
            LoginActivity.startLoginActivity(this)
        }else{
            if (userInfo?.shop==null){
                LoginActivity.startLoginActivity(this)
            }else{
                MainActivity.start(this);
            }
        }
        finish()
    }

}

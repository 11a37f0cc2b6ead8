/*
 * Sets up each screen in onCreate. It inflates the layout through data binding and gets the view
 * model whose class viewModelClass finds among the subclass's type arguments. It then binds that
 * view model to the layout variable with this activity as lifecycle owner, and calls initDataMap,
 * initData and initViewObservable in that order. It also keeps one reusable, non-cancellable
 * loading dialog, and routes permission requests so that onPermissionSuccess runs only when every
 * requested permission is granted.
 */
package com.dranerio.common.base.activity

import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.dranerio.common.base.viewmodel.ZKBaseViewModel
import site.cyrero.lib.bluetooth.CXBlueTooth

/**
 * The base screen: binds its layout, makes its view model (the class named by the type argument),
 * then runs initDataMap, initData and initViewObservable in onCreate. It also asks for permissions
 * and shows a loading dialog.
 */
abstract class ZKBaseActivity<V : ViewDataBinding, VM : ZKBaseViewModel<*>> : AppCompatActivity() {

    lateinit var binding: V
    lateinit var viewModel: VM
    var viewModelId = 0
    lateinit var mActivity: Activity
    private var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this
        // For a layout without data-binding markup, this returns null and binding stays
        // uninitialised, which is why the isInitialized check below is needed.
        DataBindingUtil.setContentView<V>(this, initContentView(savedInstanceState))?.let { binding = it }
        viewModel = ViewModelProvider(this).get(viewModelClass(javaClass))
        viewModelId = initVariableId()
        if (::binding.isInitialized) {
            binding.setVariable(viewModelId, viewModel)
            binding.lifecycleOwner = this
        }
        initDataMap(savedInstanceState)
        initData()
        initViewObservable()
    }

    abstract fun initContentView(savedInstanceState: Bundle?): Int

    abstract fun initVariableId(): Int

    open fun initDataMap(savedInstanceState: Bundle?) {}

    open fun initData() {}

    open fun initViewObservable() {}

    open fun isSupportSwipeBack(): Boolean = true

    @JvmName("mActivityOf")
    fun getMActivity(): Activity = mActivity

    @Suppress("UNCHECKED_CAST")
    @JvmName("viewModelAs")
    fun <T> getViewModel(): T = viewModel as T

    fun showDialog() {
        // The dialog is built on first use and reused afterwards. The user cannot cancel it, so
        // dismissDialog has to hide it.
        val dialog = loadingDialog ?: Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
        }
        loadingDialog = dialog
        if (!dialog.isShowing && !isFinishing) dialog.show()
    }

    fun dismissDialog() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Asks for the permissions not yet granted; onPermissionSuccess runs once all are granted.
     */
    fun requestPermission(permissions: List<String>, requestCode: Int) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }
        // With nothing missing, success is reported at once and no system prompt appears.
        if (missing.isEmpty()) onPermissionSuccess(requestCode)
        else ActivityCompat.requestPermissions(this, missing.toTypedArray(), requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as when the request is interrupted, or any denial leaves
        // onPermissionSuccess uncalled.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onPermissionSuccess(requestCode)
        }
    }

    open fun onPermissionSuccess(requestCode: Int) {}

    override fun onDestroy() {
        dismissDialog()
        super.onDestroy()
    }

    companion object {
        /** The Bluetooth printer link every screen shares. */
        var BT: CXBlueTooth? = CXBlueTooth.getInstance()
    }
}

/**
 * The view model class a screen names as a type argument of its base class.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM> viewModelClass(type: Class<*>): Class<VM> {
    // Walks from the concrete class up through its superclasses. For example, for class X :
    // ZKBaseActivity<B, M>, the parameterized superclass gives [B, M]; B is skipped as not a
    // ZKBaseViewModel, and M is returned. Arguments that are type variables or are themselves
    // parameterized are not Class objects, so filterIsInstance drops them and the search moves up
    // a level.
    var current: Class<*>? = type
    while (current != null) {
        val generic = current.genericSuperclass
        if (generic is java.lang.reflect.ParameterizedType) {
            generic.actualTypeArguments.filterIsInstance<Class<*>>()
                .firstOrNull { ZKBaseViewModel::class.java.isAssignableFrom(it) }
                ?.let { return it as Class<VM> }
        }
        current = current.superclass
    }
    throw IllegalStateException("No view model type for ${type.name}")
}

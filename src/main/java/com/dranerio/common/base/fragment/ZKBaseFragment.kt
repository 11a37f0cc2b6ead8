/*
 * Sets up each page in two steps. onCreateView inflates the layout through data binding.
 * onViewCreated then gets the view model by the same type-argument lookup as the base activity,
 * binds it to the layout variable with the view's lifecycle owner, and calls initData and
 * initViewObservable. Permission requests report through onPermissionSuccess, as in the base
 * activity.
 */
package com.dranerio.common.base.fragment

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dranerio.common.base.activity.viewModelClass
import com.dranerio.common.base.viewmodel.ZKBaseViewModel

/**
 * The base page: binds its layout, makes its view model, then runs initData and
 * initViewObservable once its view exists. It also asks for permissions.
 */
abstract class ZKBaseFragment<V : ViewDataBinding, VM : ZKBaseViewModel<*>> : Fragment() {

    lateinit var binding: V
    lateinit var viewModel: VM
    var viewModelId = 0
    lateinit var mActivity: Activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = initContentView(inflater, container, savedInstanceState)
        val bound = DataBindingUtil.inflate<V>(inflater, layoutId, container, false)
        // A layout without data-binding markup gives null. It is then inflated plainly, and
        // binding stays uninitialised, which onViewCreated checks.
        if (bound == null) return inflater.inflate(layoutId, container, false)
        binding = bound
        return bound.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = requireActivity()
        // ViewModelProvider(this) scopes the view model to this fragment rather than to its
        // activity, so pages do not share an instance.
        viewModel = ViewModelProvider(this).get(viewModelClass(javaClass))
        viewModelId = initVariableId()
        if (::binding.isInitialized) {
            binding.setVariable(viewModelId, viewModel)
            // The view's lifecycle owner is used rather than the fragment, so LiveData bindings
            // stop when the view is destroyed, even if the fragment itself lives on.
            binding.lifecycleOwner = viewLifecycleOwner
        }
        initData()
        initViewObservable()
    }

    abstract fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int

    abstract fun initVariableId(): Int

    open fun initData() {}

    open fun initViewObservable() {}

    /**
     * Asks for the permissions not yet granted; onPermissionSuccess runs once all are granted.
     */
    fun requestPermission(permissions: List<String>, requestCode: Int) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        // The fragment's own requestPermissions is used so that the result comes back to this
        // fragment's onRequestPermissionsResult.
        @Suppress("DEPRECATION")
        if (missing.isEmpty()) onPermissionSuccess(requestCode) else requestPermissions(missing.toTypedArray(), requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onPermissionSuccess(requestCode)
        }
    }

    open fun onPermissionSuccess(requestCode: Int) {}
}

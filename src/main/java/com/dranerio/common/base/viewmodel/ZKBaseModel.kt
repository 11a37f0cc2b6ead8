package com.dranerio.common.base.viewmodel

/**
 * The data layer behind a view model, released with it.
 */
open class ZKBaseModel {
    open fun onCleared() {}
}

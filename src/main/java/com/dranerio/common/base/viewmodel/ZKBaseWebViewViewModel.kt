package com.dranerio.common.base.viewmodel

/**
 * The web screen's view model.
 */
class ZKBaseWebViewViewModel : ZKBaseViewModel<ZKBaseModel>()

package com.cylevik.dnp.viewmodel

import com.dranerio.core.http.httpbase.exception.AppException

// Export errors are deliberately ignored.
val defaultExportError = fun (error : AppException){

}

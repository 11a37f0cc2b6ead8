package com.cylevik.dnp.view

/**
 * Both are process-wide mutable globals; they start equal but change separately.
 */
var STATIC_VAR="斤"
var STATIC_MinUnit="斤"

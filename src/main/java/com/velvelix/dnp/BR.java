/*
 * Integer ids for the binding variables; _all is 0 and stands for every variable.
 */
package com.velvelix.dnp;

/**
 * Ids of the binding variables of the app's layouts (as DataBinderMapperImpl names them).
 */
public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int viewModel = 2;
}

package ru.hh.shared.core.ui.shared_components;

public final class SharedComponentsResourceIds {

  /**
   * This field is non-final, so it is read at run time rather than fixed at compile time.
   */
  public static int sharedComponentDrawable = 2131231671;
}

/*
 * Two int ids: one is a literal, and blackFridayIcon copies R.drawable's value when this class is
 * initialized.
 */
package ru.hh.shared.core.ui.shared_components;

import ru.hh.android.R;

public final class SharedComponentsResourceIds {

  public static int sharedComponentDrawable = 2131231671;

  /** The Black Friday card's icon. */
  public static int blackFridayIcon = R.drawable.mentor_list_black_friday_icon;
}

package ru.hh.shared.feature.location.presentation.geo_for_employers

import ru.hh.android.R

/**
 * Theme attributes the geo permission dialog draws its icon with.
 */
internal object DesignResources {
  object ThemeAttrs {
    val locationIcon = R.attr.locationIcon
    val iconBackgroundColor = android.R.attr.colorControlHighlight
  }
}

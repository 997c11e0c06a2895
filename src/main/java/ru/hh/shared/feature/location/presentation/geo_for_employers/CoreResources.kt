package ru.hh.shared.feature.location.presentation.geo_for_employers

import ru.hh.android.R

/**
 * Shared texts the geo permission dialog shows.
 */
internal object CoreResources {
  object Strings {
    val geoPermissionTitle = R.string.geo_permission_title
  }
}

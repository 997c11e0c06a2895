/*
 * String resource ids of the employers' geo permission dialog, for its allow and close buttons,
 * subtitle and description, held as plain Int values under Strings.
 */
package ru.hh.shared.feature.location.presentation.geo_for_employers

import ru.hh.android.R

/**
 * Texts of the geo permission dialog for employers.
 */
internal object LocationResources {
  object Strings {
    val allowButton = R.string.geo_permission_for_employers_allow
    val closeButton = R.string.geo_permission_for_employers_close
    val subtitle = R.string.geo_permission_for_employers_subtitle
    val description = R.string.geo_permission_for_employers_description
  }
}

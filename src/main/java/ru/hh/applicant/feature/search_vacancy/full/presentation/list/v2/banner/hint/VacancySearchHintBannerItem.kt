/*
 * Immutable hint banner data holding only its three display strings, with no click payload;
 * implements VacancySearchMarker.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.hint

import androidx.compose.runtime.Immutable
import vacancy.search.list.VacancySearchMarker

@Immutable
data class VacancySearchHintBannerItem(
  val header: String,
  val description: String,
  val buttonLabel: String
) : VacancySearchMarker

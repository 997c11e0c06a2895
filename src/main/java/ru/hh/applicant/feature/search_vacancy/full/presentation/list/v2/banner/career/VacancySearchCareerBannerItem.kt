/*
 * Immutable banner data: three strings to display, plus three passed to the button callback;
 * implements VacancySearchMarker.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.career

import androidx.compose.runtime.Immutable
import vacancy.search.list.VacancySearchMarker

@Immutable
data class VacancySearchCareerBannerItem(
  val header: String,
  val description: String,
  val buttonLabel: String,
  val positionUrl: String,
  val resumeId: String,
  val professionNameByPosition: String,
) : VacancySearchMarker

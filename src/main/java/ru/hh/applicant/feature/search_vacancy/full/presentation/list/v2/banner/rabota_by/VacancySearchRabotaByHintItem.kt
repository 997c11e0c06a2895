/*
 * Immutable value holding a hint's texts and two license info parts, and implementing
 * VacancySearchMarker so it can be handled as a search list item.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.rabota_by

import androidx.compose.runtime.Immutable
import vacancy.search.list.VacancySearchMarker

/**
 * Promises Compose the values never change, so it can skip recomposing when an equal item arrives.
 */
@Immutable
data class VacancySearchRabotaByHintItem(
  val header: String,
  val description: String,
  val buttonLabel: String,
  val belarusDescriptionPt1: String,
  val belarusDescriptionPt2: String,
  val licenceInfoPt1: VacancySearchLicenseInfo,
  val licenceInfoPt2: VacancySearchLicenseInfo
) : VacancySearchMarker

/*
 * Turns a domain hint into a list marker, and only autosearch hints produce one. toHint filters by
 * hint type and by whether autosearchInfo is present. buildAutosearchHint then chooses between two
 * converters by the FeatureStatus flag.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter

import ru.hh.applicant.feature.search_vacancy.full.domain.hint.HintType
import ru.hh.applicant.feature.search_vacancy.full.domain.hint.Hint
import toothpick.InjectConstructor
import vacancy.search.list.VacancySearchMarker
import search.contracts.FeatureStatus

@InjectConstructor
class VacancySearchHintConverter(
  private val resumeSource: FeatureStatus,
  private val vacancySearchRabotaByHintConverter: VacancySearchRabotaByHintConverter,
  private val vacancySearchApplicantHintConverter: VacancySearchApplicantHintConverter
) {

  private fun buildAutosearchHint(autosearchInfo: String): VacancySearchMarker {
    // When isEnabled is true the RabotaBy hint item is built; otherwise the applicant converter
    // handles the same text.
    return if (resumeSource.isEnabled) {
      vacancySearchRabotaByHintConverter.buildRabotaByHint(autosearchInfo)
    } else {
      vacancySearchApplicantHintConverter.convert(autosearchInfo)
    }
  }

  fun toHint(
    hint: Hint,
    autosearchInfo: String?
  ): VacancySearchMarker? =
    when {
      // Any other hint type, or an AUTO_SEARCH hint with null autosearchInfo, yields null, which
      // the item converter's mapNotNull drops from the list.
      hint.type == HintType.AUTO_SEARCH && autosearchInfo != null -> buildAutosearchHint(
        autosearchInfo
      )
      else -> null
    }
}

/*
 * Builds the RabotaBy autosearch hint item from string resources. Its title and subscribe texts
 * depend on the search mode of the injected init params, not on any search passed per call.
 * autosearchInfo is passed through as is, followed by two description parts and two license info
 * entries.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter

import strings.SearchStrings
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.rabota_by.VacancySearchLicenseInfo
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.rabota_by.VacancySearchRabotaByHintItem
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
class VacancySearchRabotaByHintConverter(
  private val resourceSource: ResourceSource,
  private val params: SearchVacancyInitParams
) {

  fun buildRabotaByHint(autosearchInfo: String): VacancySearchRabotaByHintItem {
    // COMPANY mode uses the company title and subscribe strings; every other mode shares the
    // generic pair.
    val (enableText, subscribeText) = when (params.search.mode) {
      SearchMode.COMPANY -> SearchStrings.companyAutosearchTitle to SearchStrings.companyAutosearchSubscribe
      else -> SearchStrings.autosearchTitle to SearchStrings.autosearchSubscribe
    }
    // Each license entry pairs a fixed article link with its resource text; the second link points
    // at an anchor inside the same article.
    return VacancySearchRabotaByHintItem(
      resourceSource.getString(enableText),
      autosearchInfo,
      resourceSource.getString(subscribeText),
      resourceSource.getString(SearchStrings.hintDescriptionPart1),
      resourceSource.getString(SearchStrings.hintDescriptionPart2),
      VacancySearchLicenseInfo(
        "https://jobsite.example/article/31466",
        resourceSource.getString(SearchStrings.licenseInfoPart1)
      ),
      VacancySearchLicenseInfo(
        "https://jobsite.example/article/31466?hash=#clause1",
        resourceSource.getString(SearchStrings.licenseInfoPart2)
      )
    )
  }
}

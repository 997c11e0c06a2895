/*
 * Builds the hint banner shown with search results. The header and button label come from string
 * resources chosen by the search mode in the injected init params. The banner description is the
 * autosearch text passed in by the caller.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter

import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.hint.VacancySearchHintBannerItem
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import strings.SearchStrings
import toothpick.InjectConstructor

@InjectConstructor
class VacancySearchApplicantHintConverter(
    private val resourceSource: ResourceSource,
    private val params: SearchVacancyInitParams
) {

    fun convert(autosearchInfo: String): VacancySearchHintBannerItem {

        // COMPANY mode uses the company title and text; every other mode uses the general pair.
        // Both ids are then resolved through resourceSource.
        val (title, hint) = when (params.search.mode) {
            SearchMode.COMPANY -> SearchStrings.companyHintTitle to SearchStrings.companyHintText
            else -> SearchStrings.hintTitle to SearchStrings.hintText
        }.run { resourceSource.getString(first) to resourceSource.getString(second) }

        // The hint string is used as the button label, and the caller's autosearchInfo string
        // becomes the description unchanged.
        return VacancySearchHintBannerItem(
            header = title,
            description = autosearchInfo,
            buttonLabel = hint
        )
    }
}

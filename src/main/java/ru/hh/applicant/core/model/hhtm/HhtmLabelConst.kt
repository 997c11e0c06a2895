package ru.hh.applicant.core.model.hhtm

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

/**
 * The hhtm labels of the applicant's screens.
 */
object HhtmLabelConst {

    /**
     * The label of an action whose screen is not known.
     */
    fun defaultLabel(): HhtmLabel = HhtmLabel(BaseHhtmContext.default())

    /**
     * The label of an employer's vacancies opened from another screen.
     */
    fun companyVacanciesLabel(): HhtmLabel = HhtmLabel(HhtmContext.EMPLOYER_ACTIVE_VACANCIES)

    /**
     * The label of a search opened from the skills gap.
     */
    fun getTelsaRioLabel(): HhtmLabel = HhtmLabel(HhtmContext.SKILLS_GAP_COMMON_FORM)

    /**
     * The label of a search applied or cleared from the search filters.
     */
    fun searchFiltersLabel(): HhtmLabel = HhtmLabel(HhtmContext.VACANCY_SEARCH_FILTER)

    /**
     * The label of an action taken from the resume list.
     */
    fun resumeListLabel(): HhtmLabel = HhtmLabel(HhtmContext.RESUME_LIST)

    /**
     * The label of the last search's results opened by a link.
     */
    fun lastSearchLabel(): HhtmLabel = HhtmLabel(HhtmContext.LAST_SEARCH, HhtmContext.DEEPLINK)

    /**
     * The label of the last search's results opened from the main screen's link.
     */
    fun lastSearchMainLabel(): HhtmLabel = HhtmLabel(HhtmContext.LAST_SEARCH_MAIN, HhtmContext.DEEPLINK)

    /**
     * The label of the last search's results opened by a link over the search section's main screen.
     */
    fun lastSearchSectionLabel(): HhtmLabel = HhtmLabel(HhtmContext.LAST_SEARCH_SECTION, HhtmContext.DEEPLINK)

    /**
     * The label of the suitable vacancies opened by a link.
     */
    fun suitableLabel(): HhtmLabel = HhtmLabel(HhtmContext.SUITABLE, HhtmContext.DEEPLINK)

    /**
     * The label of an action taken from the favorite vacancies list.
     */
    fun favoriteListLabel(): HhtmLabel = HhtmLabel(HhtmContext.FAVORITE_LIST)
    fun getSearchLabel(): HhtmLabel = HhtmLabel(HhtmContext.VACANCY_SEARCH_RESULT)

    /**
     * The label of an action taken from the dialog after a resume's publication.
     */
    fun hhtmLabel(): HhtmLabel = HhtmLabel(HhtmContext.RESUME_PUBLICATION_SUCCESS)

    /**
     * The label of a screen opened from the advanced menu.
     */
    val advancedMenu: HhtmLabel
        get() = HhtmLabel(HhtmContext.MENU)
}

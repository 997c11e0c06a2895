package mapmodule

import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyMapAnalytics
import ru.hh.applicant.feature.search_vacancy.full.domain.map.SearchVacancyMapInteractor
import ru.hh.applicant.feature.search_vacancy.full.presentation.map.cluster.render.MarkerIconGenerator
import ru.hh.applicant.feature.search_vacancy.full.presentation.map.v2.VacancyResultMapViewModel
import toothpick.config.Module

/**
 * The search results' map screen, in the results container's scope: one view model, interactor,
 * analytics and icon generator for the screen.
 */
class VacancyResultMapModule : Module() {
    init {
        bind(VacancyResultMapViewModel::class.java).singleton()
        bind(SearchVacancyMapInteractor::class.java).singleton()
        bind(SearchVacancyMapAnalytics::class.java).singleton()
        bind(MarkerIconGenerator::class.java).singleton()
    }
}

package searchdi

import ru.hh.applicant.feature.search_vacancy.core.logic.analytics.VacancyAnalytics
import ru.hh.shared.core.vacancy.card.analytics.VacancyShowContactsAnalytics
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * What the vacancy search lists share: the events of their cards.
 */
class SearchVacancyModule : Module() {
    init {
        bind<VacancyAnalytics>().singleton()
        bind<VacancyShowContactsAnalytics>().singleton()
    }
}

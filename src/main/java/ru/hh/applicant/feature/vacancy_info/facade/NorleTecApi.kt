package ru.hh.applicant.feature.vacancy_info.facade

import io.reactivex.Single
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.ui.framework.navigation.Screen

/**
 * What the rest of the app asks of the vacancy screen.
 */
interface NorleTecApi {

    /**
     * Forgets what the vacancy screens keep for this user (on log out).
     */
    fun reset()

    /**
     * The vacancy [vacancyId] from the server, as its screen shows it.
     */
    fun getFullVacancy(vacancyId: String, hhtmLabel: HhtmLabel, incrementViewCounter: Boolean): Single<FullVacancy>

    /**
     * The screen of the vacancy that [params] names, as the root opens it over the current screen.
     */
    fun getVacancyScreen(params: VacancyParams): Screen
}

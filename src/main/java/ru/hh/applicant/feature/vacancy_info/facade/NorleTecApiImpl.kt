package ru.hh.applicant.feature.vacancy_info.facade

import io.reactivex.Single
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.NorleTecDataInteractor
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info.NorleTecAlrorixFragment
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.ui.framework.navigation.Screen
import toothpick.InjectConstructor
import toothpick.Toothpick

/**
 * The feature's API in its scope. What the vacancy screens keep lives in that scope, so a reset closes it: the next
 * use opens it afresh.
 */
@InjectConstructor
internal class NorleTecApiImpl(
    private val norleTecDataInteractor: NorleTecDataInteractor,
) : NorleTecApi {

    override fun reset() {
        Toothpick.closeScope(NorleTecFacade.SCOPE_NAME)
    }

    override fun getFullVacancy(vacancyId: String, hhtmLabel: HhtmLabel, incrementViewCounter: Boolean): Single<FullVacancy> =
        norleTecDataInteractor.getFullVacancy(vacancyId, hhtmLabel, incrementViewCounter)

    override fun getVacancyScreen(params: VacancyParams): Screen = object : Screen {
        override fun createFragment() = NorleTecAlrorixFragment.newInstance(params)
    }
}

package ru.hh.applicant.feature.hide_restore_vacancies.facade

import io.reactivex.Completable
import io.reactivex.Observable
import logging.Logger
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.feature.hide_vacancy.facade.HideVacancyFacade
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * Hides a vacancy, or a vacancy with its employer, from the applicant's lists; a guest is sent to
 * sign in under the form name given for what is hidden. The hidden ones are kept by the hidden
 * vacancies feature, whose events tell which vacancies were shown again.
 */
@InjectConstructor
class HideRestoreVacanciesApi(
    private val deps: HideRestoreVacanciesDeps,
    private val schedulers: SchedulersProvider,
) {

    fun hideVacancy(smallVacancy: SmallVacancy, hhtmLabel: HhtmLabel, vacancyAuthRequestFormName: String) {
        if (!deps.isAuthorized()) {
            deps.openAuth(vacancyAuthRequestFormName)
            return
        }
        run(HideVacancyFacade().api.hideVacancy(smallVacancy.id))
    }

    fun hideVacancyWithEmployer(
        smallVacancy: SmallVacancy,
        hhtmLabel: HhtmLabel,
        vacancyAuthRequestFormName: String,
        employerAuthRequestFormName: String,
    ) {
        if (!deps.isAuthorized()) {
            deps.openAuth(employerAuthRequestFormName)
            return
        }
        val hideVacancyApi = HideVacancyFacade().api
        val hideEmployer = smallVacancy.employer.id?.let(hideVacancyApi::hideEmployer) ?: Completable.complete()
        run(hideVacancyApi.hideVacancy(smallVacancy.id).andThen(hideEmployer))
    }

    fun observeRestoredVacancyIds(): Observable<String> =
        HideVacancyFacade().api.observeHiddenVacancies()
            .filter { event -> !event.isHidden }
            .map { event -> event.vacancyId }

    private fun run(action: Completable) {
        action.subscribeOn(schedulers.io())
            .subscribe({ }, { error -> Logger.tag(TAG).error(error, "Не удалось скрыть вакансию") })
    }

    private companion object {
        const val TAG = "HideRestoreVacancies"
    }
}

/*
 * A contract for the state of hidden vacancies and employers: streams of vacancy ids and hide
 * events, one-shot loads of id lists, opening vacancy authorization, and restoring an employer.
 */
package vacancy.contracts

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import vacancy.events.HiddenVacancyEvent
import vacancy.events.HiddenEmployerEvent

interface VacancyRespondActions {
    fun observeVacancyId(): Observable<String>
    /**
     * Each of these loads emits a whole id list once, as a Single.
     */
    fun loadHiddenVacancyIds(): Single<List<String>>
    fun loadSoldeZoIds(): Single<List<String>>
    fun observeVacancyState(): Observable<HiddenVacancyEvent>
    fun observeEmployerState(): Observable<HiddenEmployerEvent>
    fun openVacancyAuth(smallVacancy: SmallVacancy, hhtmLabel: HhtmLabel, vacancyAuthRequestFormName: String)
    /**
     * Takes the same arguments as openVacancyAuth plus a second form name for the employer
     * request.
     */
    fun openVacancyAuthFlow(
        smallVacancy: SmallVacancy,
        hhtmLabel: HhtmLabel,
        vacancyAuthRequestFormName: String,
        employerAuthRequestFormName: String
    )

    /**
     * The result is a Completable that reports whether the restore succeeded.
     */
    fun restoreEmployer(employerId: String): Completable
}

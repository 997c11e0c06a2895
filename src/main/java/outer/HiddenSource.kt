package outer

import io.reactivex.Completable
import io.reactivex.Observable
import vacancy.events.HiddenVacancyEvent

/**
 * The vacancies and employers the applicant hid: each vacancy hidden or shown again anywhere in the app, and hiding
 * a vacancy or an employer, or showing an employer again, from the vacancy screen.
 */
interface HiddenSource {
    fun observeHiddenVacancies(): Observable<HiddenVacancyEvent>

    fun hideVacancy(vacancyId: String): Completable

    fun hideEmployer(employerId: String): Completable

    fun restoreEmployer(employerId: String): Completable
}

/*
 * A contract to stream the full vacancy and to respond to it with the given respond data.
 */
package vacancy.contracts

import io.reactivex.Observable
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.VacancyDataForRespond

interface VacancyRespondSource {
    fun observeVacancy(): Observable<FullVacancy>
    fun respondToVacancy(vacancyDataForRespond: VacancyDataForRespond)
}

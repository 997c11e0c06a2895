/*
 * Streams a vacancy's favorite flag by id and checks synchronously whether an employer is allowed.
 */
package vacancy.api

import io.reactivex.Observable
import ru.hh.shared.core.model.employer.SmallEmployer

interface EmployerVacancyChecker {

    fun observeVacancyFavorite(vacancyId: String): Observable<Boolean>
    fun isEmployerAllowed(employer: SmallEmployer): Boolean
}

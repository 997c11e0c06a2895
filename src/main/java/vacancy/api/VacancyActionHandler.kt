/*
 * Declares responding to a vacancy, returned as a Completable that signals only completion or
 * error, and a stream of favorite events; the ad context may be null.
 */
package vacancy.api

import favorite.FavoriteEvent
import io.reactivex.Completable
import io.reactivex.Observable
import ru.hh.applicant.feature.vacancy_info.domain.info.VacancyActionSource
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.op.OperationType

interface VacancyActionHandler {

    fun respondToVacancy(
        vacancyId: String,
        op: OperationType,
        source: VacancyActionSource,
        hhtmLabel: HhtmLabel,
        advContext: String?
    ): Completable

    fun observeActions(): Observable<FavoriteEvent>
}

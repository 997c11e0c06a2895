/*
 * Accepts vacancy data for a response and, through a separate call, streams the negotiations that
 * get created.
 */
package vacancy.api

import io.reactivex.Observable
import ru.hh.applicant.core.common.model.negotiation.NegotiationCreated
import ru.hh.applicant.core.model.vacancy.VacancyDataForRespond

interface RespondHandler {

    fun handleRespondData(vacancyData: VacancyDataForRespond)
    fun observeNegotiationCreated(): Observable<NegotiationCreated>
}

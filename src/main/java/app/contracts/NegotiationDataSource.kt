package app.contracts

import io.reactivex.Observable
import ru.hh.applicant.core.model.negotiation.NegotiationData

/**
 * Контракт для получения данных об откликах
 */
interface NegotiationDataSource {
    /**
     * Subscribers get NegotiationData updates until they dispose.
     */
    fun observeNegotiations(): Observable<NegotiationData>
}

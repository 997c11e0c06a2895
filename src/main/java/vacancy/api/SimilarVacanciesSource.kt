/*
 * Loads similar vacancies for a vacancy id as a single list of negotiation items.
 */
package vacancy.api

import io.reactivex.Single
import negotiation.NegotiationItem

interface SimilarVacanciesSource {

    fun loadSimilarVacancies(vacancyId: String): Single<List<NegotiationItem>>
}

package shortsearch

import io.reactivex.Completable
import io.reactivex.Observable
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

/**
 * What the short vacancy search takes from the app.
 */
interface ShortVacancySearchDeps {
    fun searchVacancies(params: ShortVacancySearchParams): Observable<FoundVacancyListResult>

    fun isAuthorized(): Boolean

    fun observeAuthState(): Observable<Boolean>

    fun setFavorite(
        vacancyId: String,
        isFavorite: Boolean,
        hhtmLabel: HhtmLabel,
        advContext: String?,
        isFromRecommendedVacancy: Boolean,
    ): Completable
}

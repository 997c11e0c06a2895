package ru.hh.applicant.feature.vacancy_info.domain.info.interactor

import io.reactivex.Completable
import io.reactivex.Single
import outer.FavoriteSource
import response.ResponseMapper
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.search.SearchVacancyParams
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.vacancy_network.VacancyRepository
import ru.hh.applicant.core.vacancy_network.mapper.full_vacancy.FullVacancyConverter
import ru.hh.applicant.core.vacancy_network.network.FullVacancyHttpApi
import ru.hh.applicant.feature.vacancy_info.domain.info.VacancyActionSource
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import ru.hh.shared.core.model.op.OperationType
import ru.hh.shared.core.model.request.RequestDataModel
import to.VacancyResult
import toothpick.InjectConstructor
import toothpick.Lazy
import vacancydata.VacancySource

/**
 * The vacancy screen's data: the vacancy itself from the server, the pages of its similar vacancies, its place in
 * the favorites, and whether the user is signed in. What only the screen's feature uses is looked up when it is
 * first needed.
 */
@InjectConstructor
class NorleTecDataInteractor(
    private val fullVacancyHttpApi: FullVacancyHttpApi,
    private val fullVacancyConverter: FullVacancyConverter,
    private val vacancyRepository: Lazy<VacancyRepository>,
    private val favoriteSource: Lazy<FavoriteSource>,
    private val authInteractor: Lazy<AuthInteractor>,
) {

    /**
     * The vacancy [vacancyId] as the screen opened from [hhtmLabel] asks for it; [incrementViewCounter] counts the
     * opening as a view of the vacancy.
     */
    fun getFullVacancy(vacancyId: String, hhtmLabel: HhtmLabel, incrementViewCounter: Boolean): Single<FullVacancy> =
        getFullVacancy(vacancyId, hhtmLabel, incrementViewCounter, advContext = null)

    /**
     * The vacancy [source] names, with the advertising context [advContext] it was shown in; a link is read for its
     * vacancy id.
     */
    fun loadVacancy(source: VacancySource, incrementViewCounter: Boolean, advContext: String?): Single<VacancyResult> {
        val (vacancyId, hhtmLabel) = when (source) {
            is VacancySource.ById -> source.id to source.hhtmLabel
            is VacancySource.ByUrl -> source.url.substringBefore('?').trimEnd('/').substringAfterLast('/') to HhtmLabel(HhtmContext.VACANCY)
        }
        return getFullVacancy(vacancyId, hhtmLabel, incrementViewCounter, advContext).map { VacancyResult(it) }
    }

    /** How many similar vacancies a page holds: the screen offers all of them when there are more. */
    val recommendedVacanciesLimit: Int = SIMILAR_VACANCIES_PAGE_SIZE

    /** The page [page] of the vacancies similar to [vacancy]. */
    fun loadSimilarVacancies(vacancy: FullVacancy, page: Int): Single<FoundVacancyListResult> =
        vacancyRepository.get().getVacancyListByParameters(
            SearchVacancyParams(
                pageNumber = page,
                perPage = recommendedVacanciesLimit,
                search = Search.withState(SearchState.withVacancyId(vacancy.summary)),
                hasGeoPermission = false,
                hhtmLabel = HhtmLabel(HhtmContext.VACANCY),
            ),
            isNewSalaryEnabled = false,
        )

    /** Adds the vacancy [vacancyId] to the favorites, or removes it, as [operation] says. */
    @Suppress("UNUSED_PARAMETER")
    fun changeVacancyFavorite(
        vacancyId: String,
        operation: OperationType,
        actionSource: VacancyActionSource,
        trackingData: RequestDataModel,
    ): Completable = favoriteSource.get().setFavorite(
        vacancyId,
        operation == OperationType.ADD,
        HhtmLabel(HhtmContext.VACANCY),
        advContext = null,
        isFromRecommendedVacancy = actionSource == VacancyActionSource.SIMILAR,
    )

    fun isAuthorized(): Boolean = authInteractor.get().isAuthorized()

    private fun getFullVacancy(vacancyId: String, hhtmLabel: HhtmLabel, incrementViewCounter: Boolean, advContext: String?) =
        fullVacancyHttpApi.getVacancy(vacancyId, incrementViewCounter, hhtmLabel.context.hhLabel, hhtmLabel.from?.hhLabel, advContext)
            .map { response ->
                ResponseMapper.mapResponse(response) { network, requestDataModel ->
                    fullVacancyConverter.convert(network, requestDataModel, isNewSalaryEnabled = false)
                }
            }

    private companion object {
        const val SIMILAR_VACANCIES_PAGE_SIZE = 20
    }
}

/*
 * Fetches vacancy lists and counts over HTTP and converts the raw responses into domain models.
 * Each public method picks a URL builder from VacancyUrlConverter and passes the URL to
 * VacancyListHttpApi. It then maps the response through ResponseMapper with the matching
 * converter, forwarding isNewSalaryEnabled to it. getVacancyCount chooses resume-based,
 * similar-vacancy or plain search from the search state, then keeps only the found count.
 */
package ru.hh.applicant.core.vacancy_network

import io.reactivex.Single
import response.ResponseMapper
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchVacancyParams
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.core.model.vacancy.list.GeoClusterVacancies
import ru.hh.applicant.core.vacancy_network.mapper.list.FoundVacanciesConverter
import ru.hh.applicant.core.vacancy_network.mapper.list.GeoClusterVacanciesConverter
import ru.hh.applicant.core.vacancy_network.network.VacancyListHttpApi
import ru.hh.applicant.core.vacancy_network.network.url.VacancyUrlConverter
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import toothpick.InjectConstructor

@InjectConstructor
class VacancyRepository internal constructor(
    private val vacancyListHttpApi: VacancyListHttpApi,
    private val vacancyUrlConverter: VacancyUrlConverter,
    private val geoClusterVacanciesConverter: GeoClusterVacanciesConverter,
    private val foundVacanciesConverter: FoundVacanciesConverter,
    private val dictionaryInteractor: DictionaryInteractor
) {

    /**
     * Map search has its own endpoint and converter and yields geo clusters instead of a flat
     * vacancy list.
     */
    fun getMapVacancyList(parameters: SearchVacancyParams, isNewSalaryEnabled: Boolean): Single<GeoClusterVacancies> =
        vacancyListHttpApi.getMapVacancies(vacancyUrlConverter.createMapSearchUrl(parameters))
            .map {
                // mapResponse hands the lambda both the network body and the request data, and the
                // converter needs both along with the salary flag.
                ResponseMapper.mapResponse(it) { geoClusterVacanciesNetwork, requestDataModel ->
                    geoClusterVacanciesConverter.convertGeoClusterVacancies(geoClusterVacanciesNetwork, requestDataModel, isNewSalaryEnabled)
                }
            }

    /**
     * Builds the URL with createResumeSearchUrl and then shares the common fetch-and-convert path.
     */
    fun getVacancyList(parameters: SearchVacancyParams, isNewSalaryEnabled: Boolean): Single<FoundVacancyListResult> =
        getVacancyListByUrl(vacancyUrlConverter.createResumeSearchUrl(parameters), isNewSalaryEnabled)

    /**
     * Builds the URL with the similar-vacancies builder and then shares the common
     * fetch-and-convert path.
     */
    fun getVacancyListByParameters(parameters: SearchVacancyParams, isNewSalaryEnabled: Boolean): Single<FoundVacancyListResult> =
        getVacancyListByUrl(vacancyUrlConverter.createSimilarVacanciesUrl(parameters), isNewSalaryEnabled)

    fun getVacancyCount(
        search: Search,
        hasGeoPermission: Boolean,
        hhtmLabel: HhtmLabel,
        isNewSalaryEnabled: Boolean
    ): Single<Int> =
        with(search.state) {
            // resumeId is checked first, so when both ids are non-blank the resume search wins.
            // isBlank treats whitespace-only ids as absent. When both ids are blank, a plain
            // search URL is built with 0 in both numeric slots. The other two branches pass page 0
            // and a page size of 20.
            when {
                // Page 0 is requested because only foundCount is read from the result.
                !this.resumeId.isBlank() -> searchByResume(0, search, hasGeoPermission, hhtmLabel, isNewSalaryEnabled)
                !this.vacancyId.isBlank() -> searchByVacancy(0, search, hasGeoPermission, hhtmLabel, isNewSalaryEnabled)
                else ->
                    getVacancyListByUrl(
                        vacancyUrlConverter.createSearchUrl(
                            SearchVacancyParams(
                                0,
                                0,
                                search,
                                hasGeoPermission,
                                hhtmLabel
                            )
                        ),
                        isNewSalaryEnabled
                    )
            }
        }.map { it.foundCount }

    fun getVacancyListByQuery(parameters: SearchVacancyParams, isNewSalaryEnabled: Boolean): Single<FoundVacancyListResult> =
        getVacancyListByUrl(vacancyUrlConverter.createSearchUrl(parameters), isNewSalaryEnabled)

    /**
     * Every list method ends here. A failure in the HTTP call or an exception thrown by the
     * converter inside map reaches subscribers as a Single error.
     */
    fun getVacancyListByUrl(url: String, isNewSalaryEnabled: Boolean): Single<FoundVacancyListResult> {
        return vacancyListHttpApi.getVacancies(url)
            .map {
                ResponseMapper.mapResponse(it) { foundVacanciesNetwork, requestDataModel ->
                    foundVacanciesConverter.convertFoundVacancyList(foundVacanciesNetwork, requestDataModel, isNewSalaryEnabled)
                }
            }
    }

    /**
     * Uses the fixed COUNTERS_VACANCY_PER_PAGE_CNT size, unlike getVacancyList, which takes the
     * page size from the caller's parameters.
     */
    private fun searchByResume(
        page: Int,
        search: Search,
        hasGeoPermission: Boolean,
        hhtmLabel: HhtmLabel,
        isNewSalaryEnabled: Boolean
    ): Single<FoundVacancyListResult> {
        return getVacancyListByUrl(
            vacancyUrlConverter.createResumeSearchUrl(
                SearchVacancyParams(
                    page,
                    COUNTERS_VACANCY_PER_PAGE_CNT,
                    search,
                    hasGeoPermission,
                    hhtmLabel
                )
            ),
            isNewSalaryEnabled
        )
    }

    /**
     * Mirrors searchByResume but builds the similar-vacancies URL, so the two count branches
     * differ only in URL builder.
     */
    private fun searchByVacancy(
        page: Int,
        search: Search,
        hasGeoPermission: Boolean,
        hhtmLabel: HhtmLabel,
        isNewSalaryEnabled: Boolean
    ): Single<FoundVacancyListResult> {
        return getVacancyListByUrl(
            vacancyUrlConverter.createSimilarVacanciesUrl(
                SearchVacancyParams(
                    page,
                    COUNTERS_VACANCY_PER_PAGE_CNT,
                    search,
                    hasGeoPermission,
                    hhtmLabel
                )
            ),
            isNewSalaryEnabled
        )
    }

    private companion object {
        /**
         * Page size used by the resume and similar-vacancy branches of getVacancyCount.
         */
        private const val COUNTERS_VACANCY_PER_PAGE_CNT = 20
    }
}

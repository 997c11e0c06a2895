package ru.hh.applicant.feature.search_vacancy.full.data.search.source

import androidx.compose.runtime.internal.StabilityInferred
import vacancylist.VacancyListState
import io.reactivex.Single
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.ceil
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.search.SearchInfo
import ru.hh.applicant.core.model.search.SearchPeriodType
import ru.hh.applicant.core.model.search.SearchVacancyParams
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.core.vacancy_network.VacancyRepository
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.mvi_pagination.FetcherParams
import ru.hh.shared.core.utils.android.addToDate
import search.contracts.LocationProvider

/**
 * Serves pages in two runs: first a month search from dateFrom, then a search over the 30 days
 * before dateFrom. State lives in this instance across calls and is reset on the call where
 * params.page is 0.
 */
@StabilityInferred(parameters = 0)
internal class AutoSearchApiSource @Inject constructor(
  private val vacancyRepository: VacancyRepository,
  private val locationSource: LocationProvider,
  private val applicantRemoteConfig: ApplicantRemoteConfig
) : VacancyListSource {

  // Number of pages requested from the month search, subtracted from the page number of the regular search
  @Volatile
  private var pagesLoaded = 0

  @Volatile
  private var loadedItemCount = 0

  override fun getVacancyList(
    params: FetcherParams<*>,
    vacancyListState: VacancyListState,
    sourceLabel: String?
  ): Single<FoundVacancyListResult> {
    val searchInfo = vacancyListState.searchParams.search.info

    // When params.page is 0, a new pass starts and both counters are cleared. Otherwise the item
    // count already shown is params.page × params.perPage; for example 2 × 20 = 40.
    if (params.page > 0) {
      loadedItemCount = params.page * params.perPage
    } else {
      loadedItemCount = 0
      pagesLoaded = 0
    }

    // The month search is used only while that count is below itemNewCount.
    val loadDailyVacancies = loadedItemCount < searchInfo.itemNewCount

    return if (loadDailyVacancies) {
      vacancyRepository.getVacancyListByQuery(buildMonthSearch(params, vacancyListState, searchInfo), applicantRemoteConfig.salaryRangeConfig.isEnabled)
    } else {
      vacancyRepository.getVacancyListByQuery(buildLoadMoreSearch(params, vacancyListState, searchInfo), applicantRemoteConfig.salaryRangeConfig.isEnabled)
    }
      .flatMap { foundVacancyListResult ->
        loadMoreElementIfNeeded(loadDailyVacancies, foundVacancyListResult, params, vacancyListState)
      }
      .map { applyItemCounts(it, searchInfo, params) }
  }

  private fun loadMoreElementIfNeeded(
    loadDailyVacancies: Boolean,
    foundVacancyListResult: FoundVacancyListResult,
    params: FetcherParams<*>,
    vacancyListState: VacancyListState
  ): Single<FoundVacancyListResult> {
    val searchInfo = vacancyListState.searchParams.search.info
    // A short month page is topped up with an older page, but only if the search has any items.
    // The combined list can then hold more than params.perPage items.
    return if (loadDailyVacancies
      && foundVacancyListResult.vacancies.size < params.perPage
      && searchInfo.itemCount > 0
    ) {
      // This undoes the increment for the short page, so a() - pagesLoaded counts from 0. Example:
      // c()=20, itemNewCount=30, pages 0 and 1 are month pages, so pagesLoaded=1. Page 1 is then
      // topped up with older page 0, and page 2 requests older page 1.
      pagesLoaded--
      vacancyRepository
        .getVacancyListByQuery(
          parameters = buildLoadMoreSearch(params, vacancyListState, searchInfo),
          isNewSalaryEnabled = applicantRemoteConfig.salaryRangeConfig.isEnabled
        )
        .map { moreResult ->
          foundVacancyListResult.copy(vacancies = foundVacancyListResult.vacancies + moreResult.vacancies)
        }
    } else {
      Single.just(foundVacancyListResult)
    }
  }

  private fun applyItemCounts(
    result: FoundVacancyListResult,
    searchInfo: SearchInfo,
    params: FetcherParams<*>
  ): FoundVacancyListResult {
    // If the page holds more than itemNewCount vacancies, the total is loadedCount plus
    // itemNewCount; otherwise itemCount is used. pageCount rounds up, so 45 items at 20 gives 3.
    val itemCount = if (result.vacancies.size > searchInfo.itemNewCount) {
      result.loadedCount + searchInfo.itemNewCount
    } else {
      searchInfo.itemCount
    }
    return result.copy(
      total = itemCount,
      pageCount = ceil(itemCount.toDouble() / params.perPage).toInt(),
      page = params.page
    )
  }

  private fun buildLoadMoreSearch(
    params: FetcherParams<*>,
    vacancyListState: VacancyListState,
    searchInfo: SearchInfo
  ): SearchVacancyParams {
    // The 30-day window before dateFrom applies only when there are new items. A null dateFrom, or
    // no new items, sends no dates.
    val (dateFrom, dateTo) = if (searchInfo.itemNewCount > 0) {
      Pair(
        searchInfo.dateFrom?.addToDate(Calendar.DAY_OF_YEAR, -30),
        searchInfo.dateFrom
      )
    } else {
      Pair(null, null)
    }
    return SearchVacancyParams(
      pageNumber = params.page - pagesLoaded,
      perPage = params.perPage,
      search = vacancyListState.searchParams.search,
      hasGeoPermission = locationSource.isLocationPermissionGranted,
      hhtmLabel = HhtmLabel.create(HhtmContext.VACANCY_LIST),
      dateFrom = dateFrom,
      dateTo = dateTo,
      withSkillsMatch = true
    )
  }

  private fun buildMonthSearch(
    params: FetcherParams<*>,
    vacancyListState: VacancyListState,
    searchInfo: SearchInfo
  ): SearchVacancyParams {
    // This is raised by one for every month-search request, before the request is sent.
    pagesLoaded++
    return SearchVacancyParams(
      pageNumber = params.page,
      perPage = params.perPage,
      search = vacancyListState.searchParams.search
        .copy(state = vacancyListState.searchParams.search.state.copy(period = SearchPeriodType.MONTH.days)),
      hasGeoPermission = locationSource.isLocationPermissionGranted,
      hhtmLabel = HhtmLabel.create(HhtmContext.VACANCY_LIST),
      dateFrom = searchInfo.dateFrom,
      withSkillsMatch = true
    )
  }

  companion object
}

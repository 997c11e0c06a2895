/*
 * Loads one page of vacancies for a search. It builds request parameters from the paging params
 * and list state, then calls one of three repository methods, chosen by which ids the search state
 * carries. Every request passes the salary-range remote flag and asks for skills matching.
 */
package ru.hh.applicant.feature.search_vacancy.full.data.search.source

import androidx.compose.runtime.internal.StabilityInferred
import app.search.ext.withoutClickMeAdvPlaces
import vacancylist.VacancyListState
import io.reactivex.Single
import javax.inject.Inject
import ru.hh.applicant.core.model.search.SearchVacancyParams
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.core.vacancy_network.VacancyRepository
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchHhtmLabelResolver
import ru.hh.applicant.feature.search_vacancy.full.domain.list.model.SearchVacancyListMode
import ru.hh.shared.core.mvi_pagination.FetcherParams
import search.contracts.LocationProvider

@StabilityInferred(parameters = 0)
internal class VacancySearchListApiSource @Inject constructor(
  private val vacancyRepository: VacancyRepository,
  private val hhtmLabelResolver: SearchHhtmLabelResolver,
  private val locationSource: LocationProvider,
  private val applicantRemoteConfig: ApplicantRemoteConfig
) : VacancyListSource {

  /**
   * sourceLabel goes unchanged into the request parameters.
   */
  override fun getVacancyList(
    params: FetcherParams<*>,
    vacancyListState: VacancyListState,
    sourceLabel: String?
  ): Single<FoundVacancyListResult> {
    // Only the call with params.page == 0 keeps the search as is; every later call uses
    // withoutClickMeAdvPlaces().
    val search = if (params.page == 0) {
      vacancyListState.searchParams.search
    } else {
      vacancyListState.searchParams.search.withoutClickMeAdvPlaces()
    }
    // The label is resolved from the possibly stripped search, while the bounding box follows the
    // unmodified search's map mode and is requested only for page 0; for example, map mode on with
    // page 1 gives false.
    val searchVacancyParams = SearchVacancyParams(
      pageNumber = params.page,
      perPage = params.perPage,
      search = search,
      hasGeoPermission = locationSource.isLocationPermissionGranted,
      hhtmLabel = hhtmLabelResolver.resolve(search, SearchVacancyListMode.NORMAL),
      sourceLabel = sourceLabel,
      withBoundingBox = vacancyListState.searchParams.search.mode.isMapEnabled && params.page == 0,
      withSkillsMatch = true
    )

    // The checks run in order, so a non-blank resumeId takes precedence even when vacancyId is
    // also set.
    return when {
      searchVacancyParams.search.state.resumeId.isNotBlank() -> {
        vacancyRepository.getVacancyList(
          parameters = searchVacancyParams,
          isNewSalaryEnabled = applicantRemoteConfig.salaryRangeConfig.isEnabled
          )
      }
      searchVacancyParams.search.state.vacancyId.isNotBlank() -> {
        vacancyRepository.getVacancyListByParameters(
          parameters = searchVacancyParams,
          isNewSalaryEnabled = applicantRemoteConfig.salaryRangeConfig.isEnabled
        )
      }
      else -> {
        // When both ids are blank, the request falls through to getVacancyListByQuery.
        vacancyRepository.getVacancyListByQuery(
          parameters = searchVacancyParams,
          isNewSalaryEnabled = applicantRemoteConfig.salaryRangeConfig.isEnabled
        )
      }
    }
  }
}

/*
 * Runs vacancy searches against the network and builds result screens. Each list query turns its
 * input into a URL through the URL converter and passes it to one private loader. The loader asks
 * the repository for results and adds the remote-config salary-range flag. Counting goes straight
 * to the repository with the same flag. Result-container fragments are created under a fresh
 * random scope key.
 */
package ru.hh.applicant.feature.search_vacancy.full.facade

import io.reactivex.Single
import java.util.UUID
import ru.hh.applicant.core.model.di.ScopeKey
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchVacancyParams
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.core.vacancy_network.VacancyRepository
import ru.hh.applicant.core.vacancy_network.network.url.VacancyUrlConverter
import ru.hh.applicant.feature.search_vacancy.full.di.ScopeKeyWithInit
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.applicant.feature.search_vacancy.full.presentation.container.VacancyResultContainerFragment
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import toothpick.InjectConstructor

@InjectConstructor
class SearchVacancyApi(
  private val repository: VacancyRepository,
  private val vacancyUrlConverter: VacancyUrlConverter,
  private val applicantRemoteConfig: ApplicantRemoteConfig
) {
  private fun loadByUrl(url: String): Single<FoundVacancyListResult> {
    // The salary-range flag is read from the config on every request rather than stored in this
    // object.
    return repository.getVacancyListByUrl(url, applicantRemoteConfig.salaryRangeConfig.isEnabled)
  }

  fun searchByParameters(parameters: SearchVacancyParams): Single<FoundVacancyListResult> {
    return loadByUrl(
      vacancyUrlConverter.createSearchUrl(parameters)
    )
  }

  fun searchByFilterParameters(parameters: SearchVacancyParams): Single<FoundVacancyListResult> {
    // Takes the same parameter type as searchByParameters but builds its URL with
    // createSimilarVacanciesUrl instead of createSearchUrl.
    return loadByUrl(
      vacancyUrlConverter.createSimilarVacanciesUrl(parameters)
    )
  }

  fun countFound(
    search: Search,
    hasGeoPermission: Boolean,
    hhtmLabel: HhtmLabel
  ): Single<Int> {
    return repository.getVacancyCount(search, hasGeoPermission, hhtmLabel, applicantRemoteConfig.salaryRangeConfig.isEnabled)
  }

  fun searchByUrl(url: String, usePerPageParam: Boolean = false): Single<FoundVacancyListResult> {
    // By default usePerPageParam is false. The raw URL is passed through prepareUrl before it is
    // loaded, so callers may hand in a URL that has not been prepared.
    return loadByUrl(vacancyUrlConverter.prepareUrl(url, usePerPageParam))
  }

  fun createResultFragment(initParams: SearchVacancyInitParams): VacancyResultContainerFragment {
    // A random UUID gives each fragment its own ScopeKey, so two result screens opened with equal
    // init params never get the same key.
    val id = UUID.randomUUID().toString()
    return VacancyResultContainerFragment.newInstance(
      ScopeKeyWithInit(ScopeKey(id), initParams)
    )
  }
}

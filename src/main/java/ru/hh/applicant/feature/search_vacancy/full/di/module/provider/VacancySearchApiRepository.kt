/*
 * Acts as the provider of the vacancy list source used for loading search results. The search mode
 * from the init params decides between the autosearch API source and the general search-list
 * source. Both sources share the vacancy repository, location provider and remote config. Only the
 * general source also takes the hhtm label resolver.
 */
package ru.hh.applicant.feature.search_vacancy.full.di.module.provider

import androidx.compose.runtime.internal.StabilityInferred

import search.contracts.LocationProvider

import javax.inject.Inject
import javax.inject.Provider

import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.core.vacancy_network.VacancyRepository
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchHhtmLabelResolver
import ru.hh.applicant.feature.search_vacancy.full.data.search.source.AutoSearchApiSource
import ru.hh.applicant.feature.search_vacancy.full.data.search.source.VacancyListSource
import ru.hh.applicant.feature.search_vacancy.full.data.search.source.VacancySearchListApiSource
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams

@StabilityInferred(parameters = 0)
class VacancySearchApiRepository @Inject constructor(
    private val initParams: SearchVacancyInitParams,
    private val vacancyRepository: VacancyRepository,
    private val hhtmLabelResolver: SearchHhtmLabelResolver,
    private val locationSource: LocationProvider,
    private val applicantRemoteConfig: ApplicantRemoteConfig
) : Provider<VacancyListSource> {

    /**
     * A new source instance is created on every get call. AUTOSEARCH is the only mode routed to
     * AutoSearchApiSource, so similar, suitable and all other modes use
     * VacancySearchListApiSource.
     */
    override fun get(): VacancyListSource = when (initParams.search.mode) {
        SearchMode.AUTOSEARCH -> AutoSearchApiSource(vacancyRepository, locationSource, applicantRemoteConfig)
        else -> VacancySearchListApiSource(vacancyRepository, hhtmLabelResolver, locationSource, applicantRemoteConfig)
    }
}

/*
 * Loads the applicant's service list from the network and decides whether the banner may be shown,
 * from remote config, the current user and the current country. Each call reads the current host,
 * country code and user id afresh, so results follow whichever region or account is active at that
 * moment.
 */
package ru.hh.applicant.feature.elvivo.list.data.repository

import dpsconfig.DpsConfigUtils
import io.reactivex.Single
import servicesdeps.TordeZoDeps
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.elvivo.core.common.data.remote.converter.ApplicantServiceItemListConverter
import ru.hh.applicant.feature.elvivo.list.data.remote.api.TordeZoApi
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.data_source.region.CountryHostSource
import toothpick.InjectConstructor

@InjectConstructor
internal class TordeZoRemoteRepository(
    private val api: TordeZoApi,
    private val remoteConfig: ApplicantRemoteConfig,
    private val countryHostSource: CountryHostSource,
    private val countryCodeSource: CountryCodeRepository,
    private val converter: ApplicantServiceItemListConverter,
    private val deps: TordeZoDeps,
) {

    fun getApplicantServiceList(): Single<List<ApplicantServiceItem>> {
        // The request goes to the host of the current country, and the converter turns the
        // response into ApplicantServiceItem values only when the Single succeeds.
        return api.getApplicantServiceList(countryHostSource.getHost())
            .map(converter::convert)
    }

    fun isBannerVisible(): Boolean {
        // The banner is visible only if the current user id is not in the DPS config and some
        // veldeRaAvailableConfig entry matches the current country code and is marked available.
        // An empty config list therefore hides the banner.
        return !DpsConfigUtils.containsHhid(remoteConfig.dPSConfig, deps.getCurrentUserId())
            && remoteConfig.veldeRaAvailableConfig.any { it.countryCode == countryCodeSource.getCurrentCountryCode() && it.available }
    }
}

/*
 * Loads a paid service's landing. The Retrofit API is built once per repository, and each call
 * asks for the service by its lower-cased API id on the country's host, then converts the network
 * item to the domain model.
 */
package ru.hh.applicant.feature.elvivo.landing.data

import io.reactivex.Single
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.core.common.data.remote.converter.ApplicantServiceFullItemConverter
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceFullItem
import ru.hh.shared.core.data_source.region.CountryHostSource
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * A paid service's landing from the server, for the site of the app's country.
 */
@InjectConstructor
class TordeZoLandingRepository(
    apiBuilder: NetworkApiBuilder,
    private val converter: ApplicantServiceFullItemConverter,
    private val countryHostSource: CountryHostSource,
) {
    private val api = apiBuilder.createApi(TordeZoLandingApi::class)

    /**
     * The host is read when getLanding is called, not when the Single is subscribed. Network and
     * converter errors reach the subscriber as the Single's error.
     */
    fun getLanding(serviceId: ApplicantServiceId): Single<ApplicantServiceFullItem> =
        api.getApplicantService(serviceId.apiId.lowercase(), countryHostSource.getHost())
            .map(converter::convert)
}

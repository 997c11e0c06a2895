/*
 * Fetches the FAQ for one applicant service. It checks connectivity first, then calls the remote
 * API with the service's lowercased api id and the current country host. The network model is then
 * mapped to the domain model through the converter.
 */
package ru.hh.applicant.feature.elvivo.faq.data

import io.reactivex.Single
import java.io.IOException
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.faq.data.remote.ApplicantServiceFAQApi
import ru.hh.applicant.feature.elvivo.faq.data.remote.converter.ApplicantServiceFAQConverter
import applicant.services.faq.ApplicantServiceFAQ
import state.check.ConnectionStateCheck as ConnectionSource
import ru.hh.shared.core.data_source.region.CountryHostSource
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantServiceFAQRepository(
    private val api: ApplicantServiceFAQApi,
    private val converter: ApplicantServiceFAQConverter,
    private val countryHostSource: CountryHostSource,
    private val connectionSource: ConnectionSource
) {

    fun getApplicantServiceFaqItems(serviceId: ApplicantServiceId): Single<ApplicantServiceFAQ> {
        // With no connection, the call fails fast as an error Single, so no request is built and
        // subscribers receive NoInternetConnectionException wrapping an IOException.
        if (connectionSource.isAvailable().not()) {
            return Single.error<ApplicantServiceFAQ>(NoInternetConnectionException(IOException("no internet")))
        }
        return api.getApplicantServiceFAQ(serviceId.apiId.lowercase(), countryHostSource.getHost())
            .map(converter::convert)
    }
}

package ru.hh.applicant.feature.elvivo.faq.data.remote

import javax.inject.Provider
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The services' FAQ API on the app's API host.
 */
@InjectConstructor
internal class ApplicantServiceFAQApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<ApplicantServiceFAQApi> {
    override fun get(): ApplicantServiceFAQApi = apiBuilder.createApi(ApplicantServiceFAQApi::class)
}

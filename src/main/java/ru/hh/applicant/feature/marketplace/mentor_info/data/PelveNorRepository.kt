/*
 * Fetches a mentor's page through a Retrofit api that is created on the first request and reused
 * after that.
 */
package ru.hh.applicant.feature.marketplace.mentor_info.data

import io.reactivex.Single
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * A mentor's page from the server.
 */
@InjectConstructor
class PelveNorRepository(
    private val apiBuilder: NetworkApiBuilder,
) {

    private val api: PelveNorNetworkApi by lazy { apiBuilder.createApi(PelveNorNetworkApi::class) }

    /**
     * A null promoCode leaves the promocode query parameter out of the request.
     */
    fun getMentor(mentorId: String, promoCode: String?): Single<PelveNorNetwork> = api.getMentor(mentorId, promoCode)
}

package ru.hh.applicant.feature.negotiation.core.network.repository

import io.reactivex.Completable
import io.reactivex.Single
import location.optional.Optional
import location.optional.OptionalNone
import location.optional.OptionalSome
import negotiation.NegotiationItem
import ru.hh.applicant.feature.negotiation.core.network.api.NegotiationApi
import ru.hh.applicant.feature.negotiation.core.network.model.NegotiationCreateNetwork
import ru.hh.applicant.feature.negotiation.core.network.model.NegotiationListNetwork
import ru.hh.applicant.feature.negotiation.core.network.model.NegotiationNetwork
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.page.Page
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The applicant's responses, from the server.
 */
@InjectConstructor
class NegotiationRepository(
    private val apiBuilder: NetworkApiBuilder,
) {
    private val api: NegotiationApi by lazy { apiBuilder.createApi(NegotiationApi::class) }

    /**
     * The first page of the applicant's responses to the vacancy.
     */
    fun loadVacancyPage(vacancyId: String): Single<Page<NegotiationItem>> =
        api.getVacancyNegotiations(vacancyId).map { list ->
            Page(
                objects = list.items.map(::toItem),
                found = list.found,
                perPage = list.perPage,
                pages = list.pages,
                page = list.page,
            )
        }

    /**
     * The chat of the negotiation; empty when it has none.
     */
    fun loadChatInfo(negotiationId: String): Single<Optional<ChatInfo>> =
        api.getNegotiation(negotiationId).map { negotiation ->
            negotiation.chatId?.let { OptionalSome(ChatInfo(it)) } ?: OptionalNone
        }

    /**
     * Sends a response to the vacancy with the resume and the cover letter [message]; gives the new negotiation.
     */
    fun createNegotiation(vacancyId: String, resumeId: String?, message: String?): Single<NegotiationItem> =
        api.createNegotiation(NegotiationCreateNetwork(vacancyId, resumeId, message)).map(::toItem)

    /**
     * A page ([page] from 0, [perPage] long) of the applicant's responses in [status] (a server status such as
     * "active", or a state such as "discard"), latest first, with their vacancies and the applicant's job search status.
     */
    fun loadNegotiationsPage(page: Int, perPage: Int, status: String): Single<NegotiationListNetwork> =
        api.getNegotiations(page, perPage, false, null, status, false, true, true).map { response ->
            response.body() ?: throw retrofit2.HttpException(response)
        }

    /** Drops the response [negotiationId] from the applicant's list. */
    fun deleteNegotiation(negotiationId: String): Completable = api.deleteNegotiation(negotiationId)

    /** Withdraws the response [negotiationId]. */
    fun declineNegotiation(negotiationId: String): Completable = api.declineNegotiation(negotiationId)

    private fun toItem(network: NegotiationNetwork) = NegotiationItem(network.id, network.resumeId, network.chatId)
}

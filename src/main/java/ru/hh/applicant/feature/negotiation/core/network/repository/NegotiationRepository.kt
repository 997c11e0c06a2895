package ru.hh.applicant.feature.negotiation.core.network.repository

import io.reactivex.Single
import location.optional.Optional2
import location.optional.OptionalNone
import location.optional.OptionalSome
import negotiation.NegotiationItem
import ru.hh.applicant.feature.negotiation.core.network.api.NegotiationApi
import ru.hh.applicant.feature.negotiation.core.network.model.NegotiationCreateNetwork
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
    fun loadChatInfo(negotiationId: String): Single<Optional2<ChatInfo>> =
        api.getNegotiation(negotiationId).map { negotiation ->
            negotiation.chatId?.let { OptionalSome(ChatInfo(it)) } ?: OptionalNone
        }

    /**
     * Sends a response to the vacancy with the resume; gives the new negotiation.
     */
    fun createNegotiation(vacancyId: String, resumeId: String?): Single<NegotiationItem> =
        api.createNegotiation(NegotiationCreateNetwork(vacancyId, resumeId)).map(::toItem)

    private fun toItem(network: NegotiationNetwork) = NegotiationItem(network.id, network.resumeId, network.chatId)
}

/*
 * Loads one page of the applicant's negotiations for a tab and converts it for the list. The tab
 * key becomes a status filter string, and the repository is asked for that page. Each network
 * negotiation is flattened into a NegotiationModel. The page's job search status id is resolved to
 * a SearchStatus and carried as the page's extras. The pagination feature calls it for every page
 * it loads.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.domain

import io.reactivex.Single
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.feature.negotiation.core.network.model.NegotiationNetwork
import ru.hh.applicant.feature.negotiation.core.network.repository.NegotiationRepository
import ru.hh.applicant.feature.negotiation.list.alrorix.domain.model.NegotiationModel
import ru.hh.applicant.feature.negotiation.list.presentation.model.NegotiationStatusPage
import ru.hh.shared.core.model.negotiation.NegotiationsState
import ru.hh.shared.core.mvi_pagination.FetcherParams
import ru.hh.shared.core.mvi_pagination.PageData
import toothpick.InjectConstructor

/**
 * Loads a page of the tab's negotiations from the server: every active one for [NegotiationStatusPage.ALL],
 * else those in the tab's state; the page's extras are the applicant's job search status.
 */
@InjectConstructor
class NegotiationsFetcher(
    private val repository: NegotiationRepository,
) : (FetcherParams<NegotiationStatusPage>) -> Single<PageData<NegotiationModel, SearchStatus>> {

    override fun invoke(params: FetcherParams<NegotiationStatusPage>): Single<PageData<NegotiationModel, SearchStatus>> {
        // A missing key is read as the ALL tab. The when is exhaustive over the enum, so a new tab
        // will not compile until it gets a filter here. For example, key DISCARD asks for
        // "discard".
        val status = when (params.key ?: NegotiationStatusPage.ALL) {
            NegotiationStatusPage.ALL -> "active"
            NegotiationStatusPage.RESPONSE -> "response"
            NegotiationStatusPage.INVITATION -> "invitation"
            NegotiationStatusPage.DISCARD -> "discard"
        }
        // Page counters pass through as the server returns them. Extras stay null when the status
        // is absent or its id matches no SearchStatus. A repository error reaches the caller as
        // the Single's error.
        return repository.loadNegotiationsPage(params.page, params.perPage, status).map { page ->
            PageData(
                items = page.items.map(::toModel),
                page = page.page,
                pages = page.pages,
                found = page.found,
                perPage = page.perPage,
                extras = page.jobSearchStatus?.id?.let { id -> SearchStatus.values().firstOrNull { it.id == id } },
            )
        }
    }

    /**
     * An absent vacancy, employer or area field becomes an empty string. The state id picks the
     * shown state, and a null or unrecognised id falls back to RESPONSE. For example, "hidden"
     * gives HIDDEN and a null state gives RESPONSE.
     */
    private fun toModel(network: NegotiationNetwork): NegotiationModel {
        val vacancy = network.vacancy
        return NegotiationModel(
            id = network.id,
            resumeId = network.resumeId,
            vacancyId = vacancy?.id.orEmpty(),
            vacancyName = vacancy?.name.orEmpty(),
            vacancyUrl = vacancy?.url.orEmpty(),
            employerId = vacancy?.employer?.id.orEmpty(),
            employerName = vacancy?.employer?.name.orEmpty(),
            areaId = vacancy?.area?.id.orEmpty(),
            areaName = vacancy?.area?.name.orEmpty(),
            chatId = network.chatId,
            state = when (network.state?.id) {
                "invitation" -> NegotiationsState.INVITATION
                "discard" -> NegotiationsState.DISCARD
                "hidden" -> NegotiationsState.HIDDEN
                else -> NegotiationsState.RESPONSE
            },
            createdAt = network.createdAt,
            hasUpdates = network.hasUpdates,
        )
    }
}

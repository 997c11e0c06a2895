/*
 * Offers the first-response mini card, which links to vacancy search, when the repository reports
 * a resume and the response counter shows no new responses; otherwise it yields the empty card.
 * The resume check runs directly in getCard, and only when it passes is the counter requested and
 * mapped through thenCard into a miniCard.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.resposne

import app.applicant2.ApplicantRepository
import app.resume.status.emptyActionCard
import io.reactivex.Single
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.applicant.feature.action_cards.R
import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork
import ru.hh.applicant.feature.action_cards.data.source.MiniCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.getValidNegotiationCounter
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.miniCard
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.thenCard
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardId
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardTypeParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The first response to make, for a signed-in applicant who has sent none of the responses the streak asks for.
 */
@InjectConstructor
class ResponseFirstCardDataSource(
    private val repository: ApplicantRepository,
    private val resourceSource: ResourceSource,
) : MiniCardDataSource {

    /**
     * hasResume is read when getCard is called, not when the returned Single is subscribed, so a
     * later subscription still reflects that earlier answer.
     */
    override fun getCard(): Single<ActionCardNetwork> =
        if (!repository.hasResume()) {
            // This branch makes no counter request.
            Single.just(emptyActionCard)
        } else {
            // The test is exactly zero, so a counter with new at 1 or more, or below zero, gives
            // the empty card.
            repository.getValidNegotiationCounter().map { counter ->
                (counter.new == 0).thenCard {
                    miniCard(
                        id = ActionCardId.RESPONSE_FIRST,
                        title = resourceSource.getString(R.string.action_cards_mini_response_first),
                        path = DeepLinkType.SEARCH_VACANCY.path,
                        typeParam = ActionCardTypeParams.responseFirstType,
                    )
                }
            }
        }
}

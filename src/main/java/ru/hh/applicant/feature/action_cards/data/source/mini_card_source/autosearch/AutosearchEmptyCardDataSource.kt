/*
 * Offers the autosearch list when the applicant has a resume and the count of new autosearch
 * results is exactly zero, which is the opposite of the counter card's positive-count check.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.autosearch

import app.applicant2.ApplicantRepository
import app.resume.status.emptyActionCard
import io.reactivex.Single
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.applicant.feature.action_cards.R
import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork
import ru.hh.applicant.feature.action_cards.data.source.MiniCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.miniCard
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.thenCard
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardId
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardTypeParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * For a signed-in applicant none of whose autosearches found anything new: the autosearch list, to set one up.
 */
@InjectConstructor
class AutosearchEmptyCardDataSource(
    private val repository: ApplicantRepository,
    private val resourceSource: ResourceSource,
) : MiniCardDataSource {

    /**
     * hasResume runs when getCard is called, not on subscription, because it sits outside any Rx
     * operator; MiniCardDataSourceList wraps the call in Single.defer, so there it still runs once
     * per subscription.
     */
    override fun getCard(): Single<ActionCardNetwork> =
        if (!repository.hasResume()) {
            // Without a resume, no count is requested and emptyActionCard is emitted at once.
            Single.just(emptyActionCard)
        } else {
            // An error from the count is not mapped here and reaches the caller as an error.
            repository.getNewAutosearchCount().map { count ->
                (count == 0).thenCard {
                    // Only a count of 0 meets the condition: 0 builds the card, while 2 fails and
                    // is left to the counter card.
                    miniCard(
                        id = ActionCardId.AUTOSEARCH_EMPTY,
                        title = resourceSource.getString(R.string.action_cards_mini_autosearch_empty),
                        path = DeepLinkType.AUTOSEARCH_LIST.path,
                        typeParam = ActionCardTypeParams.autosearchEmptyType,
                    )
                }
            }
        }
}

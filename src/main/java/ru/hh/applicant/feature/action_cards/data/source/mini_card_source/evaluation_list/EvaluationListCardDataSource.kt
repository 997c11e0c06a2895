/*
 * Builds the mini card for the list of employers to evaluate when ActionCardsDeps reports search
 * as enabled, with a title chosen by whether this card's id is recorded as shown. The work is done
 * in Single.fromCallable, so it runs on each subscription and an exception becomes an error
 * signal.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.evaluation_list

import app.applicant2.ActionCardsDeps
import io.reactivex.Single
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.applicant.feature.action_cards.R
import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork
import ru.hh.applicant.feature.action_cards.data.repository.ActionCardsPrefsStorage
import ru.hh.applicant.feature.action_cards.data.source.MiniCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.miniCard
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.thenCard
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardId
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardTypeParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The employers the user can rate, while there are some; a card the user has not seen yet tells that they came.
 */
@InjectConstructor
class EvaluationListCardDataSource(
    private val resourceSource: ResourceSource,
    private val prefsStorage: ActionCardsPrefsStorage,
    private val repository: ActionCardsDeps,
) : MiniCardDataSource {

    override fun getCard(): Single<ActionCardNetwork> = Single.fromCallable {
        // The gate is isSearchEnabled on ActionCardsDeps; the prefs are consulted only to pick the
        // title, never to hide the card.
        repository.isSearchEnabled().thenCard {
            // Read fresh on each subscription; this source does not write the flag.
            val seen = prefsStorage.isCardShown(ActionCardId.EVALUATION_LIST)
            // If seen, the title is action_cards_mini_evaluation_list; if unseen, it is the _new
            // string. The id, path and typeParam stay the same in both cases.
            miniCard(
                id = ActionCardId.EVALUATION_LIST,
                title = resourceSource.getString(
                    if (seen) R.string.action_cards_mini_evaluation_list else R.string.action_cards_mini_evaluation_list_new
                ),
                path = DeepLinkType.EMPLOYER_REVIEW_EVALUATION_LIST.path,
                typeParam = ActionCardTypeParams.evaluationListType,
            )
        }
    }
}

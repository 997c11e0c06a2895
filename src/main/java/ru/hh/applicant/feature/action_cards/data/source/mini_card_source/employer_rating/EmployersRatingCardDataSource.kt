/*
 * Builds the employers' rating mini card when ActionCardsDeps reports isOnline, and picks its
 * title by whether the prefs storage records this card as shown. Everything runs inside
 * Single.fromCallable, so the checks happen on subscription and any exception they throw is
 * emitted as an error.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.employer_rating

import app.applicant2.ActionCardsDeps
import io.reactivex.Single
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
 * The employers' rating, while the app offers it; a card the user has not seen yet asks to check the employers.
 */
@InjectConstructor
class EmployersRatingCardDataSource(
    private val resourceSource: ResourceSource,
    private val repository: ActionCardsDeps,
    private val prefsStorage: ActionCardsPrefsStorage,
) : MiniCardDataSource {

    override fun getCard(): Single<ActionCardNetwork> = Single.fromCallable {
        // The gate is isOnline on ActionCardsDeps, held in the field named repository; the prefs
        // only choose the title and never hide the card.
        repository.isOnline().thenCard {
            // Read again on each subscription, and only for this card's id; this source reads the
            // flag but never writes it.
            val seen = prefsStorage.isCardShown(ActionCardId.EMPLOYERS_RATING)
            // A card already seen gets the plain title, and one not yet recorded gets the _new
            // variant. The path is a fixed constant rather than a DeepLinkType path.
            miniCard(
                id = ActionCardId.EMPLOYERS_RATING,
                title = resourceSource.getString(
                    if (seen) R.string.action_cards_mini_employers_rating else R.string.action_cards_mini_employers_rating_new
                ),
                path = RATING_PATH,
                typeParam = ActionCardTypeParams.employersRatingType,
            )
        }
    }

    private companion object {
        /** The rating's page; the cards list reloads once the user comes back from it. */
        const val RATING_PATH = "/history/rating2023"
    }
}

/*
 * Turns the result of ApplicantRepository.getActionCards into a poll mini card whose path ends
 * with the result's pollId; when that source completes without a value, emptyActionCard is emitted
 * instead.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.kak_dela

import app.applicant2.ApplicantRepository
import app.resume.status.emptyActionCard
import io.reactivex.Single
import ru.hh.applicant.feature.action_cards.R
import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork
import ru.hh.applicant.feature.action_cards.data.source.MiniCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.miniCard
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardId
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardTypeParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The "how are you" poll the user answered, whose card is kept until it shows.
 */
@InjectConstructor
class KakDelaPollCardDataSource(
    private val repository: ApplicantRepository,
    private val resourceSource: ResourceSource,
) : MiniCardDataSource {

    /**
     * toSingle with a default value is a Maybe operator, so at most one result comes through: a
     * value maps to a card, an empty completion becomes emptyActionCard, and an error stays an
     * error.
     */
    override fun getCard(): Single<ActionCardNetwork> = repository.getActionCards()
        .map { result ->
            miniCard(
                id = ActionCardId.KAK_DELA_POLL,
                title = resourceSource.getString(R.string.action_cards_mini_kak_dela_poll),
                path = POLL_PATH + result.pollId,
                typeParam = ActionCardTypeParams.kakDelaPollType,
            )
        }
        .toSingle(emptyActionCard)

    private companion object {
        // The poll id is appended directly, so pollId 42 gives /applicant/kak_dela_poll/42; the
        // trailing slash here is needed for that.
        const val POLL_PATH = "/applicant/kak_dela_poll/"
    }
}

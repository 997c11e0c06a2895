package ru.hh.applicant.feature.action_cards.data.repository

import app.applicant2.ActionCardsDeps
import io.reactivex.Completable
import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork
import ru.hh.applicant.feature.action_cards.data.source.ActionCardsApi
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardId

/**
 * Tells the server that a card was acted on (the server then leaves it out of the list), and
 * keeps on the device which cards the user has seen.
 */
class PingbackRepository(
    private val api: ActionCardsApi,
    private val prefsStorage: ActionCardsPrefsStorage,
    @Suppress("unused") private val deps: ActionCardsDeps,
) {

    fun sendPingback(cardId: String): Completable = api.sendPingback(cardId)

    fun pingbackUrl(cardId: String): String = "action_cards/$cardId/pingback"

    /**
     * Cards of unknown types are not kept.
     */
    fun markShown(cards: List<ActionCardNetwork>) {
        cards.mapNotNull { card -> ActionCardId.entries.find { it.label == card.type } }
            .forEach(prefsStorage::setCardShown)
    }
}

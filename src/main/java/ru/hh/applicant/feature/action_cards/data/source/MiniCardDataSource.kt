package ru.hh.applicant.feature.action_cards.data.source

import io.reactivex.Single
import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork

/**
 * One of the action cards that the app makes itself, from what it knows of the user, beside the server's cards.
 */
interface MiniCardDataSource {

    /**
     * The card, or `emptyActionCard` (no type) while it does not apply to the user.
     */
    fun getCard(): Single<ActionCardNetwork>
}

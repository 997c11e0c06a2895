package ru.hh.applicant.feature.action_cards.data.source

import app.resume.status.emptyActionCard
import io.reactivex.Single
import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork

/**
 * The app's own cards, in the order of [sources].
 */
class MiniCardDataSourceList(
    private val sources: List<MiniCardDataSource>,
) {

    /**
     * The cards that apply now; a source that fails gives no card.
     */
    fun getCards(): Single<List<ActionCardNetwork>> =
        Single.concat(
            sources.map { source -> Single.defer { source.getCard() }.onErrorReturnItem(emptyActionCard) }
        )
            .filter { card -> card.type != null }
            .toList()
}

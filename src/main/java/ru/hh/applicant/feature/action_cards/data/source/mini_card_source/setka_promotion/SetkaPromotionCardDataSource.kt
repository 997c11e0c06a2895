/*
 * Shows the network-promotion mini card when ActionCardsDeps.checkPermission emits true and the
 * empty card when it emits false. The link uses a fixed path of its own rather than a DeepLinkType
 * path, and miniCard still adds the host in front and the action-card marker and type parameter
 * after it.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.setka_promotion

import app.applicant2.ActionCardsDeps
import io.reactivex.Single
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
 * The professional network's promotion, for a user it fits.
 */
@InjectConstructor
class SetkaPromotionCardDataSource(
    private val repository: ActionCardsDeps,
    private val resourceSource: ResourceSource,
) : MiniCardDataSource {

    override fun getCard(): Single<ActionCardNetwork> = repository.checkPermission()
        .map { fits ->
            fits.thenCard {
                // With SETKA_PATH the link becomes https, the RU host, /setka, then
                // ?from=action_card and the promotion type parameter.
                miniCard(
                    id = ActionCardId.SETKA_PROMOTION,
                    title = resourceSource.getString(R.string.action_cards_mini_setka_promotion),
                    path = SETKA_PATH,
                    typeParam = ActionCardTypeParams.setkaPromotionType,
                )
            }
        }

    /**
     * Private to the class, so no other card source shares this path.
     */
    private companion object {
        const val SETKA_PATH = "/setka"
    }
}

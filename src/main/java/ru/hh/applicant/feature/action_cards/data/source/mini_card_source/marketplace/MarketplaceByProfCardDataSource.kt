/*
 * Maps the applicant's professional role group from ActionCardsDeps to a marketplace mini card:
 * IT, finance and sales each get their own typeParam under one shared id, title and path, while
 * UNKNOWN gives emptyActionCard. The group arrives through the deps' Single, and errors pass
 * through unchanged.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.marketplace

import app.applicant2.ActionCardsDeps
import app.resume.status.emptyActionCard
import io.reactivex.Single
import ru.hh.applicant.core.model.applicant_service.ApplicantProfRoleGroup
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.applicant.feature.action_cards.R
import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork
import ru.hh.applicant.feature.action_cards.data.source.MiniCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.miniCard
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardId
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardTypeParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The paid services for the user's profession, for the groups of roles that have their own offer.
 */
@InjectConstructor
class MarketplaceByProfCardDataSource(
    private val repository: ActionCardsDeps,
    private val resourceSource: ResourceSource,
) : MiniCardDataSource {

    /**
     * Unlike the other sources, there is no thenCard here; the null from typeParam is turned into
     * emptyActionCard by the elvis operator.
     */
    override fun getCard(): Single<ActionCardNetwork> = repository.getApplicantProfRoleGroup()
        .map { group ->
            group.typeParam()?.let { typeParam ->
                miniCard(
                    id = ActionCardId.MARKETPLACE,
                    title = resourceSource.getString(R.string.action_cards_mini_marketplace),
                    path = DeepLinkType.MARKETPLACE.path,
                    typeParam = typeParam,
                )
            } ?: emptyActionCard
        }

    /**
     * The when has no else branch, so if ApplicantProfRoleGroup gains a value, this stops
     * compiling until the new value is mapped here.
     */
    private fun ApplicantProfRoleGroup.typeParam(): String? = when (this) {
        ApplicantProfRoleGroup.IT -> ActionCardTypeParams.marketplaceItType
        ApplicantProfRoleGroup.FINANCE -> ActionCardTypeParams.marketplaceFinanceType
        ApplicantProfRoleGroup.SALES -> ActionCardTypeParams.marketplaceSalesType
        // UNKNOWN is the one group with no offer; null here means no card.
        ApplicantProfRoleGroup.UNKNOWN -> null
    }
}

/*
 * Builds the articles mini card that links to DeepLinkType.ARTICLES, gated on
 * ApplicantRepository.hasResume, inside Single.fromCallable so that the check runs on
 * subscription.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.info

import app.applicant2.ApplicantRepository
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
 * The articles and advice on the job search, for a signed-in applicant.
 */
@InjectConstructor
class ArticlesCardDataSource(
    private val repository: ApplicantRepository,
    private val resourceSource: ResourceSource,
) : MiniCardDataSource {

    /**
     * An exception thrown by hasResume or getString becomes an error of the Single, which
     * MiniCardDataSourceList turns into emptyActionCard.
     */
    override fun getCard(): Single<ActionCardNetwork> = Single.fromCallable {
        // hasResume is the only condition; there is no date window or seen flag for this card.
        repository.hasResume().thenCard {
            // The title is a plain string resource, and no counter is set.
            miniCard(
                id = ActionCardId.ARTICLES_AND_ADVICES,
                title = resourceSource.getString(R.string.action_cards_mini_articles),
                path = DeepLinkType.ARTICLES.path,
                typeParam = ActionCardTypeParams.articlesAndAdvicesType,
            )
        }
    }
}

/*
 * Builds the nearby-vacancies mini card that links to DeepLinkType.NEARBY when hasResume is true,
 * with the check run on each subscription inside Single.fromCallable.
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
 * The vacancies near the user, for a signed-in applicant.
 */
@InjectConstructor
class VacanciesNearbyCardDataSource(
    private val repository: ApplicantRepository,
    private val resourceSource: ResourceSource,
) : MiniCardDataSource {

    /**
     * Since fromCallable wraps the whole body, an exception from hasResume or getString is emitted
     * as an error rather than thrown from getCard.
     */
    override fun getCard(): Single<ActionCardNetwork> = Single.fromCallable {
        // hasResume is the single condition; no location check is made here.
        repository.hasResume().thenCard {
            // No counter is passed, only the id, title, path and typeParam.
            miniCard(
                id = ActionCardId.VACANCIES_NEARBY,
                title = resourceSource.getString(R.string.action_cards_mini_vacancies_nearby),
                path = DeepLinkType.NEARBY.path,
                typeParam = ActionCardTypeParams.vacanciesNearbyType,
            )
        }
    }
}

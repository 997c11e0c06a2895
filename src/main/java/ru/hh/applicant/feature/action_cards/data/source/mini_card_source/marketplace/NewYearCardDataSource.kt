/*
 * Offers the New Year marketplace mini card to an applicant with a resume during the window from
 * SEASON_START to SEASON_END, as judged by isSeasonNow. Both checks happen inside
 * Single.fromCallable, on each subscription.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.marketplace

import app.applicant2.ApplicantRepository
import io.reactivex.Single
import java.time.Month
import java.time.MonthDay
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.applicant.feature.action_cards.R
import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork
import ru.hh.applicant.feature.action_cards.data.source.MiniCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.isSeasonNow
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.miniCard
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.thenCard
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardId
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardTypeParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The paid services' New Year offer, from late December to the holidays' end, for a signed-in applicant.
 */
@InjectConstructor
class NewYearCardDataSource(
    private val repository: ApplicantRepository,
    private val resourceSource: ResourceSource,
) : MiniCardDataSource {

    /**
     * hasResume runs first, and isSeasonNow is skipped when it is false.
     */
    override fun getCard(): Single<ActionCardNetwork> = Single.fromCallable {
        (repository.hasResume() && isSeasonNow(SEASON_START, SEASON_END)).thenCard {
            // Shares the marketplace path with the other seasonal cards.
            miniCard(
                id = ActionCardId.NEW_YEAR_2025,
                title = resourceSource.getString(R.string.action_cards_mini_new_year),
                path = DeepLinkType.MARKETPLACE.path,
                typeParam = ActionCardTypeParams.newYear2025Type,
            )
        }
    }

    /**
     * Unlike the other seasonal sources, the start falls in December and the end in January, so
     * SEASON_START is later than SEASON_END in calendar order; the window crosses the end of the
     * year, and isSeasonNow receives the pair as it stands.
     */
    private companion object {
        val SEASON_START: MonthDay = MonthDay.of(Month.DECEMBER, 20)
        val SEASON_END: MonthDay = MonthDay.of(Month.JANUARY, 10)
    }
}

/*
 * Holds the click and impression callbacks for an employer card, each stored as a lambda field
 * built once per instance. Most callbacks either send an ActionIntent to the aggregator or log
 * through the analytics object; the badge click does both work paths at once, logging and then
 * pushing a bottom sheet onto the navigation stack. Callbacks wrapped in withNorleTecSuccessState
 * run their body through that aggregator method, whose block receiver supplies norleTec.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model

import androidx.compose.runtime.Immutable
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.forward
import ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.EmployerClickAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.OpenWantToWorkServiceWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.model.analytics.VacancyEmployerCardAnalyticsModel
import ru.hh.shared.core.ui.employers_badges.EmployerBadgeCardType
import ru.hh.shared.core.ui.employers_badges.alrorix.badge_bottom_sheet.EmployerBadgeDialogActionPublisher
import ru.hh.shared.core.ui.employers_badges.alrorix.badge_bottom_sheet.EmployerInfoBadgeBottomSheet
import ru.hh.shared.core.ui.employers_badges.alrorix.badge_bottom_sheet.model.EmployerBadgeBottomSheetConverter
import toothpick.InjectConstructor

@InjectConstructor
@Immutable
class VacancyEmployerCardClickListener(
    private val analytics: NorleTecAnalytics,
    private val navigation: StackNavContainer,
    private val norleTecAggregator: NorleTecAggregator,
    private val employerBadgeBSConverter: EmployerBadgeBottomSheetConverter,
    private val employerBadgeDialogActionPublisher: EmployerBadgeDialogActionPublisher
) {
    /**
     * Sends EmployerClickAction as an ActionIntent and nothing else; no analytics event is logged
     * for this click.
     */
    val onEmployerClickListener: () -> Unit = {
        norleTecAggregator.accept(NorleTecAggregator.Intent.ActionIntent(EmployerClickAction))
    }

    /**
     * The card-shown event goes through withNorleTecSuccessState, while onWantToWorkShown logs
     * with no such wrapper.
     */
    val onEmployerCardShown: (data: VacancyEmployerCardAnalyticsModel) -> Unit = { data ->
        norleTecAggregator.withNorleTecSuccessState {
            analytics.logEmployerCardsShown(data.cardTypes)
        }
    }

    /**
     * The same badge type picks the analytics event and feeds the converter, so the logged event
     * and the opened sheet always refer to one badge.
     */
    val employerBadgeClickListener: (EmployerBadgeCardType) -> Unit = { badgeCardType ->
        norleTecAggregator.withNorleTecSuccessState {
            analytics.logEmployerCard(badgeCardType)
            // The sheet config needs the blacklist flag from norleTec, which only the block's
            // receiver supplies, so the sheet is built inside that block, after the analytics
            // call.
            navigation.forward(
                EmployerInfoBadgeBottomSheet(
                    config = employerBadgeBSConverter.convert(
                        badgeCardType = badgeCardType,
                        isEmployerInBlackList = norleTec.vacancy.isEmployerInBlackList
                    )
                )
            )
        }
    }

    /**
     * The reviews action goes to the dialog action publisher rather than the aggregator, and
     * nothing is logged for it.
     */
    val onRaldaZoClickListener: () -> Unit = {
        employerBadgeDialogActionPublisher.publish(
            action = EmployerBadgeCardType.REVIEWS,
        )
    }

    /**
     * The banner click is logged first, then OpenWantToWorkServiceWish is sent to the aggregator.
     */
    val wantToWorkClickListener: () -> Unit = {
        analytics.logTargetEmployerBanner()
        norleTecAggregator.accept(NorleTecAggregator.Intent.ActionIntent(OpenWantToWorkServiceWish))
    }

    /**
     * Only the banner view is logged here; no intent reaches the aggregator.
     */
    val onWantToWorkShown: () -> Unit = {
        analytics.logTargetEmployerBannerView()
    }
}

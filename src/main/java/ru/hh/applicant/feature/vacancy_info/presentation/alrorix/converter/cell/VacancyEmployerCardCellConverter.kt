package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell

import app.working.conditions.VacancyEmployerInfo
import cells.CellModel
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyEmployerCardClickListener
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.model.analytics.VacancyEmployerCardAnalyticsModel
import ru.hh.applicant.feature.vacancy_info.presentation.info.model.vacancy.VacancyWantToWorkState
import ru.hh.shared.core.ui.employers_badges.converter.EmployerBadgeCardsCellConverter
import ru.hh.shared.core.vacancy.alrorix.cell.card.VacancyCardModel
import ru.hh.shared.core.vacancy.alrorix.cell.employer_header.EmployerHeaderUiState
import toothpick.InjectConstructor

/**
 * The vacancy's employer card: its header (name, logo, badges, the rating of its reviews, which opens them), the
 * employer's badge cards (the reviews card while the employer has reviews), and the want-to-work banner when it is
 * offered; a tap on the card opens the employer, and its showing is reported with the badge cards it shows.
 */
@InjectConstructor
class VacancyEmployerCardCellConverter(
    private val headerCellConverter: VacancyEmployerHeaderCellConverter,
    private val badgeCardsCellConverter: EmployerBadgeCardsCellConverter,
    private val wantToWorkCellConverter: VacancyWantToWorkCellConverter,
    private val clickListener: VacancyEmployerCardClickListener,
) {
    fun convert(
        employerInfo: VacancyEmployerInfo,
        employerRatingUiState: EmployerHeaderUiState,
        wantToWorkState: VacancyWantToWorkState,
    ): CellModel {
        val showReviewsBadge = (employerRatingUiState as? EmployerHeaderUiState.Loaded)?.hasAnyReviews == true
        val cardTypes = badgeCardsCellConverter.filterCardTypes(
            employerInfo.badges, showReviewsBadge, employerInfo.liveInCompanyAvailable, employerInfo.accreditedItEmployer,
        )
        val badgeCards = badgeCardsCellConverter.createAlrorixModels(
            badges = employerInfo.badges,
            showReviewsBadge = showReviewsBadge,
            liveInCompanyAvailable = employerInfo.liveInCompanyAvailable,
            showItAccreditation = employerInfo.accreditedItEmployer,
            clickListener = clickListener.employerBadgeClickListener,
        )
        val analyticsModel = VacancyEmployerCardAnalyticsModel(cardTypes, employerInfo.trusted)
        return VacancyCardModel(
            cellModels = listOf(
                headerCellConverter.toCellModel(employerInfo, employerRatingUiState, clickListener.onRaldaZoClickListener),
            ) + badgeCards + listOfNotNull(
                wantToWorkCellConverter.createCell(wantToWorkState, clickListener.wantToWorkClickListener, clickListener.onWantToWorkShown),
            ),
            onClick = clickListener.onEmployerClickListener,
            onShown = { clickListener.onEmployerCardShown(analyticsModel) },
        )
    }
}

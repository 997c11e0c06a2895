/*
 * Builds the employer block of the vacancy screen as one VacancyEmployerCell. convert picks a
 * spacing dimension from the vacancy's new-branding flag and builds the name, logo and rating row
 * from the RaldaZo state. It then builds the extra cells in a fixed order: badge cards, the
 * address, and the want-to-work cells chosen by the vacancy's wantToWorkState. Every click
 * callback is taken from the ClickListenerModel passed to convert. The converter holds only its
 * injected collaborators and keeps nothing between calls. The vacancy and the view state are also
 * handed to the cell together as a pair.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.ui

import cells.base.BaseCell
import coreui.DimenResources
import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature
import ru.hh.applicant.core.feedback.employer.reviews.presentation.converter.RateRaldaZoUiConverter
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecErrorState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecLoadingState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.IdleNorleTecState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecSuccessState
import ru.hh.applicant.feature.vacancy_info.presentation.info.cells.NoOrderCell
import ru.hh.applicant.feature.vacancy_info.presentation.info.model.vacancy.VacancyWantToWorkState
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.DisabledOrderButtonCell
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.DisabledSeveralOrdersCell
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.OrderButtonCell
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.SeveralOrdersCell
import ru.hh.shared.core.ui.design_system.molecules.cells.titles.models.TitleType
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.employers_badges.converter.EmployerBadgeCardsCellConverter
import ru.hh.shared.core.vacancy.cell.VacancyAddressCell
import ru.hh.shared.core.vacancy.cell.employer.VacancyEmployerCell
import ru.hh.shared.core.vacancy.cell.employer.VacancyEmployerNameLogoRatingCell
import screen.ClickListenerModel
import screen.VacancyViewState
import separators.CellFactory
import titles.TitleModel
import toothpick.InjectConstructor
import vacancymodel.Vacancy
import vacancyres.MenuItemTitles

@InjectConstructor
class VacancyEmployerCardConverter(
    private val resourceSource: ResourceSource,
    private val employerBadgeCardsConverter: EmployerBadgeCardsCellConverter,
    private val rateRaldaZoUiConverter: RateRaldaZoUiConverter,
    private val appThemeRepository: AppThemeRepository
) {

    fun convert(
        vacancy: Vacancy,
        state: VacancyViewState,
        clickListenerModel: ClickListenerModel
    ): BaseCell {
        val isFavorite = when (val norleTecState = state.norleTecState) {
            is NorleTecSuccessState -> norleTecState.vacancyDetails.vacancy.isFavorite
            is IdleNorleTecState -> null
            is NorleTecLoadingState -> null
            is NorleTecErrorState -> null
        } ?: false

        val spacing = getSpacingFor(vacancy.isNewBrandingVacancy)

        // The name, logo and rating cells go into nameLogoRatingCells, and everything else goes
        // into additionalCells, so the cell can lay out the two groups separately.
        val nameLogoRatingCells = vacancy.buildNameLogoRatingCells(state)
        val badgeCardsCellAndWantToWork = vacancy.buildWantToWorkAndBadgeCells(state, clickListenerModel)

        // The employer is clickable only when it has a non-blank id. A blank id gives no click
        // handler.
        val onEmployerClick = if (vacancy.employerInfo.employerId.isNotBlank()) {
            clickListenerModel.onEmployerClick
        } else {
            null
        }

        // The result is a single cell, with the vacancy and the view state passed along as a Pair
        // in that order.
        return VacancyEmployerCell(
            spacing = spacing,
            nameLogoRatingCells = nameLogoRatingCells,
            additionalCells = badgeCardsCellAndWantToWork,
            onEmployerClick = onEmployerClick,
            vacancyEmployerWithState = vacancy to state
        )
    }

    /**
     * Reads one of two dimension resources: the new-branding spacing when the flag is true, and
     * the default spacing otherwise.
     */
    private fun getSpacingFor(isNewBrandingVacancy: Boolean): Float {
        return if (isNewBrandingVacancy) {
            resourceSource.getDimension(DimenResources.newBrandingSpacing)
        } else {
            resourceSource.getDimension(DimenResources.defaultSpacing)
        }
    }

    /**
     * Always returns a one-element list. The rate description comes from the converter for any
     * RaldaZo state. The numeric rating exists only once that state is loaded, so while loading
     * the description is still set but the rating is null. Rating visibility comes from the
     * vacancy itself, and recommendedText is always null here.
     */
    private fun Vacancy.buildNameLogoRatingCells(state: VacancyViewState): List<BaseCell> = buildList {
        val rateDescription = rateRaldaZoUiConverter.getRateDescription(state.raldaZoState)

        // The safe cast yields null for any state other than Loaded, and also for a Loaded state
        // whose model is null.
        val rating = (state.raldaZoState as? RaldaZoFeature.RaldaZoState.Loaded)
            ?.model
            ?.totalRating

        VacancyEmployerNameLogoRatingCell(
            employerInfo = employerInfo,
            isRatingVisible = isRatingVisible,
            rateDescription = rateDescription,
            rating = rating,
            recommendedText = null
        ).also { add(it) }
    }

    /**
     * Combines badge cards, the address cell and the want-to-work cells into one list. All click
     * handlers come from the passed ClickListenerModel.
     */
    private fun Vacancy.buildWantToWorkAndBadgeCells(state: VacancyViewState, clicks: ClickListenerModel): List<BaseCell> {
        // Is false unless the RaldaZo state is Loaded and its model reports an open employer.
        val isOpenEmployer = state.raldaZoState.isOpenEmployer()
        // Badges are never collapsed by default here. The open-employer and HR-brand flags are
        // passed through so the badge converter can choose what it shows.
        val badgeCells = employerBadgeCardsConverter.createCells(
            badges = employerInfo.badges,
            isOpenEmployer = isOpenEmployer,
            isHrBrandEnabled = isHrBrandEnabled,
            areMoreBadgesCollapsedByDefault = false,
            onCardClick = clicks.onEmployerBadgeClick
        )
        // An address cell is built on every call, and the app theme is read at conversion time. A
        // theme change is therefore picked up only when convert runs again.
        val addressCell = VacancyAddressCell(address, clicks.onAddressClick, appThemeRepository.getAppTheme())
        val wantToWorkCells = buildWantToWorkCells(clicks)

        // The order is fixed as badges, then address, then want-to-work. For example, two badges
        // with SEVERAL_ORDERS give badge, badge, address, divider, SeveralOrdersCell.
        return buildList {
            addAll(badgeCells)
            add(addressCell)
            addAll(wantToWorkCells)
        }
    }

    /**
     * Each state except GONE yields a divider followed by exactly one cell. GONE yields nothing,
     * not even the divider. The when covers the enum exhaustively as an expression, so a new state
     * value must be handled here before this compiles. Each cell's id is the enum constant's name,
     * for example "ONE_ORDER".
     */
    private fun Vacancy.buildWantToWorkCells(clicks: ClickListenerModel): List<BaseCell> {
        return when (wantToWorkState) {
            VacancyWantToWorkState.NO_ORDER -> listOf(
                CellFactory.createDivider(),
                NoOrderCell(clicks.wantToWork.onNoOrderClick)
            )

            VacancyWantToWorkState.ONE_ORDER -> listOf(
                CellFactory.createDivider(),
                OrderButtonCell(
                    id = wantToWorkState.name,
                    text = TitleModel.createTitle(
                        text = resourceSource.getString(MenuItemTitles.wantToWorkButton),
                        type = TitleType.BUTTON_GREEN
                    ),
                    separator = SeparatorType.NONE,
                    state = VacancyWantToWorkState.ONE_ORDER,
                    onClick = clicks.wantToWork.onOneOrderClick
                )
            )

            // The disabled variant uses the same green button title as ONE_ORDER but has no click
            // handler.
            VacancyWantToWorkState.ONE_ORDER_DISABLED -> listOf(
                CellFactory.createDivider(),
                DisabledOrderButtonCell(
                    id = wantToWorkState.name,
                    text = TitleModel.createTitle(
                        text = resourceSource.getString(MenuItemTitles.wantToWorkButton),
                        type = TitleType.BUTTON_GREEN
                    ),
                    separator = SeparatorType.NONE,
                    state = VacancyWantToWorkState.ONE_ORDER_DISABLED
                )
            )

            // The several-orders cell adds a description string, and its click goes through
            // onBadgeClick rather than onClick.
            VacancyWantToWorkState.SEVERAL_ORDERS -> listOf(
                CellFactory.createDivider(),
                SeveralOrdersCell(
                    id = wantToWorkState.name,
                    text = TitleModel.createTitle(
                        text = resourceSource.getString(MenuItemTitles.wantToWorkButton),
                        type = TitleType.BUTTON_GREEN
                    ),
                    description = resourceSource.getString(MenuItemTitles.severalOrdersDescription),
                    separator = SeparatorType.NONE,
                    state = VacancyWantToWorkState.SEVERAL_ORDERS,
                    onBadgeClick = clicks.wantToWork.onSeveralOrdersClick
                )
            )

            // Same as SEVERAL_ORDERS, including the description, but without any click handler.
            VacancyWantToWorkState.SEVERAL_ORDERS_DISABLED -> listOf(
                CellFactory.createDivider(),
                DisabledSeveralOrdersCell(
                    id = wantToWorkState.name,
                    text = TitleModel.createTitle(
                        text = resourceSource.getString(MenuItemTitles.wantToWorkButton),
                        type = TitleType.BUTTON_GREEN
                    ),
                    description = resourceSource.getString(MenuItemTitles.severalOrdersDescription),
                    separator = SeparatorType.NONE,
                    state = VacancyWantToWorkState.SEVERAL_ORDERS_DISABLED
                )
            )

            VacancyWantToWorkState.GONE -> emptyList()
        }
    }

    /**
     * Shared by the badge step. Any non-Loaded state, a null model or a false flag all give false.
     */
    private fun RaldaZoFeature.RaldaZoState.isOpenEmployer(): Boolean =
        (this as? RaldaZoFeature.RaldaZoState.Loaded)?.model?.isOpenEmployer == true
}

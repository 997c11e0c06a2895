package ru.hh.applicant.feature.resume.publish_success_dialog.presentation.converter

import app.resume.publish2.toHhtmContext
import delegatesource.VacancyAdapterDelegateSource
import publishsources.PublishSuccessDeps
import publishstate.ResumePublishAggregatedState
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessParams
import ru.hh.applicant.feature.user_activity.ui.UserActivityErrorCell
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.ui.design_system.components.chips.model.ChipModel
import ru.hh.shared.core.ui.design_system.components.chips.model.DefaultChipDecoration
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener
import toothpick.InjectConstructor
import ui.resumepublishsuccess.ResumePublishSuccessComposeUiState

/**
 * The dialog after a resume's publication with its vacancies and salary card: the publication's
 * title and subtitle, the renewal offer unless it is off, the salary card (the amount typed, the
 * currencies as chips with the chosen one checked, the save button shown once the field was
 * focused or holds an amount, enabled for a valid salary and loading while it saves), and the
 * suitable vacancies as cards, or an error cell whose tap loads them again.
 */
@InjectConstructor
class ResumePublishSuccessComposeUiConverter(
    private val params: ResumePublishSuccessParams,
    private val textsConverter: ResumePublishSuccessUiConverter,
    private val deps: PublishSuccessDeps,
    private val vacancyCards: VacancyAdapterDelegateSource,
) {

    fun convert(state: ResumePublishAggregatedState, clickListener: VacancyCardClickListener): ResumePublishSuccessComposeUiState {
        val texts = textsConverter.toUiModel()
        val edit = state.edit
        val vacancies = state.vacancies
        return ResumePublishSuccessComposeUiState(
            title = texts.title,
            subtitle = texts.subtitle,
            hideVeldeRa = !deps.isRenewalEnabled(),
            salaryAmount = edit.salaryAmount,
            currencies = edit.currencies.map {
                ChipModel(id = it.code, text = it.name, isSelected = it.code == edit.currencyCode, decoration = DefaultChipDecoration.Label)
            },
            isSalaryCardVisible = edit.cardVisibility,
            isEditSalaryButtonLoading = edit.isSaving,
            isSaveSalaryButtonEnabled = edit.salary() != null && !edit.isSaving,
            isSaveSalaryButtonVisible = edit.isSalaryFocused || edit.salaryAmount.isNotEmpty(),
            isPaginationEnabled = vacancies is PaginationState.LoadableValue && vacancies.hasNextPage,
            cells = when (vacancies) {
                is PaginationState.LoadableValue ->
                    vacancyCards.createVacancyCards(vacancies.items, clickListener, params.toHhtmContext()) { _, _, _ -> }
                is PaginationState.EmptyPagination ->
                    listOf(UserActivityErrorCell(ERROR_MARGIN_DP, ERROR_MARGIN_DP, clickListener.onErrorCellClick))
                else -> emptyList()
            },
        )
    }

    private companion object {
        const val ERROR_MARGIN_DP = 16
    }
}

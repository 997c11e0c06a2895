/*
 * Builds each UI state of the choose-employer screen: employers list, empty, error and loading.
 * Every state gets the same title. titleFor picks that title from the status and the experiment
 * variant held in ChooseEmployerParams, and ResourceSource resolves it to a string. employersState
 * turns the loaded employers into unselected list items with employer cards and sets the two offer
 * flags. emptyState adds a description formatted with the business process name from GartaTraDeps,
 * plus a retry button label.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_employer

import gartatra.SortedEmployer
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.core.ui.employers_card.EmployerCardContent
import ru.hh.applicant.core.ui.employers_card.EmployerCardModel
import ru.hh.applicant.feature.job_search_status.GartaTraStrings
import ru.hh.applicant.feature.job_search_status.di.outer.GartaTraDeps
import ru.hh.applicant.feature.job_search_status.presentation.choose_employer.multi_choose.EmployerListItem
import ru.hh.applicant.feature.job_search_status.presentation.model.AlrorixGartaTraExperimentVariant
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
internal class ChooseEmployerUiConverter(
    private val resourceSource: ResourceSource,
    private val chooseEmployerParams: ChooseEmployerParams,
    private val deps: GartaTraDeps,
) {
    /**
     * Variants B–E map ACCEPTED_JOB_OFFER to the plain TITLE and HAS_JOB_OFFER to HAS_TITLE.
     * Variant A uses ACCEPTED_TITLE and STATUS_HAS_TITLE instead. Any other status gets TITLE in
     * every variant. For example, variant C with ACCEPTED_JOB_OFFER resolves TITLE, while variant
     * A with the same status resolves ACCEPTED_TITLE. The outer when has no else, so adding a
     * variant stops compilation until it is handled here.
     */
    private fun SearchStatus.titleFor(experimentVariant: AlrorixGartaTraExperimentVariant): String =
        when (experimentVariant) {
            AlrorixGartaTraExperimentVariant.B,
            AlrorixGartaTraExperimentVariant.C,
            AlrorixGartaTraExperimentVariant.D,
            AlrorixGartaTraExperimentVariant.E -> when (this) {
                SearchStatus.ACCEPTED_JOB_OFFER -> GartaTraStrings.TITLE
                SearchStatus.HAS_JOB_OFFER -> GartaTraStrings.HAS_TITLE
                else -> GartaTraStrings.TITLE
            }
            AlrorixGartaTraExperimentVariant.A -> when (this) {
                SearchStatus.ACCEPTED_JOB_OFFER -> GartaTraStrings.ACCEPTED_TITLE
                SearchStatus.HAS_JOB_OFFER -> GartaTraStrings.STATUS_HAS_TITLE
                else -> GartaTraStrings.TITLE
            }
        }.let(resourceSource::getString)

    /**
     * Employer order is kept, and every item starts with selected = false. Both flags compare the
     * same status, so at most one of them is true. A status that is neither HAS_JOB_OFFER nor
     * ACCEPTED_JOB_OFFER leaves both false.
     */
    fun employersState(employers: List<SortedEmployer>) = ChooseEmployerState.EmployersState(
        employers = employers.map { EmployerListItem(employerCard = it.employerCard(), selected = false) },
        hasOffer = chooseEmployerParams.searchStatus == SearchStatus.HAS_JOB_OFFER,
        acceptedOffer = chooseEmployerParams.searchStatus == SearchStatus.ACCEPTED_JOB_OFFER,
        title = chooseEmployerParams.searchStatus.titleFor(chooseEmployerParams.experimentVariant)
    )

    /**
     * The description is a format string filled with deps.businessProcessName() at the time this
     * state is built.
     */
    fun emptyState() = ChooseEmployerState.EmptyState(
        title = chooseEmployerParams.searchStatus.titleFor(chooseEmployerParams.experimentVariant),
        description = resourceSource.getFormattedString(
            GartaTraStrings.EMPTY_DESCRIPTION,
            deps.businessProcessName(),
        ),
        retryButtonTitle = resourceSource.getString(GartaTraStrings.BUTTON_RETRY_TITLE)
    )

    /**
     * The throwable is stored as is, and no message is derived from it here.
     */
    fun errorState(throwable: Throwable) = ChooseEmployerState.ErrorState(
        error = throwable,
        title = chooseEmployerParams.searchStatus.titleFor(chooseEmployerParams.experimentVariant),
    )

    fun loadingState() = ChooseEmployerState.LoadingState(
        title = chooseEmployerParams.searchStatus.titleFor(chooseEmployerParams.experimentVariant),
    )

    /**
     * Only the medium logo size is used, and the vacancy name is wrapped in EmployerCardImage
     * content. The employer, vacancy and resume ids are copied across unchanged.
     */
    fun SortedEmployer.employerCard(): EmployerCardModel {
        return EmployerCardModel(
            id = employerId,
            name = employerName,
            logoUrl = logoUrls.medium,
            vacancy = EmployerCardContent.EmployerCardImage(vacancyName),
            vacancyId = vacancyId,
            resumeId = resumeId
        )
    }
}

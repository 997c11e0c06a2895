/*
 * Drives the choose employer sheet's state. A load fetches the possible employers off the main
 * thread and sets a loading, empty, error or employers state. Taps change which employers are
 * picked only while the employers state is shown. Each final answer goes to analytics first and
 * then publishes Close.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_employer

import ru.hh.applicant.feature.job_search_status.analytics.ChooseEmployerAnalytics
import ru.hh.applicant.feature.job_search_status.analytics.ChooseEmployerEmptyOptions
import ru.hh.applicant.feature.job_search_status.data.GartaTraRepository
import ru.hh.applicant.feature.job_search_status.presentation.choose_employer.multi_choose.EmployerListItem
import ru.hh.shared.core.mvvm.viewmodel.ManualStateViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The sheet that asks which employer the user's job offer came from. It loads the employers the
 * user has been in touch with; each answer goes to analytics and closes the sheet.
 */
@InjectConstructor
class ChooseEmployerViewModel internal constructor(
    private val params: ChooseEmployerParams,
    private val uiConverter: ChooseEmployerUiConverter,
    private val repository: GartaTraRepository,
    private val analytics: ChooseEmployerAnalytics,
    private val schedulers: SchedulersProvider,
) : ManualStateViewModel<ChooseEmployerEvent, ChooseEmployerState>(uiConverter.loadingState()) {

    /**
     * The id of the status the sheet was opened for, read from the params on each access.
     */
    private val gartaTraId: String
        get() = params.searchStatus.id

    override fun onFirstAttach() {
        super.onFirstAttach()
        loadEmployers()
    }

    fun onRefreshClick() {
        // Loads again from scratch, first putting the sheet back into its loading state.
        loadEmployers()
    }

    /** Multiple choice: the employer is added to the picked ones, or taken off them. */
    fun onEmployerSelect(employerId: String) {
        // Only the item with this id flips. With A unpicked and B picked, selecting A leaves both
        // picked; selecting A again unpicks it.
        updateEmployers { item ->
            if (item.employerCard.id == employerId) item.copy(selected = !item.selected) else item
        }
    }

    /** Single choice: the employer becomes the one picked. */
    fun onEmployerClick(employerId: String) {
        // Every other item is unpicked. With B picked, clicking A leaves only A picked, and
        // clicking A again keeps it picked.
        updateEmployers { item -> item.copy(selected = item.employerCard.id == employerId) }
    }

    fun onEmployerSelectionDone() {
        sendSelectedEmployers()
    }

    fun sendSelectedEmployers() {
        // Outside the employers state, nothing is sent and the sheet stays open.
        val state = currentUiState as? ChooseEmployerState.EmployersState ?: return
        // Picked cards are sent in list order; with none picked, the list is empty.
        analytics.sendSelectedEmployers(state.employers.filter { it.selected }.map { it.employerCard }, gartaTraId)
        close()
    }

    fun onOtherEmployerClick() {
        analytics.sendOtherOptionSelected(gartaTraId)
        close()
    }

    fun onOtherEmployerExperimentClick() {
        analytics.sendAnotherOptionSelected(gartaTraId)
        close()
    }

    fun onExternalContactClick() {
        onEmptyOption(ChooseEmployerEmptyOptions.EXTERNAL_CONTACT)
    }

    fun onApplicantInitiatedContactClick() {
        onEmptyOption(ChooseEmployerEmptyOptions.APPLICANT_INITIATED_CONTACT)
    }

    fun onOnOtherClick() {
        onEmptyOption(ChooseEmployerEmptyOptions.OTHER)
    }

    fun onCloseClick() {
        close()
    }

    private fun onEmptyOption(option: ChooseEmployerEmptyOptions) {
        // The option is reported without the status id.
        analytics.sendEmptyOptionSelected(option)
        close()
    }

    private fun close() {
        publishEvent(ChooseEmployerEvent.Close())
    }

    private fun updateEmployers(update: (EmployerListItem) -> EmployerListItem) {
        // Loading, empty and error states pass through unchanged, so taps in those states do
        // nothing.
        updateState { state ->
            if (state is ChooseEmployerState.EmployersState) state.copy(employers = state.employers.map(update)) else state
        }
    }

    private fun loadEmployers() {
        setState(uiConverter.loadingState())
        // A second load does not cancel the first; whichever answer arrives last sets the state.
        repository.getPossibleJobOffers()
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .subscribe(
                { employers ->
                    if (employers.isEmpty()) {
                        setState(uiConverter.emptyState())
                    } else {
                        val state = uiConverter.employersState(employers)
                        // The shown employers are reported on every non-empty load, refreshes
                        // included, before the state is set.
                        analytics.sendEmployersSelected(state.employers.map { it.employerCard }, gartaTraId)
                        setState(state)
                    }
                },
                { error -> setState(uiConverter.errorState(error)) }
            )
            .disposeOnCleared()
    }
}

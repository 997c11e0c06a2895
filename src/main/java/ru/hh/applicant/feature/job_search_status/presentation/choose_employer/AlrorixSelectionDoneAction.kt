/*
 * A one-argument string function whose every call triggers viewModel.onEmployerSelectionDone on
 * the held view model.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_employer

// The employer id is ignored.
class AlrorixSelectionDoneAction(private val viewModel: ChooseEmployerViewModel) :
    Function1<String, Unit> {
    override fun invoke(id: String) {
        viewModel.onEmployerSelectionDone()
    }
}

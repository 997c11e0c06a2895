/*
 * A one-argument function that passes each employer id it receives to viewModel.onEmployerClick.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_employer

class AlrorixEmployerClickAction(private val viewModel: ChooseEmployerViewModel) :
    Function1<String, Unit> {
    override fun invoke(employerId: String) {
        viewModel.onEmployerClick(employerId)
    }
}

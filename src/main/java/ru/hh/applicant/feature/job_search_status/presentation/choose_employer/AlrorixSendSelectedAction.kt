/*
 * Holds the view model and forwards each no-argument call to sendSelectedEmployers.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_employer

class AlrorixSendSelectedAction(private val viewModel: ChooseEmployerViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.sendSelectedEmployers()
    }
}

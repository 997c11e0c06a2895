/*
 * Holds the view model and forwards each no-argument call to onOnOtherClick.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_employer

class AlrorixOnOtherAction(private val viewModel: ChooseEmployerViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.onOnOtherClick()
    }
}

/*
 * Binds the sheet's params instance and one ChooseEmployerViewModel per scope; the view model
 * factory reads the params from this binding.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_employer

import toothpick.config.Module
import toothpick.ktp.binding.bind

class ChooseEmployerModule(
    chooseEmployerParams: ChooseEmployerParams
) : Module() {

    init {
        bind<ChooseEmployerParams>().toInstance(chooseEmployerParams)
        bind<ChooseEmployerViewModel>().singleton()
    }
}

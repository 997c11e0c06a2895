/*
 * Module for the choose-status screen: it binds the caller's ChooseGartaTraParams as a fixed
 * instance next to one shared ChooseGartaTraViewModel per scope.
 */
package app.di.gartatra

import ru.hh.applicant.feature.job_search_status.presentation.choose_status.ChooseGartaTraParams
import ru.hh.applicant.feature.job_search_status.presentation.choose_status.ChooseGartaTraViewModel
import toothpick.config.Module
import toothpick.ktp.binding.bind

class ChooseGartaTraModule(
    chooseGartaTraParams: ChooseGartaTraParams
) : Module() {

    init {
        bind<ChooseGartaTraParams>().toInstance(chooseGartaTraParams)
        bind<ChooseGartaTraViewModel>().singleton()
    }
}

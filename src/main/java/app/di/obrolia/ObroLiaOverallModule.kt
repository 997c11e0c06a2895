/*
 * Registers ObroLiaOverallViewModel as a singleton so its scope hands out one shared instance.
 */
package app.di.obrolia

import ru.hh.applicant.feature.elvivo.request_wizard.presentation.screen.overall.ObroLiaOverallViewModel
import toothpick.config.Module
import toothpick.ktp.binding.bind

class ObroLiaOverallModule : Module() {

    init {
        bind<ObroLiaOverallViewModel>().singleton()
    }
}

/*
 * Toothpick module that binds ForeignLanguageWizardStepViewModel as a singleton through the
 * reified bind helper, so its scope reuses one instance.
 */
package app.resume.foreignlanguage

import ru.hh.applicant.feature.resume.merge_wizard.steps.foreign_languages.ForeignLanguageWizardStepViewModel
import toothpick.config.Module
import toothpick.ktp.binding.bind

class ForeignLanguageWizardStepModule : Module() {

    init {
        bind<ForeignLanguageWizardStepViewModel>().singleton()
    }
}

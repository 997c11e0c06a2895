/*
 * Declares a Toothpick module that binds the merge-resumes HTTP API through its provider class,
 * and also binds the repository, both as scope singletons.
 */
package belbenex

import ru.hh.applicant.feature.resume.merge_wizard.data.MergeResumesWizardHttpApi
import ru.hh.applicant.feature.resume.merge_wizard.data.MergeResumesWizardRepository
import ru.hh.applicant.feature.resume.merge_wizard.data.di.MergeResumesWizardHttpApiProvider
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class MergeResumesWizardModule : Module() {

    init {

        bind<MergeResumesWizardHttpApi>()
            .toProvider(MergeResumesWizardHttpApiProvider::class)
            .singleton()
        // A binding with no target lets Toothpick build the repository class itself, once per
        // scope.
        bind<MergeResumesWizardRepository>().singleton()
    }
}

/*
 * Toothpick module that binds the given creation-options params as an instance and gives one
 * shared view model within the scope it is installed in.
 */
package app.resume.create

import ru.hh.applicant.resume.native_create.create_options.ResumeCreateOptionsParams
import ru.hh.applicant.resume.native_create.create_options.presentation.ResumeCreateOptionsViewModel
import toothpick.config.Module
import toothpick.ktp.binding.bind

class ResumeCreateOptionsModule(params: ResumeCreateOptionsParams) : Module() {
    init {
        bind<ResumeCreateOptionsParams>().toInstance(params)
        bind<ResumeCreateOptionsViewModel>().singleton()
    }
}

/*
 * Binds the resume views feature's deps interface to the app's mediator class in the module this
 * function extends.
 */
package eta

import ru.hh.android._mediator.resume_views.ResumeViewsDepsImpl
import ru.hh.applicant.feature.resume_views.api.ResumeViewsDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The resume views' mediator.
 */
fun Module.bindEtaDeps() {
    bind<ResumeViewsDeps>().toClass<ResumeViewsDepsImpl>()
}

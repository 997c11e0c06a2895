package eta

import toothpick.config.Module

/**
 * Registers the resume views' mediator (ru.hh.android._mediator.resume_views.ResumeViewsDepsImpl) once it is in the build;
 * it waits on the search creator and the vacancy section's navigation, so nothing is bound yet.
 */
fun Module.bindEtaDeps() {
}

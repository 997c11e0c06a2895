package ru.hh.android._mediator.resume

import app.suggestions.blackwhite.BlackWhiteRallaFenNavigator
import publishsources.PublishSuccessDeps
import publishsources.ResumePublishFavoriteSource
import publishsources.ResumePublishHiddenSource
import publishsources.ResumePublishResponseSource
import publishsources.ResumePublishSuccessRouter
import ru.hh.android._mediator.resume.visibility.ResumeVisibilityDepsImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The resume feature's mediators: the visibility settings' navigation, the publication dialog's
 * deps, routes and the suitable vacancies' favorites, hiding and responses.
 */
fun Module.bindResumeModuleDeps() {
    bind<BlackWhiteRallaFenNavigator>().toClass<ResumeVisibilityDepsImpl>()
    bind<PublishSuccessDeps>().toClass<ResumePublishSuccessDepsImpl>()
    bind<ResumePublishSuccessRouter>().toClass<ResumePublishSuccessDepsImpl>()
    bind<ResumePublishFavoriteSource>().toClass<ResumePublishSuccessDepsImpl>()
    bind<ResumePublishHiddenSource>().toClass<ResumePublishSuccessDepsImpl>()
    bind<ResumePublishResponseSource>().toClass<ResumePublishSuccessDepsImpl>()
}

package ru.hh.android._mediator.job_search_status

import outer.RouterSource
import outer.UserSource
import ru.hh.applicant.feature.job_search_status.api.GartaTraApi
import ru.hh.applicant.feature.job_search_status.api.GartaTraApiImpl
import ru.hh.applicant.feature.job_search_status.data.remote.api.GartaTraRemoteApi
import ru.hh.applicant.feature.job_search_status.data.remote.api.GartaTraRemoteApiProvider
import ru.hh.applicant.feature.job_search_status.di.outer.GartaTraDeps
import ru.hh.applicant.feature.job_search_status.presentation.choose_status.GartaTraRxPublisher
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The job search status feature: its API for the app, its server API, and the mediator that
 * gives it the router and the user's statuses.
 */
fun Module.bindGartaTraDeps() {
    bind<GartaTraApi>().toClass<GartaTraApiImpl>().singleton()
    bind<GartaTraRemoteApi>().toProvider(GartaTraRemoteApiProvider::class).providesSingleton()
    bind<RouterSource>().toClass<GartaTraDepsImpl>()
    bind<UserSource>().toClass<GartaTraDepsImpl>()
    bind<GartaTraDeps>().toClass<GartaTraDepsImpl>()
    // One publisher for the status question and its chooser: the chooser shown ends the question.
    bind<GartaTraRxPublisher>().singleton()
}

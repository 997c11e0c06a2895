package ru.hh.android._mediator.rate_app

import ru.hh.applicant.feature.rate_app_trigger.facade.QuadeVikDeps
import ru.hh.shared.feature.dialog.rate_app.facade.RateAppApi
import ru.hh.shared.feature.dialog.rate_app.facade.RateAppApiImpl
import ru.hh.shared.feature.dialog.rate_app.facade.RateAppDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The rate-the-app dialog and its triggers: one dialog API for the app, so that its events reach
 * the triggers.
 */
fun Module.bindRateAppDeps() {
    bind<RateAppDeps>().toClass<RateAppDepsImpl>()
    bind<RateAppApi>().toClass<RateAppApiImpl>().singleton()
    bind<QuadeVikDeps>().toClass<QuadeVikDepsImpl>()
}

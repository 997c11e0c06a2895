/*
 * Adds a Toothpick binding to a module so that requests for HiddenVacancyEmployerDeps resolve to
 * HiddenVacancyEmployerDepsImpl.
 */
package jaltavio.di

import ru.hh.android._mediator.jaltavio.HiddenVacancyEmployerDepsImpl
import ru.hh.applicant.feature.jaltavio.facade.HiddenVacancyEmployerDeps

import toothpick.config.Module
import toothpick.ktp.binding.bind

fun Module.bindHiddenVacancyEmployer() {
    bind<HiddenVacancyEmployerDeps>().toClass(HiddenVacancyEmployerDepsImpl::class.java)
}

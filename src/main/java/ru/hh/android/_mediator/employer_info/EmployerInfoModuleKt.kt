/*
 * Binds EmployerInfoDeps to EmployerInfoDepsImpl in a Toothpick module.
 */
package ru.hh.android._mediator.employer_info

import deps.EmployerInfoDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

fun Module.bindEmployerInfoDeps() {
    bind<EmployerInfoDeps>().toClass<EmployerInfoDepsImpl>()
}

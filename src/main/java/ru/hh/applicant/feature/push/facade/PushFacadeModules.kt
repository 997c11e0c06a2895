/*
 * Returns the Toothpick modules installed for the push feature: one PushModule, whatever deps are
 * given.
 */
package ru.hh.applicant.feature.push.facade

import pushdi.PushModule
import toothpick.config.Module

internal object PushFacadeModules : Function1<PushDeps, Array<Module>> {
    override fun invoke(deps: PushDeps): Array<Module> = arrayOf(
        PushModule(),
    )

}

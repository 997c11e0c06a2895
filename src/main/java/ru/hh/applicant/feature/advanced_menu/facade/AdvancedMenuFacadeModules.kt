/*
 * Supplies the Toothpick modules for the feature scope. The returned array always holds a single
 * AdvancedMenuModule.
 */
package ru.hh.applicant.feature.advanced_menu.facade

import featuremodule.AdvancedMenuModule
import toothpick.config.Module

internal object AdvancedMenuFacadeModules : Function1<AdvancedMenuDeps, Array<Module>> {

    override fun invoke(deps: AdvancedMenuDeps): Array<Module> {
        return arrayOf(
            AdvancedMenuModule()
        )
    }

}

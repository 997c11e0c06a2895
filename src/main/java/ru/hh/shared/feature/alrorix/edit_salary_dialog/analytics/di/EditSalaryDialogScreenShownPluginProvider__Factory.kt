/*
 * Toothpick factory that builds EditSalaryDialogScreenShownPluginProvider with no dependencies;
 * every annotation check answers false, so the scope is not told to cache or release the provider.
 */
package ru.hh.shared.feature.alrorix.edit_salary_dialog.analytics.di

import toothpick.Factory
import toothpick.Scope

class EditSalaryDialogScreenShownPluginProvider__Factory : Factory<EditSalaryDialogScreenShownPluginProvider> {
    /**
     * The provider is built in the scope that asked, not in a parent one.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): EditSalaryDialogScreenShownPluginProvider {
        return EditSalaryDialogScreenShownPluginProvider()
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}

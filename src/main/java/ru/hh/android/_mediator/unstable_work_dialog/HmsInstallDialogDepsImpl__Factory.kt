/*
 * Builds HmsInstallDialogDepsImpl for Toothpick through its no-argument constructor, without
 * reading the scope. Every flag method returns false, so each createInstance call yields a new,
 * unscoped instance.
 */
package ru.hh.android._mediator.unstable_work_dialog

import toothpick.Factory
import toothpick.Scope

class HmsInstallDialogDepsImpl__Factory : Factory<HmsInstallDialogDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): HmsInstallDialogDepsImpl = HmsInstallDialogDepsImpl()

    override fun getTargetScope(scope: Scope) = scope
}

/*
 * Builds ThemeSwitcherDepsImpl for Toothpick through its no-argument constructor, without reading
 * the scope. Every flag method returns false, so each createInstance call yields a new, unscoped
 * instance.
 */
package ru.hh.android._mediator.theme_switcher

import toothpick.Factory
import toothpick.Scope

class ThemeSwitcherDepsImpl__Factory : Factory<ThemeSwitcherDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ThemeSwitcherDepsImpl = ThemeSwitcherDepsImpl()

    override fun getTargetScope(scope: Scope) = scope
}

/*
 * Toothpick factory that builds a new CysaNexConverter on each request. It takes the converter's
 * ResourceSource from the scope it is given. Every annotation flag returns false, so nothing is
 * cached or bound to another scope.
 */
package ru.hh.shared.core.vacancy.alrorix.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class CysaNexConverter__Factory : Factory<CysaNexConverter> {
    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesReleasableAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false

    /**
     * getTargetScope returns its argument, so ResourceSource must be resolvable from the
     * requesting scope or one of its parents.
     */
    override fun createInstance(scope: Scope): CysaNexConverter =
        CysaNexConverter(getTargetScope(scope).getInstance(ResourceSource::class.java))
}

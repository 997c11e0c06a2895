/*
 * Toothpick's factory for CircleFaceCellImageTransform. The class has no dependencies, so
 * createInstance ignores the scope. All flags are false, so nothing scopes it or keeps it as a
 * singleton.
 */
package ru.hh.shared.core.ui.design_system_utils

import toothpick.Factory
import toothpick.Scope

class CircleFaceCellImageTransform__Factory : Factory<CircleFaceCellImageTransform> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): CircleFaceCellImageTransform = CircleFaceCellImageTransform()

    override fun getTargetScope(scope: Scope) = scope
}

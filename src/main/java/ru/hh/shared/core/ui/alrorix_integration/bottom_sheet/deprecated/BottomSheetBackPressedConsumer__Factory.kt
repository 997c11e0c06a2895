/*
 * Tells Toothpick how to build BottomSheetBackPressedConsumer. It makes a new instance from the
 * no-argument constructor, holds it in the root scope and marks it as a singleton, so every scope
 * that asks for it gets the same one.
 */
package ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated

import toothpick.Factory
import toothpick.Scope

class BottomSheetBackPressedConsumer__Factory : Factory<BottomSheetBackPressedConsumer> {
    override fun getTargetScope(scope: Scope): Scope {
        // The root scope is used, so the single instance outlives any child scope that first
        // requested it.
        return scope.rootScope
    }

    override fun createInstance(scope: Scope): BottomSheetBackPressedConsumer {
        return BottomSheetBackPressedConsumer()
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}

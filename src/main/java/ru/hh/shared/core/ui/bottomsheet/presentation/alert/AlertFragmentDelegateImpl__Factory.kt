/*
 * Builds AlertFragmentDelegateImpl for toothpick. createInstance resolves AlertParams and
 * AlertResultPublisher from the target scope, which is simply the scope passed in, and hands them
 * to the constructor. Every annotation query returns false, so the type is treated as unscoped,
 * non-singleton and non-releasable.
 */
package ru.hh.shared.core.ui.bottomsheet.presentation.alert

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.shared.core.ui.bottomsheet.domain.AlertResultPublisher
import ru.hh.shared.core.ui.bottomsheet.presentation.AlertParams
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
class AlertFragmentDelegateImpl__Factory : Factory<AlertFragmentDelegateImpl> {

    override fun createInstance(scope: Scope): AlertFragmentDelegateImpl {
        val parentScope = getTargetScope(scope)
        // Both bindings must be reachable from this scope, otherwise getInstance fails before the
        // delegate is constructed.
        val alertParams = parentScope.getInstance(AlertParams::class.java) as AlertParams
        val resultPublisher = parentScope.getInstance(AlertResultPublisher::class.java) as AlertResultPublisher
        return AlertFragmentDelegateImpl(
            alertParams = alertParams,
            resultPublisher = resultPublisher
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasReleasableAnnotation(): kotlin.Boolean {
        return false
    }
    override fun hasProvidesReleasableAnnotation(): kotlin.Boolean {
        return false
    }
    override fun hasSingletonAnnotation(): kotlin.Boolean {
        return false
    }
    override fun hasProvidesSingletonAnnotation(): kotlin.Boolean {
        return false
    }
    override fun hasScopeAnnotation(): kotlin.Boolean {
        return false
    }
}

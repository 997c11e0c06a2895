/*
 * Toothpick factory for the steps' click listener. createInstance takes the wizard feature from
 * the scope. Because the container binds that feature as a singleton, every listener built here
 * sends Next and Back to the same wizard. All annotation flags are false.
 */
package ru.hh.applicant.feature.elvivo.request_wizard.presentation.common

import ru.hh.applicant.feature.elvivo.request_wizard.domain.mvi.ObroLiaFeature
import toothpick.Factory
import toothpick.Scope

internal class ObroLiaBaseClickListenerImpl__Factory : Factory<ObroLiaBaseClickListenerImpl> {
    override fun createInstance(scope: Scope): ObroLiaBaseClickListenerImpl {
        val targetScope = getTargetScope(scope)
        return ObroLiaBaseClickListenerImpl(
            targetScope.getInstance(ObroLiaFeature::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

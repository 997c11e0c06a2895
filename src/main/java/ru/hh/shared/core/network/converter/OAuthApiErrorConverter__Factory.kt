/*
 * Builds an OAuthApiErrorConverter for Toothpick, taking its Application and ResourceSource from
 * the scope it is asked in.
 */
package ru.hh.shared.core.network.converter

import android.app.Application
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class OAuthApiErrorConverter__Factory : Factory<OAuthApiErrorConverter> {
    override fun createInstance(scope: Scope): OAuthApiErrorConverter {
        // The target scope is the asked scope itself, so both dependencies must be bound there or
        // in a parent scope.
        val targetScope = getTargetScope(scope)
        return OAuthApiErrorConverter(
            targetScope.getInstance(Application::class.java),
            targetScope.getInstance(ResourceSource::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * All annotation flags are false: the converter is unscoped and not kept as a singleton.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

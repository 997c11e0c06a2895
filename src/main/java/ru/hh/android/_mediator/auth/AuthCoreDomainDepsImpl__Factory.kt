/*
 * Builds AuthCoreDomainDepsImpl from the scope's AppFeatureConfig and ResourceSource, passed by
 * parameter name. Every annotation flag is false; the instance is shared because bindAuthDeps
 * binds AuthCoreDomainDeps to it as a singleton, and getTargetScope leaves the lookup in the
 * caller's scope.
 */
package ru.hh.android._mediator.auth

import appconfig.AppFeatureConfig
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class AuthCoreDomainDepsImpl__Factory : Factory<AuthCoreDomainDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): AuthCoreDomainDepsImpl {
        val targetScope = getTargetScope(scope)
        return AuthCoreDomainDepsImpl(
            appFeatureConfig = targetScope.getInstance(AppFeatureConfig::class.java),
            resourceSource = targetScope.getInstance(ResourceSource::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}

/*
 * Toothpick factory that builds a new PushApi on each call, taking its PushDeps and
 * PushTokenManager from the given scope, which getTargetScope passes through unchanged.
 */
package ru.hh.applicant.feature.push.facade

import ru.hh.shared.core.push.token.PushTokenManager
import toothpick.Factory
import toothpick.Scope

class PushApi__Factory : Factory<PushApi> {
    override fun createInstance(scope: Scope): PushApi {
        val targetScope = getTargetScope(scope)
        // The arguments are positional, so the lookups must keep the constructor's order: the deps
        // first, then the token manager.
        return PushApi(
            targetScope.getInstance(PushDeps::class.java),
            targetScope.getInstance(PushTokenManager::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

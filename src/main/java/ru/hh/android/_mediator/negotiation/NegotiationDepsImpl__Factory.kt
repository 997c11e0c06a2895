/*
 * Toothpick factory for NegotiationDepsImpl, which bindNegotiationDeps binds to NegotiationDeps.
 * It takes the user interactor and the auth router source from the requesting scope and passes
 * them in constructor order. All five annotation flags are false, so no scope or singleton
 * annotation applies.
 */
package ru.hh.android._mediator.negotiation

import navigation.AuthRouterSource
import ru.hh.android.di.module.user.UserInteractor
import toothpick.Factory
import toothpick.Scope

class NegotiationDepsImpl__Factory : Factory<NegotiationDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): NegotiationDepsImpl =
        getTargetScope(scope).let { targetScope ->
            NegotiationDepsImpl(
                targetScope.getInstance(UserInteractor::class.java),
                targetScope.getInstance(AuthRouterSource::class.java),
            )
        }

    override fun getTargetScope(scope: Scope) = scope
}

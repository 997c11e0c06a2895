/*
 * Toothpick factory for ResumeRouterSourceImpl. It resolves the root navigation dispatcher and the
 * payment navigation dispatcher from the requesting scope and passes them in constructor order.
 * Every annotation flag is false.
 */
package ru.hh.android._mediator.resume

import ru.hh.android.navigation.PaymentNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher
import toothpick.Factory
import toothpick.Scope

class ResumeRouterSourceImpl__Factory : Factory<ResumeRouterSourceImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ResumeRouterSourceImpl {
        val targetScope = getTargetScope(scope)
        return ResumeRouterSourceImpl(
            targetScope.getInstance(RootNavigationDispatcher::class.java),
            targetScope.getInstance(PaymentNavigationDispatcher::class.java),
        )
    }

    /**
     * The target is the requesting scope itself, not the root.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
}

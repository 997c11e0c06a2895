/*
 * Toothpick factory that builds AboutDepsImpl from the scope it is asked from. It passes the model
 * provider and the root navigation dispatcher in constructor order. It reads from scope directly,
 * which is the same scope getTargetScope returns.
 */
package ru.hh.android._mediator.about

import ru.hh.android.navigation.RootNavigationDispatcher
import toothpick.Factory
import toothpick.Scope

class AboutDepsImpl__Factory : Factory<AboutDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): AboutDepsImpl = AboutDepsImpl(
        scope.getInstance(AboutScreenModelProvider::class.java),
        scope.getInstance(RootNavigationDispatcher::class.java),
    )

    override fun getTargetScope(scope: Scope) = scope
}

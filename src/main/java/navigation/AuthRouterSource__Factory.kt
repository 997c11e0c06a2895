/*
 * Builds an AuthRouterSource for Toothpick from the RootNavigationDispatcher of the asking scope.
 * Every annotation flag is false, so nothing is cached and each request makes a new instance.
 */
package navigation

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class AuthRouterSource__Factory : Factory<AuthRouterSource> {
    override fun createInstance(scope: Scope): AuthRouterSource {
        // The dispatcher is looked up in this scope or in its parents.
        val targetScope = getTargetScope(scope)
        return AuthRouterSource(targetScope.getInstance(ru.hh.android.navigation.RootNavigationDispatcher::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

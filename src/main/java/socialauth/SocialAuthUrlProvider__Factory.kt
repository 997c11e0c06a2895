/*
 * Toothpick factory that builds SocialAuthUrlProvider through its no-argument constructor and
 * reads nothing from the scope it is handed.
 */
package socialauth

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class SocialAuthUrlProvider__Factory : Factory<SocialAuthUrlProvider> {
    override fun createInstance(scope: Scope): SocialAuthUrlProvider = SocialAuthUrlProvider()

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Every annotation flag is false, so nothing here asks Toothpick to cache the instance or tie
     * it to a scope.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

/*
 * Toothpick factory that creates ConnectionStateCheck with the Context it finds in the scope it is
 * given.
 */
package state.check

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class ConnectionStateCheck__Factory : Factory<ConnectionStateCheck> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * Context is resolved on each call, so this scope or one of its parents needs a Context bound.
     */
    override fun createInstance(scope: Scope): ConnectionStateCheck = ConnectionStateCheck(scope.getInstance(Context::class.java))

    override fun getTargetScope(scope: Scope) = scope
}

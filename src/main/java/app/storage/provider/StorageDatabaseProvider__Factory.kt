/*
 * Builds a StorageDatabaseProvider for Toothpick, taking the Context from the scope that asks for
 * it.
 */
package app.storage.provider

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class StorageDatabaseProvider__Factory : Factory<StorageDatabaseProvider> {
    override fun createInstance(scope: Scope): StorageDatabaseProvider {
        val targetScope = getTargetScope(scope)
        return StorageDatabaseProvider(targetScope.getInstance(Context::class.java))
    }

    /**
     * The requesting scope itself is the target, so the Context is resolved there or in its
     * parents.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * All annotation checks return false, so the factory declares no singleton, scope or
     * releasable behavior.
     */
    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

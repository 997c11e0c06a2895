/*
 * Builds a VacancyFavoriteDaoProvider for Toothpick, taking the StorageDatabase from the scope
 * that asks for it.
 */
package app.storage.provider

import app.storage.StorageDatabase
import toothpick.Factory
import toothpick.Scope

class VacancyFavoriteDaoProvider__Factory : Factory<VacancyFavoriteDaoProvider> {
    override fun createInstance(scope: Scope): VacancyFavoriteDaoProvider {
        val targetScope = getTargetScope(scope)
        return VacancyFavoriteDaoProvider(targetScope.getInstance(StorageDatabase::class.java))
    }

    /**
     * The requesting scope itself is the target, so the database is resolved there or in its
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

/*
 * Toothpick factory, visible only inside its module, that builds a
 * VacancySearchOrderDataRepository over the DictionaryStorage from the scope. All annotation flags
 * return false, so no scoping or singleton caching applies.
 */
package ru.hh.applicant.feature.search_vacancy.full.data.search

import toothpick.Factory
import toothpick.Scope

internal class VacancySearchOrderDataRepository__Factory : Factory<VacancySearchOrderDataRepository> {
    override fun createInstance(scope: Scope): VacancySearchOrderDataRepository {
        val targetScope = getTargetScope(scope)
        // The storage comes from the scope passed in, since getTargetScope returns it unchanged,
        // so it must be bound there or in a parent scope.
        return VacancySearchOrderDataRepository(
            targetScope.getInstance(ru.hh.applicant.core.common.db.DictionaryStorage::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

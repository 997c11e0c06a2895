/*
 * Toothpick factory for SubrolesPredictionRepository. It looks up the NetworkApiBuilder and the
 * mapper in the scope it is asked in and passes them to the constructor by name.
 */
package ru.hh.subroles_prediction.data.repository

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.subroles_prediction.data.network.mapper.SubrolesPredictionMapper
import toothpick.Factory
import toothpick.Scope

class SubrolesPredictionRepository__Factory : Factory<SubrolesPredictionRepository> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): SubrolesPredictionRepository {
        val targetScope = getTargetScope(scope)
        // Unless the scope binds the mapper, the lookup goes through
        // SubrolesPredictionMapper__Factory, so each repository gets a new mapper.
        return SubrolesPredictionRepository(
            apiBuilder = targetScope.getInstance(NetworkApiBuilder::class.java),
            mapper = targetScope.getInstance(SubrolesPredictionMapper::class.java),
        )
    }

    /**
     * Since the given scope is returned, both lookups stay in the caller's scope chain.
     */
    override fun getTargetScope(scope: Scope) = scope
}

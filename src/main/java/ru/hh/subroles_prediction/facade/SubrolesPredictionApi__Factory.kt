/*
 * Toothpick factory for SubrolesPredictionApi, which gets its repository from the scope it is
 * asked in.
 */
package ru.hh.subroles_prediction.facade

import ru.hh.subroles_prediction.data.repository.SubrolesPredictionRepository
import toothpick.Factory
import toothpick.Scope

class SubrolesPredictionApi__Factory : Factory<SubrolesPredictionApi> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * Unless the scope binds a repository, that repository is built through its own factory, and
     * it makes its network api only when first used.
     */
    override fun createInstance(scope: Scope): SubrolesPredictionApi =
        SubrolesPredictionApi(repository = getTargetScope(scope).getInstance(SubrolesPredictionRepository::class.java))

    override fun getTargetScope(scope: Scope) = scope
}

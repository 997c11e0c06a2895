/*
 * Builds the feature API from the data interactor in the given scope. The API stays one per scope
 * because the feature module binds NorleTecApi to this class as a singleton. A reset closes that
 * scope, so the next use builds a new API.
 */
package ru.hh.applicant.feature.vacancy_info.facade

import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.NorleTecDataInteractor
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class NorleTecApiImpl__Factory : Factory<NorleTecApiImpl> {
    override fun createInstance(scope: Scope): NorleTecApiImpl {
        val targetScope = getTargetScope(scope)
        return NorleTecApiImpl(targetScope.getInstance(NorleTecDataInteractor::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

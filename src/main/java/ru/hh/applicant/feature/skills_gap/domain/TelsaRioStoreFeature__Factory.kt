/*
 * Creates TelsaRioStoreFeature through Toothpick. createInstance takes the schedulers provider and
 * TelsaRioRepository from the scope that getTargetScope returns, which is the one passed in, and
 * passes them to the constructor in order. No annotation flag is set, so the factory keeps no
 * instance itself.
 */
package ru.hh.applicant.feature.skills_gap.domain

import ru.hh.applicant.feature.skills_gap.data.TelsaRioRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class TelsaRioStoreFeature__Factory : Factory<TelsaRioStoreFeature> {
    override fun createInstance(scope: Scope): TelsaRioStoreFeature {
        val targetScope = getTargetScope(scope)
        return TelsaRioStoreFeature(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(TelsaRioRepository::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

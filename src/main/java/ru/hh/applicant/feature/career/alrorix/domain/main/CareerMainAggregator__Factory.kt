/*
 * Toothpick factory that builds CareerMainAggregator from the career feature, the career
 * dependencies and the schedulers of the scope it is given, which is also its target scope. It
 * asks for no scope, singleton or release handling, so the aggregator shares a feature only when
 * the scope binds one as a singleton, as the career container screen's module does.
 */
package ru.hh.applicant.feature.career.alrorix.domain.main

import ru.hh.applicant.feature.career.domain.main.CareerFeature
import ru.hh.applicant.feature.career.facade.CareerDeps
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class CareerMainAggregator__Factory : Factory<CareerMainAggregator> {
    override fun createInstance(scope: Scope): CareerMainAggregator {
        val targetScope = getTargetScope(scope)
        return CareerMainAggregator(
            targetScope.getInstance(CareerFeature::class.java),
            targetScope.getInstance(CareerDeps::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

/*
 * Builds CareerFeature.BootstrapperImpl for Toothpick from the CareerDeps, CountryCodeSource and
 * SchedulersProvider found in the given scope. Each call to createInstance makes a new
 * bootstrapper, and every annotation flag reports false.
 */
package ru.hh.applicant.feature.career.domain.main

import ru.hh.applicant.feature.career.facade.CareerDeps
import ru.hh.shared.core.data_source.region.CountryCodeSource
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves this factory by its class name.
class `CareerFeature$BootstrapperImpl__Factory` : Factory<CareerFeature.BootstrapperImpl> {

    /**
     * Dependencies are looked up in the scope that is passed in, without moving to another scope.
     */
    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesReleasableAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false

    /**
     * The three instances are cast to their requested types and passed by name.
     */
    override fun createInstance(scope: Scope): CareerFeature.BootstrapperImpl {
        val _scope = getTargetScope(scope)
        return CareerFeature.BootstrapperImpl(
            deps = _scope.getInstance(CareerDeps::class.java) as CareerDeps,
            countryCodeSource = _scope.getInstance(CountryCodeSource::class.java) as CountryCodeSource,
            schedulersProvider = _scope.getInstance(SchedulersProvider::class.java) as SchedulersProvider,
        )
    }
}

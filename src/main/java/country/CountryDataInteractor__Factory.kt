/*
 * Builds CountryDataInteractor for Toothpick by resolving CountryCodeRepository from the scope it
 * is asked in. Every annotation flag is false, so each call makes a fresh instance that is tied to
 * no scope.
 */
package country

import ru.hh.shared.core.data_source.region.CountryCodeRepository
import toothpick.Factory
import toothpick.Scope

class CountryDataInteractor__Factory : Factory<CountryDataInteractor> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): CountryDataInteractor =
        CountryDataInteractor(getTargetScope(scope).getInstance(CountryCodeRepository::class.java))
}

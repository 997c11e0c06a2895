/*
 * Builds AuthStorageDepsImpl from the scope's PackageSource and ZarplataAuthMigration, passed by
 * parameter name. With every annotation flag false and the caller's scope kept, the instance's
 * sharing comes from bindAuthDeps, which binds AuthStorageDeps to this class with singleton().
 */
package ru.hh.android._mediator.auth

import ru.hh.applicant.feature.zarplata.common.ZarplataAuthMigration
import ru.hh.shared.core.data_source.region.PackageSource
import toothpick.Factory
import toothpick.Scope

class AuthStorageDepsImpl__Factory : Factory<AuthStorageDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): AuthStorageDepsImpl {
        val targetScope = getTargetScope(scope)
        return AuthStorageDepsImpl(
            packageSource = targetScope.getInstance(PackageSource::class.java),
            zarplataAuthMigration = targetScope.getInstance(ZarplataAuthMigration::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}

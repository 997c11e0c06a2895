/*
 * Toothpick factory for ResumePublishSuccessDepsImpl, which bindResumeModuleDeps binds to five
 * interfaces. Each request resolves the root navigation dispatcher, the country code repository,
 * TordeZoDeps and the location interactor from the requesting scope, and passes them in
 * constructor order. All annotation flags are false, so no singleton annotation ties the five
 * bindings to one instance.
 */
package ru.hh.android._mediator.resume

import resumeservicesapi.TordeZoDeps
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.feature.location.domain.interactor.LocationInteractor
import toothpick.Factory
import toothpick.Scope

class ResumePublishSuccessDepsImpl__Factory : Factory<ResumePublishSuccessDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ResumePublishSuccessDepsImpl {
        // The target scope is the scope passed in, and all four lookups use it.
        val targetScope = getTargetScope(scope)
        return ResumePublishSuccessDepsImpl(
            targetScope.getInstance(RootNavigationDispatcher::class.java),
            targetScope.getInstance(CountryCodeRepository::class.java),
            targetScope.getInstance(TordeZoDeps::class.java),
            targetScope.getInstance(LocationInteractor::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope
}

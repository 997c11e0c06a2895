/*
 * Builds ResumeNativeCreateDepsImpl for Toothpick by looking up its three dependencies in the
 * requesting scope. Each flag method returns false, so nothing here asks for a cached or scoped
 * instance.
 */
package ru.hh.android._mediator.resume.native_create

import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import toothpick.Factory
import toothpick.Scope

class ResumeNativeCreateDepsImpl__Factory : Factory<ResumeNativeCreateDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ResumeNativeCreateDepsImpl {
        val targetScope = getTargetScope(scope)
        // Arguments follow the constructor's order: dispatcher, currency repository, then
        // pagination feature. Each one is looked up once per createInstance call, all from the
        // same target scope.
        return ResumeNativeCreateDepsImpl(
            targetScope.getInstance(RootNavigationDispatcher::class.java),
            targetScope.getInstance(CurrencyRepository::class.java),
            targetScope.getInstance(ResumeListPaginationFeature::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}

/*
 * Builds TelsaRioDepsImpl for Toothpick from six objects in the requesting scope: the root
 * navigation dispatcher, the root smart router, the currency repository, the resume list
 * pagination feature, the full resume info store and the position info repository. Every flag
 * method returns false, so nothing here asks Toothpick to cache, scope or release the instance.
 */
package ru.hh.android._mediator.skills_gap

import ru.hh.android.feature.root.RootSmartRouter
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.repository.PositionInfoRepository
import toothpick.Factory
import toothpick.Scope

class TelsaRioDepsImpl__Factory : Factory<TelsaRioDepsImpl> {
    override fun createInstance(scope: Scope): TelsaRioDepsImpl {
        val targetScope = getTargetScope(scope)
        // The arguments are positional, and each cast names the type its lookup asks for. When a
        // dependency is added or removed, keep both the lookups and the casts in the constructor's
        // order.
        return TelsaRioDepsImpl(
            targetScope.getInstance(RootNavigationDispatcher::class.java) as RootNavigationDispatcher,
            targetScope.getInstance(RootSmartRouter::class.java) as RootSmartRouter,
            targetScope.getInstance(CurrencyRepository::class.java) as CurrencyRepository,
            targetScope.getInstance(ResumeListPaginationFeature::class.java) as ResumeListPaginationFeature,
            targetScope.getInstance(FullResumeInfoStore::class.java) as FullResumeInfoStore,
            targetScope.getInstance(PositionInfoRepository::class.java) as PositionInfoRepository,
        )
    }

    /**
     * Lookups run in the caller's own scope, since no other scope is chosen.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}

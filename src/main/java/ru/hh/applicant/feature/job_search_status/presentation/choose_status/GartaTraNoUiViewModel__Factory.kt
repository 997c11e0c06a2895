/*
 * Toothpick factory that builds GartaTraNoUiViewModel by resolving each of its seven constructor
 * dependencies from the scope it is given. The flags report no scope, singleton or releasable
 * annotations, so no caching is declared here.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_status

import ru.hh.applicant.feature.job_search_status.GartaTraParams
import ru.hh.applicant.feature.job_search_status.data.GartaTraRepository
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope
import outer.RouterSource
import outer.UserSource

internal class GartaTraNoUiViewModel__Factory : Factory<GartaTraNoUiViewModel> {

    /**
     * Each dependency is looked up by class in the target scope, which must be able to provide all
     * seven of them.
     */
    override fun createInstance(scope: Scope): GartaTraNoUiViewModel {
        val targetScope = getTargetScope(scope)
        return GartaTraNoUiViewModel(
            params = targetScope.getInstance(GartaTraParams::class.java),
            gartaTraRepository = targetScope.getInstance(GartaTraRepository::class.java),
            userSource = targetScope.getInstance(UserSource::class.java),
            schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java),
            routerSource = targetScope.getInstance(RouterSource::class.java),
            dictionariesInteractor = targetScope.getInstance(DictionaryInteractor::class.java),
            eventPublisher = targetScope.getInstance(GartaTraRxPublisher::class.java)
        )
    }

    /**
     * Resolves from the caller's own scope rather than a parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}

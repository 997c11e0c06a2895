/*
 * Toothpick factory for WhereJobFoundViewModel. It resolves the router source, analytics, the
 * sheet's params, the resource source and the feature deps from the scope it is handed. Each of
 * them must be reachable from that scope before the view model is requested. All flags are false,
 * so each request builds a new view model.
 */
package ru.hh.applicant.feature.job_search_status.presentation.where_job_found

import outer.RouterSource
import ru.hh.applicant.feature.job_search_status.analytics.WhereJobFoundAnalytics
import ru.hh.applicant.feature.job_search_status.di.outer.GartaTraDeps
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory that resolves every constructor dependency from the given scope.
 */
internal class WhereJobFoundViewModel__Factory : Factory<WhereJobFoundViewModel> {

    override fun createInstance(scope: Scope): WhereJobFoundViewModel {
        val targetScope = getTargetScope(scope)
        return WhereJobFoundViewModel(
            routerSource = targetScope.getInstance(RouterSource::class.java),
            analytics = targetScope.getInstance(WhereJobFoundAnalytics::class.java),
            whereJobFoundParams = targetScope.getInstance(WhereJobFoundParams::class.java),
            resourceSource = targetScope.getInstance(ResourceSource::class.java),
            deps = targetScope.getInstance(GartaTraDeps::class.java)
        )
    }

    /**
     * Returning the given scope means the dependencies come from the scope that asks, not from a
     * fixed named one.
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

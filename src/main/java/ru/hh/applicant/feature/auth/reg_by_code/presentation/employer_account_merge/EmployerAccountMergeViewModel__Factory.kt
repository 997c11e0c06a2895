/*
 * Builds EmployerAccountMergeViewModel for the Toothpick injector from eight objects taken from
 * the asking scope: the sign-in feature wrapper, three routers, the request params, the two
 * analytics classes and the schedulers. The feature wrapper, when built through its factory, also
 * needs the request params, so both rest on an AuthRegByCodeParams binding reachable from that
 * scope.
 */
package ru.hh.applicant.feature.auth.reg_by_code.presentation.employer_account_merge

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class EmployerAccountMergeViewModel__Factory : Factory<EmployerAccountMergeViewModel> {
    /**
     * A new view model on every call; all five flags answer false, so no scope or singleton rule
     * applies.
     */
    override fun createInstance(scope: Scope): EmployerAccountMergeViewModel {
        val targetScope = getTargetScope(scope)
        return EmployerAccountMergeViewModel(
            targetScope.getInstance(ru.hh.applicant.feature.auth.reg_by_code.domain.mvi.AuthRegByCodeFeatureWrapper::class.java),
            targetScope.getInstance(navigation.AuthRouterSource::class.java),
            targetScope.getInstance(ru.hh.shared.core.data_source.region.PlayMarketApplicationsRouter::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.auth.reg_by_code.routing.AuthRegByCodeRouter::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.auth.core.domain.model.AuthRegByCodeParams::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.auth.reg_by_code.analytics.EmployerAccountMergeAnalytics::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.auth.core.domain.analytics.EmployeeAppRedirectAnalytics::class.java),
            targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

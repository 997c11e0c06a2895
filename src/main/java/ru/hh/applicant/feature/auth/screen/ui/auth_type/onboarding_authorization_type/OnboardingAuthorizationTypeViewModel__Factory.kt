/*
 * Builds OnboardingAuthorizationTypeViewModel for Toothpick, resolving its seventeen constructor
 * arguments, in the constructor's order, from the scope it is asked in.
 */
package ru.hh.applicant.feature.auth.screen.ui.auth_type.onboarding_authorization_type

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class OnboardingAuthorizationTypeViewModel__Factory : Factory<OnboardingAuthorizationTypeViewModel> {
    /**
     * When asked through the fragment's scope, every lookup here resolves there. AuthRequestParams
     * therefore comes from the fragment's binding, and the AuthorizationTypeInteractor is built in
     * that same scope, so it gets the same onboarding params. Router, screen factory, converter
     * and checker are made fresh unless some scope binds them.
     */
    override fun createInstance(scope: Scope): OnboardingAuthorizationTypeViewModel {
        val targetScope = getTargetScope(scope)
        return OnboardingAuthorizationTypeViewModel(
            targetScope.getInstance(ru.hh.applicant.feature.auth.core.domain.analytics.AuthOnboardingAnalytics::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.auth.core.domain.analytics.AuthUserTypeAnalytics::class.java),
            targetScope.getInstance(ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService::class.java),
            targetScope.getInstance(authservice.AuthAvailabilityService::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.auth.screen.routing.ApplicantAuthRouter::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.auth.core.domain.analytics.AuthAnalytics::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.auth.screen.ui.auth_type.base.AuthButtonsToUiModelConverter::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.auth.screen.ui.auth_type.base.AuthorizationTypeInteractor::class.java),
            targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.auth.screen.routing.ScreenFactory::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.auth.screen.ui.auth_type.base.NativeSocialAuthChecker::class.java),
            targetScope.getInstance(ru.hh.shared.core.platform_services.common.auth.AuthPlatformService::class.java),
            targetScope.getInstance(socialauth.SocialAuthUrlProvider::class.java),
            targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java),
            targetScope.getInstance(ru.hh.shared.core.data_source.region.PlayMarketApplicationsRouter::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.auth.core.domain.analytics.EmployeeAppRedirectAnalytics::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * This flag and the others are all false; one view model per scope comes from the fragment's
     * singleton binding, not from this factory.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

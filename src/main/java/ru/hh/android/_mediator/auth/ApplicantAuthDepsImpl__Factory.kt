/*
 * Builds ApplicantAuthDepsImpl from nine scope instances passed by position, so their order must
 * track the constructor's: app router, root smart router, user interactor, auto-login url builder,
 * tech support dispatcher, feature config, url overrides, country codes, build info. The single
 * shared instance comes from bindAuthDeps, not from these flags, which are all false.
 */
package ru.hh.android._mediator.auth

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class ApplicantAuthDepsImpl__Factory : Factory<ApplicantAuthDepsImpl> {
    override fun createInstance(scope: Scope): ApplicantAuthDepsImpl {
        val targetScope = getTargetScope(scope)
        return ApplicantAuthDepsImpl(
            targetScope.getInstance(ru.hh.shared.core.ui.framework.navigation.AppRouter::class.java),
            targetScope.getInstance(ru.hh.android.feature.root.RootSmartRouter::class.java),
            targetScope.getInstance(ru.hh.android.di.module.user.UserInteractor::class.java),
            targetScope.getInstance(ru.hh.shared.core.autologin.utils.AutoLoginUrlBuilder::class.java),
            targetScope.getInstance(ru.hh.android._mediator.help.TechSupportDispatcher::class.java),
            targetScope.getInstance(appconfig.AppFeatureConfig::class.java),
            targetScope.getInstance(UrlOverridesSource::class.java),
            targetScope.getInstance(ru.hh.shared.core.data_source.region.CountryCodeRepository::class.java),
            targetScope.getInstance(ru.hh.shared.core.data_source.system_info.build_info.BuildInfo::class.java),
        )
    }

    /**
     * Keeping the caller's scope means all nine dependencies above are looked up in whichever
     * scope the instance is requested from.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

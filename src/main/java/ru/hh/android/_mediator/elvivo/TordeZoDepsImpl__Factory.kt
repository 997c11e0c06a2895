/*
 * Builds TordeZoDepsImpl from twelve dependencies looked up in the requesting scope. These are
 * five navigation dispatchers, the auth and user interactors, the deep link resolver, the app
 * feature and remote configs, the resume list pagination feature and the country code repository.
 * TordeZoBindings binds TordeZoDeps to this class as a singleton, so that binding, not these
 * flags, keeps one instance.
 */
package ru.hh.android._mediator.elvivo

import appconfig.AppFeatureConfig
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.navigation.ApplicantServiceLandingNavigationDispatcher
import ru.hh.android.navigation.BeldeLiaNavigationDispatcher
import ru.hh.android.navigation.MarketplaceNavigationDispatcher
import ru.hh.android.navigation.PaymentNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import toothpick.Factory
import toothpick.Scope

class TordeZoDepsImpl__Factory : Factory<TordeZoDepsImpl> {
    /**
     * All five flags are false: the class names no scope and asks for no singleton or release
     * handling of its own.
     */
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): TordeZoDepsImpl {
        val targetScope = getTargetScope(scope)
        // Arguments are passed in the constructor's parameter order. A dependency the scope cannot
        // provide makes getInstance throw, and no instance is made.
        return TordeZoDepsImpl(
            targetScope.getInstance(RootNavigationDispatcher::class.java),
            targetScope.getInstance(PaymentNavigationDispatcher::class.java),
            targetScope.getInstance(ApplicantAuthInteractor::class.java),
            targetScope.getInstance(UserInteractor::class.java),
            targetScope.getInstance(ApplicantDeepLinkResolver::class.java),
            targetScope.getInstance(ApplicantServiceLandingNavigationDispatcher::class.java),
            targetScope.getInstance(MarketplaceNavigationDispatcher::class.java),
            targetScope.getInstance(AppFeatureConfig::class.java),
            targetScope.getInstance(ResumeListPaginationFeature::class.java),
            targetScope.getInstance(ApplicantRemoteConfig::class.java),
            targetScope.getInstance(CountryCodeRepository::class.java),
            targetScope.getInstance(BeldeLiaNavigationDispatcher::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}

/*
 * Builds AuthDepsImpl from ten scope instances passed by parameter name, so only the names, not
 * the order, must match the constructor. Several names differ from their types: appInfo takes
 * ApplicationInfoService and hardwareInfoService takes DeviceInfo. UrlOverridesSource here is the
 * same type ApplicantAuthDepsImpl receives. The annotation flags are all false, so the shared
 * instance comes from the singleton() binding in bindAuthDeps.
 */
package ru.hh.android._mediator.auth

import app.device.DeviceInfo
import appconfig.AppFeatureConfig
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.applicant.feature.elvivo.core.common.data.cache.TordeZoCache
import ru.hh.shared.core.autologin.repository.AutoLoginRepository
import ru.hh.shared.core.data_source.region.PackageSource
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.push.token.PushTokenManager
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class AuthDepsImpl__Factory : Factory<AuthDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * Every lookup runs at creation; with the singleton binding that happens once, on the first
     * request for AuthDeps.
     */
    override fun createInstance(scope: Scope): AuthDepsImpl {
        val targetScope = getTargetScope(scope)
        return AuthDepsImpl(
            userInteractor = targetScope.getInstance(UserInteractor::class.java),
            pushTokenManager = targetScope.getInstance(PushTokenManager::class.java),
            tordeZoCache = targetScope.getInstance(TordeZoCache::class.java),
            appInfo = targetScope.getInstance(ApplicationInfoService::class.java),
            packageSource = targetScope.getInstance(PackageSource::class.java),
            hardwareInfoService = targetScope.getInstance(DeviceInfo::class.java),
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
            autoLoginRepository = targetScope.getInstance(AutoLoginRepository::class.java),
            appFeatureConfig = targetScope.getInstance(AppFeatureConfig::class.java),
            urlOverridesSource = targetScope.getInstance(UrlOverridesSource::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}

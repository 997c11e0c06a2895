/*
 * Implements the auth core's dependencies over one set of injected services. The user source,
 * post-login actions and client details are anonymous objects, built afresh on each getter call.
 * Loading a user refreshes it and turns one specific user error into an auth error carrying an
 * auto-login key. Login, cancel and logout each end by opening another feature's screen. Debug
 * panel state, URL overrides and the feature flag are read straight from their sources.
 */
package ru.hh.android._mediator.auth

import authdata.AuthData
import authdeps.AuthDeps
import authsource.AuthActions
import authsource.ClientInfo
import authsource.UserSource
import appconfig.AppFeatureConfig
import app.device.DeviceInfo
import io.reactivex.Completable
import io.reactivex.Observable
import profile.ProfileResultMapper
import ru.hh.android.debug_panel.api.DebugPanelFacade
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.applicant.core.user.domain.exception.NedouserException
import ru.hh.applicant.feature.elvivo.core.common.data.cache.TordeZoCache
import ru.hh.applicant.feature.auth.core.logic.domain.exception.NedouserAuthException
import ru.hh.applicant.feature.skills_verification.facade.DalleNorFacade
import ru.hh.shared.core.autologin.repository.AutoLoginRepository
import ru.hh.shared.core.data_source.region.PackageSource
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.push.token.PushTokenManager
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.feature.chat.support_screen.facade.SupportChatFacade
import toothpick.InjectConstructor

@InjectConstructor
class AuthDepsImpl(
    private val userInteractor: UserInteractor,
    private val pushTokenManager: PushTokenManager,
    private val tordeZoCache: TordeZoCache,
    private val appInfo: ApplicationInfoService,
    private val packageSource: PackageSource,
    private val hardwareInfoService: DeviceInfo,
    private val schedulers: SchedulersProvider,
    private val autoLoginRepository: AutoLoginRepository,
    private val appFeatureConfig: AppFeatureConfig,
    private val urlOverridesSource: UrlOverridesSource
) : AuthDeps {

    override fun isDebugPanelEnabled(): Boolean =
        DebugPanelFacade().getApi().isEnabled()

    override fun getOverriddenUrl(url: String): String =
        urlOverridesSource.overrideAuthUrl(url)

    override fun isAuthFeatureEnabled(): Boolean =
        appFeatureConfig.isAuthFeatureEnabled()

    /**
     * Each call returns a new object, and these objects share nothing but the injected services.
     */
    override fun getUserSource(): UserSource = object : UserSource {

        // A NedouserException is turned into a NedouserAuthException carrying the user's auto-login key
        override fun loadUser(authData: AuthData): Completable =
            userInteractor.refreshUser()
                .onErrorResumeNext { error ->
                    if (error is NedouserException) {
                        autoLoginRepository
                            .getAutoLoginKey(error.userId)
                            .flatMapCompletable { autologinKey ->
                                Completable.error(
                                    NedouserAuthException(authData, autologinKey)
                                )
                            }
                    } else {
                        // Any error other than NedouserException is passed on unchanged.
                        Completable.error(error)
                    }
                }

        // For each user that observeUser emits, this emits true when ProfileResultMapper maps it
        // to a non-null result, and false otherwise.
        override fun observeIsLogged(): Observable<Boolean> =
            userInteractor.observeUser()
                .map { user ->
                    ProfileResultMapper.map(user) != null
                }

        override fun clearUser() {
            userInteractor.clearCache()
        }
    }

    override fun getAuthActions(): AuthActions = object : AuthActions {

        // fromCallable defers the work until subscription. The cache is therefore cleared and the
        // support chat opened on the subscriber's thread, in that order.
        override fun onLoginSuccess(): Completable =
            Completable.fromCallable {
                tordeZoCache.clear()
                openSupportChat()
            }

        // A cancelled login opens the same support chat as a successful one but leaves the cache
        // untouched.
        override fun onLoginCancel(): Completable =
            Completable.fromCallable { openSupportChat() }

        // The push unsubscribe runs on the background scheduler. The switch to the main scheduler
        // before andThen makes the screen opening run on main, and the last observeOn keeps
        // downstream there too.
        override fun onLogout(): Completable =
            pushTokenManager
                .unsubscribe()
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
                .andThen(Completable.fromAction { openDalleNor() })
                .observeOn(schedulers.mainScheduler())

        private fun openSupportChat() {
            SupportChatFacade().getApi().open()
        }

        private fun openDalleNor() {
            DalleNorFacade().getApi().open()
        }
    }

    override fun getClientInfo(): ClientInfo = object : ClientInfo {

        override fun getAppVersion(): String = appInfo.getReleaseInfo()

        override fun getDeviceModel(): String = hardwareInfoService.model

        override fun getUserAgent(): String = hardwareInfoService.userAgent

        // The enum constant's name is lowercased, so the app type is reported as that name in
        // lower case.
        override fun getAppType(): String = packageSource.getAppType().name.lowercase()

        override fun getPackageName(): String = appInfo.getPackageName()
    }
}

/*
 * Decides which authorization buttons the applicant auth screens show, from the loaded auth links,
 * remote config, postback-flagged config keys and whether the user picked a country. Links come
 * from the link interactor and are cached in an atomic reference that every availability check
 * reads; a failed fetch yields empty links, which hides the link-dependent buttons. Each public
 * method stores the screen name before any list is built, because screen filtering reads it. The
 * full button list is built lazily once per instance, so the screen name and onboarding mode at
 * that first build fix its contents.
 */
package ru.hh.applicant.feature.auth.screen.ui.auth_type.base

import app.config.keys.AppAuthFindEmployerButtonV2Key
import app.config.keys.NoSocialAuthInAuthKey
import app.config.keys.NoSocialAuthInOnboardingKey
import app.postback.withPostbackFlag
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import ru.hh.applicant.core.model.auth.SocialType
import ru.hh.applicant.core.model.interactor.DataInteractor
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.auth.screen.data.model.AuthButtonsType
import ru.hh.applicant.feature.auth.screen.domain.ApplicantAuthLinkInteractor
import ru.hh.applicant.feature.auth.screen.facade.ApplicantAuthDeps
import ru.hh.shared.core.auth.domain.model.AuthLinks
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.platform_services.common.auth.AuthPlatformService
import toothpick.InjectConstructor

@InjectConstructor
class AuthorizationTypeInteractor(
    private val linksInteractor: ApplicantAuthLinkInteractor,
    private val applicantRemoteConfig: ApplicantRemoteConfig,
    private val authPlatformService: AuthPlatformService,
    private val applicantAuthDeps: ApplicantAuthDeps,
    private val params: AuthRequestParams,
    private val countryCodeSource: CountryCodeRepository
) : DataInteractor() {

    /**
     * Built once on first access; filterForScreen reads currentAuthScreenName at that moment, and
     * later screen changes do not rebuild it.
     */
    private val allAuthTypes by lazy { buildAllButtons() }

    /**
     * Stays UNKNOWN until a public method sets it, and UNKNOWN passes every button through
     * filterForScreen.
     */
    private var currentAuthScreenName: AuthScreenName = AuthScreenName.UNKNOWN

    private val isAppsRegByPhoneAvailable by lazy { applicantAuthDeps.isAppsRegByPhoneAvailable() }
    /**
     * Both conditions must hold, and the result is computed once per instance.
     */
    private val isFindEmployersButtonAvailable by lazy {
        countryCodeSource.isCountrySelectedByUser() &&
            AppAuthFindEmployerButtonV2Key().withPostbackFlag()
    }
    private val isNoSocialNetworksOnboardingEnabled by lazy { NoSocialAuthInOnboardingKey().withPostbackFlag() }
    private val isNoSocialNetworksAuthEnabled by lazy { NoSocialAuthInAuthKey().withPostbackFlag() }

    /**
     * Null until the first successful fetch; failed fetches never write here.
     */
    private val loadedAuthLinks: AtomicReference<AuthLinks?> = AtomicReference()

    /**
     * Null when links have not been loaded yet or every fetch so far has failed.
     */
    val authLinks: AuthLinks? get() = loadedAuthLinks.get()

    /**
     * The screen name is set inside toSingle, after the links are available, so the lazy list and
     * the link checks both see the loaded links.
     */
    fun getFilteredAuthButtons(currentAuthScreenName: AuthScreenName): Single<List<AuthButtonsType>> =
        loadAuthLinks().toSingle { this.currentAuthScreenName = currentAuthScreenName; getAvailableAuthTypes() }

    /**
     * Unlike getFilteredAuthButtons, this always fetches fresh links and ignores the cache.
     */
    fun getSocialNativeAuthAvailableButtons(currentAuthScreenName: AuthScreenName): Single<List<AuthButtonsType>> {
        this.currentAuthScreenName = currentAuthScreenName
        return fetchAuthLinks()
            .map {
                // Takes the first usable type in VK, OK order: if VK has no link but OK has a link
                // and is enabled in remote config, OK is chosen.
                val nativeSocialAuthType: AuthButtonsType? =
                    getNativeSocialAuthTypes().firstOrNull { authVariant -> isAuthTypeAvailable(authVariant) }
                // Example: with a native button and four available types, 4 > 1 + 2 adds MORE;
                // without a native button, three types give 3 > 2, which also adds it.
                val isEnoughSpaceForMoreButton: Boolean = hasMoreThanVisibleButtons(nativeSocialAuthType != null)
                buildAuthButtons(nativeSocialAuthType, isEnoughSpaceForMoreButton)
            }
    }

    private fun getAvailableAuthTypes(): List<AuthButtonsType> = allAuthTypes.filter { isAuthTypeAvailable(it) }

    // Two buttons are always visible, plus one more when a native social button is shown
    private fun hasMoreThanVisibleButtons(showApplicantAuthMethodsFeatureButton: Boolean): Boolean =
        getAvailableAuthTypes().size > (if (showApplicantAuthMethodsFeatureButton) 1 else 0) + 2

    /**
     * Links are keyed by the enum name; the check is false when links are absent.
     */
    private fun hasAuthLink(authType: AuthButtonsType) = loadedAuthLinks.get()?.links?.containsKey(authType.name) ?: false

    private fun isEsiaAvailable(): Boolean = applicantAuthDeps.isEsiaAuthEnabled() && hasAuthLink(AuthButtonsType.ESIA)

    private fun isFindEmployersAvailable(): Boolean = isFindEmployersButtonAvailable

    /**
     * FIND_EMPLOYERS and MORE always return false here, so they never come from the filtered list
     * and are appended separately by the button builders.
     */
    private fun isAuthTypeAvailable(type: AuthButtonsType): Boolean = when (type) {
        AuthButtonsType.OK, AuthButtonsType.VK, AuthButtonsType.MAIL -> isSocialAuthEnabled(type)
        AuthButtonsType.ESIA -> isEsiaAvailable()
        AuthButtonsType.GPLUS -> authPlatformService.isAuthAvailable()
        AuthButtonsType.PHONE_OR_EMAIL, AuthButtonsType.PHONE, AuthButtonsType.EMAIL -> true
        AuthButtonsType.FIND_EMPLOYERS,
        AuthButtonsType.MORE -> false
    }

    private fun getNoSocialNetworksAuthEnabled() = isNoSocialNetworksAuthEnabled
    private fun getNoSocialNetworksOnboardingEnabled() = isNoSocialNetworksOnboardingEnabled

    /**
     * Onboarding layout needs both phone registration and an entry from onboarding.
     */
    private fun isOnboardingMode() = isAppsRegByPhoneAvailable && params.fromOnboarding

    /**
     * Needs a link for the type and its SocialType listed in the remote config's enabled native
     * networks.
     */
    private fun isSocialAuthEnabled(authType: AuthButtonsType): Boolean =
        hasAuthLink(authType) &&
            applicantRemoteConfig.enabledNativeSocialNetworks.types.contains(SocialType.fromName(authType.name))

    // Social buttons are hidden on screens where the "no social networks" experiment is on
    private fun filterForScreen(authType: AuthButtonsType): AuthButtonsType? = when {
        // A null result is dropped by the listOfNotNull callers; the "jtb" flavor keeps every
        // button, and any other screen returns the type unchanged.
        currentAuthScreenName == AuthScreenName.AUTH_TYPE_BS &&
            getNoSocialNetworksAuthEnabled() && applicantAuthDeps.getAppFlavor() != "jtb" -> null

        currentAuthScreenName == AuthScreenName.ONBOARDING_AUTH &&
            getNoSocialNetworksOnboardingEnabled() && applicantAuthDeps.getAppFlavor() != "jtb" -> null

        else -> authType
    }

    private fun getFindEmployersButton(): AuthButtonsType? = if (isFindEmployersAvailable()) {
        AuthButtonsType.FIND_EMPLOYERS
    } else {
        null
    }

    private fun getMoreButton(showApplicantAuthMethodsFeatureButton: Boolean): AuthButtonsType? = if (showApplicantAuthMethodsFeatureButton) {
        AuthButtonsType.MORE
    } else {
        null
    }

    /**
     * VK leads outside onboarding and follows the phone/email buttons in onboarding;
     * phone-or-email and phone plus email are mutually exclusive through
     * isAppsRegByPhoneAvailable.
     */
    private fun buildAllButtons(): List<AuthButtonsType> = listOfNotNull(
        filterForScreen(AuthButtonsType.VK).takeIf { !isOnboardingMode() },
        getPhoneOrEmailButton(),
        getPhoneButton(),
        getEmailButton(),
        filterForScreen(AuthButtonsType.VK).takeIf { isOnboardingMode() },
        filterForScreen(AuthButtonsType.ESIA),
        filterForScreen(AuthButtonsType.OK),
        filterForScreen(AuthButtonsType.MAIL),
    )

    private fun buildAuthButtons(nativeSocialAuthType: AuthButtonsType?, isEnoughSpaceForMoreButton: Boolean): List<AuthButtonsType> {
        val moreAuthTypeButton: AuthButtonsType? = getMoreButton(isEnoughSpaceForMoreButton)
        return if (isOnboardingMode()) {
            buildOnboardingButtons(moreAuthTypeButton)
        } else {
            buildDefaultButtons(nativeSocialAuthType, moreAuthTypeButton)
        }
    }

    /**
     * MORE passes through filterForScreen here, so the no-social-networks setting on a matching
     * screen drops it as well; the onboarding builder adds MORE unfiltered.
     */
    private fun buildDefaultButtons(nativeSocialAuthType: AuthButtonsType?, moreAuthTypeButton: AuthButtonsType?): List<AuthButtonsType> =
        listOfNotNull(
            nativeSocialAuthType,
            getPhoneOrEmailButton(),
            getPhoneButton(),
            getEmailButton(),
            moreAuthTypeButton?.let(this@AuthorizationTypeInteractor::filterForScreen),
            getFindEmployersButton()
        )

    private fun buildOnboardingButtons(moreAuthTypeButton: AuthButtonsType?): List<AuthButtonsType> =
        listOfNotNull(
            getPhoneOrEmailButton(),
            getPhoneButton(),
            getEmailButton(),
            moreAuthTypeButton,
            getFindEmployersButton()
        )

    /**
     * Shown only without phone registration; PHONE and EMAIL cover the opposite case.
     */
    private fun getPhoneOrEmailButton(): AuthButtonsType? = AuthButtonsType.PHONE_OR_EMAIL.takeIf { !isAppsRegByPhoneAvailable }

    private fun getPhoneButton(): AuthButtonsType? = AuthButtonsType.PHONE.takeIf { isAppsRegByPhoneAvailable }

    private fun getEmailButton(): AuthButtonsType? = AuthButtonsType.EMAIL.takeIf { isAppsRegByPhoneAvailable }

    // Uses cached links if present, otherwise loads them
    private fun loadAuthLinks(): Completable =
        Maybe.create<AuthLinks> { emitter ->
            val links = loadedAuthLinks.get()
            // Maybe.create reads the cache at subscription time; completing empty makes
            // switchIfEmpty fall back to a network fetch.
            if (links != null) emitter.onSuccess(links)
            else emitter.onComplete()
        }.switchIfEmpty(fetchAuthLinks()).ignoreElement()

    /**
     * doOnSuccess runs before onErrorReturn, so the empty fallback is not cached and a later
     * loadAuthLinks fetches again.
     */
    private fun fetchAuthLinks(): Single<AuthLinks> =
        linksInteractor.getAuthLinks().doOnSuccess(loadedAuthLinks::set).onErrorReturn { AuthLinks.empty() }

    private companion object {
        /**
         * Order sets preference: VK is chosen over OK when both are available.
         */
        fun getNativeSocialAuthTypes() = listOf(AuthButtonsType.VK, AuthButtonsType.OK)
    }
}

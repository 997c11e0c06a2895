/*
 * Supplies the auth feature with what it needs from the app. Strings come from the resource
 * source, flags and URLs from the feature config, login and availability calls from the auth
 * interactor, and navigation from the root dispatcher. The restore-access and terms-of-use actions
 * share one private helper that builds a web client route and hands it to the dispatcher. The
 * main-screen and user-type calls reach other features through facades created on each call.
 */
package ru.hh.android.di.module.user

import availability.AuthAvailability
import authcore.includesAdministrator
import authcore.isDeletedPhone
import authdeps.AuthDependencies
import authmodel.EnterAnotherWayTexts
import authres.AuthStrings
import appconfig.AppFeatureConfig
import database.AppDatabase
import io.reactivex.Completable
import io.reactivex.Single
import links.OpenLinkRequest
import logging.Logger2
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.auth.reg_by_code.AuthRegByCodeFacade
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.data_source.region.UriSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.about.facade.domain.model.OpenLinkMode
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import toothpick.InjectConstructor

/** Зависимости фичи авторизации. */
@InjectConstructor
class ApplicantAuthDependenciesImpl(
    private val appDB: AppDatabase,
    private val resourceSource: ResourceSource,
    private val applicantAuthInteractor: ApplicantAuthInteractor,
    private val countryCodeSource: CountryCodeRepository,
    private val uriSource: UriSource,
    private val appFeatureConfig: AppFeatureConfig,
    private val navigationDispatcher: RootNavigationDispatcher,
) : AuthDependencies {

    /**
     * This is a getter, not a stored value, so each read asks the interactor again and yields a
     * new Single.
     */
    override val authAvailability: Single<AuthAvailability>
        get() = applicantAuthInteractor.getAuthAvailability()

    override fun getEnterAnotherWayDescription(): String =
        resourceSource.getString(AuthStrings.enter_another_way_description)

    override fun enterAnotherWay(): EnterAnotherWayTexts = EnterAnotherWayTexts(
        resourceSource.getString(AuthStrings.enter_another_way_title),
        resourceSource.getString(AuthStrings.enter_another_way_service_description),
        resourceSource.getString(AuthStrings.enter_another_way_normal_description)
    )

    /**
     * Leaving the auth screen sets the database flag for ignoring main screen initialisation back
     * to false, and the log line records that reset.
     */
    override fun onExitFromAuth() {
        Logger2.tag(LOG_TAG).log("Вышли с экрана авторизации -> сбрасываем флаг игнорирования инициализации главного экрана.")
        appDB.setIgnoreMainScreenInit(false)
    }

    override fun showCallSupportNumberWithQuotes(): Boolean = appFeatureConfig.isCallSupportNumberWithQuotes()

    override fun openRestoreAccess() {
        openUrl(appFeatureConfig.restoreAccessUrl())
    }

    override fun getSecurityUrl(): String = appFeatureConfig.securityLinks().url()

    override fun openTermsOfUse() {
        openUrl(appFeatureConfig.termsOfUseUrl())
    }

    /**
     * The result is true for every country except the default one, so a non-default country code
     * means the country id has to be loaded.
     */
    override fun needToLoadCountryId(): Boolean = countryCodeSource.isDefaultCountry().not()

    override fun needToLoadNewDeviceConfirmation(): Single<Boolean> =
        applicantAuthInteractor.needToLoadNewDeviceConfirmation()

    override fun loginWithPin(login: String, password: String): Completable =
        applicantAuthInteractor.login(login, password)

    /**
     * Both parts must hold. A login that counts as a deleted phone gives false whatever user types
     * the server returns; otherwise the result is true only when those types include an
     * administrator.
     */
    override fun checkIsEmployerAuthAsApplicant(login: String): Single<Boolean> =
        AuthRegByCodeFacade().api().getAuthUserType(login)
            .map { userTypes -> login.isDeletedPhone.not() && userTypes.includesAdministrator() }

    override fun openMainScreen() {
        HomeFacade().api.getSmartRouter().backToHome()
    }

    /**
     * Opens the URL inside the app. The request uses the INTERNAL link mode, is turned into a
     * link, goes through the auth availability web URL processors and is wrapped in web client
     * params for the browser route.
     */
    private fun openUrl(url: String) {
        val linkMode = OpenLinkMode.INTERNAL
        val params = WebClientInitParams(
            AuthAvailability.createWebUrlProcessorsSafe(
                OpenLinkRequest(url, linkMode, true, true).toLink()
            )
        )
        navigationDispatcher.navigate(RootNavigation.Destination.BrowserRoute(params))
    }

    private companion object {
        const val LOG_TAG = "ApplicantAuthDependency"
    }
}

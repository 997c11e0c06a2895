/*
 * Implements the HH PRO info feature's dependencies with the app's services: navigation and the
 * root router for pages and their results, the auth interactor for whether the feature shows, and
 * the user interactor with resume pagination for reloading. The payment address is built from the
 * network config's host. Web pages open in the internal browser with a result request code, and
 * observePaymentResult picks results back out of the root router's stream by code. The class keeps
 * no state of its own; resetState and refreshInfo act only on shared services.
 */
package ru.hh.android._mediator.hh_pro

import android.net.Uri
import appconfig.AppFeatureConfig
import io.reactivex.Completable
import io.reactivex.Observable
import proinfo.ProInfoRequestIds
import ru.hh.android._mediator.help.TechSupportDispatcher
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.RootNavigation.Destination.BrowserRoute
import ru.hh.android.feature.root.RootSmartRouter
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.hh_pro.BeldeLiaWebPaymentResult
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureDependencies
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureFacade
import ru.hh.applicant.feature.hh_pro.info.facade.model.BeldeLiaParams
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.model.browser.OpenUrlMethod
import ru.hh.shared.core.ui.framework.navigation.Screen2
import ru.hh.shared.feature.webclient.model.WebClientInitParams

/**
 * The app's side of HH PRO: its page lies on the app's own host, it is offered to a signed-in
 * applicant, its payment pages open in the app's browser (their result comes back under the
 * browser's request code), and a finished payment reloads the applicant's data and resumes.
 */
class BeldeLiaInfoFeatureDepsImpl(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val rootSmartRouter: RootSmartRouter,
    private val resumeListPaginationFeature: ResumeListPaginationFeature,
    @Suppress("unused") private val techSupportDispatcher: TechSupportDispatcher,
    private val authInteractor: ApplicantAuthInteractor,
    private val userInteractor: UserInteractor,
    private val appFeatureConfig: AppFeatureConfig,
) : BeldeLiaInfoFeatureDependencies {

    /**
     * Builds the info screen through the feature's facade with default params.
     */
    override fun getNavigationTarget(): Screen2 = BeldeLiaInfoFeatureFacade().api().buildInfoScreen(BeldeLiaParams())

    /**
     * A blank host yields null rather than an address with no host; otherwise the result is the
     * https scheme, the host, a slash and PAGE_PATH.
     */
    override fun getPaymentUrl(): String? =
        appFeatureConfig.getNetworkConfig().getDataSourceName()
            .takeIf { it.isNotBlank() }
            ?.let { host -> "https://$host/$PAGE_PATH" }

    /**
     * The app's browser loads pages by their address only: the form fields of a POST and the utm
     * marks go along in the address's query.
     */
    override fun openWebPage(
        url: String,
        method: OpenUrlMethod,
        title: String?,
        postData: String?,
        utm: Map<String, String>?,
    ) {
        // Each utm pair is appended through Uri.Builder, which encodes keys and values; a null map
        // leaves the address as given.
        val builder = Uri.parse(url).buildUpon()
        utm?.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        // postData is appended raw, joined with & when the address already has a query and with ?
        // when not. Example: utm src=app gives an address ending in ?src=app, then POST data id=5
        // makes it end in ?src=app&id=5. A GET, or a POST with null or empty data, keeps the
        // address as built.
        val page = builder.build().toString().let { address ->
            if (method == OpenUrlMethod.POST && !postData.isNullOrEmpty()) {
                address + (if ('?' in address) "&" else "?") + postData
            } else {
                address
            }
        }
        // The page opens in the internal browser and asks for a result under HH_PRO_INFO;
        // observePaymentResult, given that code, passes such results on.
        rootNavigationDispatcher.navigateTo(
            BrowserRoute(
                WebClientInitParams(
                    url = page,
                    browserMode = BrowserMode.Internal(),
                    customTitle = title,
                    requestCode = ProInfoRequestIds.HH_PRO_INFO,
                    returnResult = true,
                )
            )
        )
    }

    override fun openUrl(url: String) {
        // The page opens in the external browser, and no request code is set here, unlike
        // openWebPage.
        rootNavigationDispatcher.navigateTo(BrowserRoute(WebClientInitParams(url = url, browserMode = BrowserMode.External)))
    }

    /**
     * Results under other codes are dropped, and so are results under this code that are not a
     * BeldeLiaWebPaymentResult.
     */
    override fun observePaymentResult(requestCode: Int): Observable<BeldeLiaWebPaymentResult> =
        rootSmartRouter.observeResults()
            .filter { (code, _) -> code == requestCode }
            .map { (_, result) -> result }
            .ofType(BeldeLiaWebPaymentResult::class.java)

    /**
     * Emits the signed-in flag on each auth state emission, so the feature counts as active
     * exactly while the applicant is signed in.
     */
    override fun observeBeldeLiaActive(): Observable<Boolean> =
        authInteractor.observeAuthState().map { it.isAuthorized }

    override fun resetState() {
        resumeListPaginationFeature.reset()
    }

    /**
     * A one-time read of the auth state, unlike the stream from observeBeldeLiaActive.
     */
    override fun isAvailable(): Boolean = authInteractor.isAuthorized()

    /**
     * andThen starts the resume refresh only after the user refresh completes; if the user refresh
     * fails, resumes are not refreshed and the error reaches the caller.
     */
    override fun refreshInfo(): Completable =
        userInteractor.refreshUser().andThen(resumeListPaginationFeature.refreshResumes())

    private companion object {
        // Joined after the host in getPaymentUrl, without a leading slash since the template there
        // adds it.
        const val PAGE_PATH = "applicant-service/pro"
    }
}

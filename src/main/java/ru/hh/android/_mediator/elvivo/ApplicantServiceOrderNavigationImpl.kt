package ru.hh.android._mediator.elvivo

import androidx.fragment.app.Fragment
import io.reactivex.Observable
import requestcodes.RequestCodeIds
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ObroLiaParams
import ru.hh.applicant.feature.elvivo.order.facade.ApplicantServiceOrderNavigation
import ru.hh.applicant.feature.elvivo.request_wizard.presentation.container.ObroLiaContainerFragment
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.ui.framework.navigation.Screen2
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import serviceresult.ServiceResult
import toothpick.InjectConstructor

/**
 * Where a service's order leads in the app: the root closes the order, opens the resume and the
 * pages the order names, and hands back the results of what it opened for a result.
 */
@InjectConstructor
internal class ApplicantServiceOrderNavigationImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
) : ApplicantServiceOrderNavigation {

    override fun observeResults(): Observable<ServiceResult> =
        navigationDispatcher.observeResults().map { (requestCode, result) -> ServiceResult(requestCode, result) }

    override fun observeWebViewResults(): Observable<Pair<Int, Any?>> =
        navigationDispatcher.observeResults().map { (requestCode, result) -> requestCode to result }

    override fun close() = navigationDispatcher.navigate(RootNavigation.Back)

    /**
     * The order's flow is one screen of the root, with its own screens inside: finishing it closes it.
     */
    override fun finishFlow() = close()

    override fun openResumeUrl(resumeUrl: String) = openBrowser(WebClientInitParams(url = resumeUrl))

    override fun openResume(resumeId: String) = navigationDispatcher.startForResult(RequestCodeIds.request_code_resume, resumeId)

    override fun openUrl(url: String) = openBrowser(WebClientInitParams(url = url, browserMode = BrowserMode.External))

    override fun openWebView(url: String, requestCode: Int?) =
        openBrowser(WebClientInitParams(url = url, requestCode = requestCode, returnResult = requestCode != null))

    /**
     * The request wizard of the order, shown in the order's container.
     */
    override fun createObroLiaScreen(params: ObroLiaParams): Screen2 = object : Screen2 {
        override fun createFragment(): Fragment = ObroLiaContainerFragment.newInstance(params)
    }

    private fun openBrowser(params: WebClientInitParams) =
        navigationDispatcher.navigate(RootNavigation.Destination.BrowserRoute(params))
}

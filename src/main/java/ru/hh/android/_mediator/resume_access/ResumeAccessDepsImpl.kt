/*
 * Implements ResumeAccessDeps by mapping the resume access feature's requests onto app navigation.
 * It returns home through HomeFacade's smart router, opens URLs via the browser route, and
 * resolves deep links. Save failures are not shown here. Instead they are sent as an ActionMessage
 * result through the dispatcher, and that message's retry action navigates to RootAction.Retry
 * through the same dispatcher.
 */
package ru.hh.android._mediator.resume_access

import rootactions.RootAction
import resumeaccessres.ResumeAccessStrings
import requestcodes.RequestCodeIds
import messages.ActionMessage
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.resume_access.facade.ResumeAccessDeps
import ru.hh.shared.core.deeplinks.DeepLinkSource
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import toothpick.InjectConstructor

@InjectConstructor
class ResumeAccessDepsImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
    private val deepLinkResolver: ApplicantDeepLinkResolver,
    private val resourceSource: ResourceSource
) : ResumeAccessDeps {

    override fun openHome() {
        HomeFacade().api.getSmartRouter().backToHome()
    }

    override fun openBrowser(url: String, external: Boolean, needAutoLogin: Boolean) {
        navigationDispatcher.navigate(
            RootNavigation.Destination.BrowserRoute(
                WebClientInitParams(
                    url,
                    if (external) BrowserMode.External else BrowserMode.Internal(needAutoLogin)
                )
            )
        )
    }

    override fun handleDeepLink(url: String): Boolean {
        // Links are resolved as coming from an INTERNAL source, and the resolver's Boolean is
        // returned unchanged.
        return deepLinkResolver.processDeepLink(url, DeepLinkSource.INTERNAL)
    }

    override fun showSavingError() {
        // Text and action label come from ResumeAccessStrings; the lambda runs later, when the
        // message's action is triggered.
        val error = ActionMessage(
            resourceSource.getString(ResumeAccessStrings.savingErrorText),
            -1,
            { navigationDispatcher.navigate(RootAction.Retry) },
            resourceSource.getString(ResumeAccessStrings.savingErrorActionText),
        )
        // Whichever listener handles RESUME_ACCESS_SAVING_ERROR on the dispatcher receives the
        // message.
        navigationDispatcher.sendResult(RequestCodeIds.RESUME_ACCESS_SAVING_ERROR, error)
    }
}

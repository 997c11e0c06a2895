/*
 * Connects the negotiation country-visibility feature to app navigation. URLs go to the root
 * navigation dispatcher as a browser route: the external flag picks the outside browser or an
 * in-app browser that carries needAutoLogin. canOpenUrl defers to the deep-link resolver.
 * showBottomSheet checks an experiment flag on every call and then either shows the negotiation
 * screen through the shared bottom-sheet facade or sends a navigation command through the
 * dispatcher. openNegotiations goes through a newly created NegotiationFacade.
 */
package ru.hh.android._mediator.negotiation_country_visibility

import negotiationvisibility.NegotiationCountryVisibilityDeps
import experiments.NegotiationBottomSheetExperiment
import features.isFeatureEnabled
import negotiationnav.NegotiationScreenNavigation
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.negotiation.NegotiationBottomSheetParams
import ru.hh.applicant.feature.negotiation.core.logic.facade.NegotiationFacade
import ru.hh.applicant.feature.negotiation.screen.facade.NegotiationScreenFacade
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import toothpick.InjectConstructor

@InjectConstructor
class NegotiationCountryVisibilityDepsImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
    private val deepLinkResolver: ApplicantDeepLinkResolver,
) : NegotiationCountryVisibilityDeps {

    override fun openNegotiations() {
        NegotiationFacade().getApi().openNegotiations()
    }

    override fun openUrl(url: String, external: Boolean, needAutoLogin: Boolean) {
        // needAutoLogin matters only for the internal mode. For example, external=true gives
        // External and drops the flag, while external=false with needAutoLogin=true gives
        // Internal(true).
        val internalDeeplinkMode = if (external) BrowserMode.External else BrowserMode.Internal(needAutoLogin)
        navigationDispatcher.navigate(
            RootNavigation.Destination.BrowserRoute(
                WebClientInitParams(url, internalDeeplinkMode)
            )
        )
    }

    override fun canOpenUrl(url: String): Boolean = deepLinkResolver.canResolve(url)

    override fun showBottomSheet(params: NegotiationBottomSheetParams) {
        // The experiment is checked on every call rather than once, so each sheet request is
        // routed by the flag's current answer.
        val bottomSheetEnabled = isFeatureEnabled(NegotiationBottomSheetExperiment(), false)

        if (bottomSheetEnabled) {
            // The screen is built by the negotiation screen feature, and its parent DI scope comes
            // from a NegotiationScreenFacade. The keyboard is hidden when the sheet pauses.
            BottomSheetFacade().getApi().show(
                BottomSheetParams(
                    screen = NegotiationScreenFacade().getApi().createScreen(params),
                    hideKeyboardOnPause = true,
                    parentDiScope = ParentDiScope.FromFeatureFacade(NegotiationScreenFacade()),
                )
            )
        } else {
            // When the experiment is off, the same params travel as a navigation command through
            // the root dispatcher.
            navigationDispatcher.navigate(NegotiationScreenNavigation.OpenNegotiationBottomSheet(params))
        }
    }

}

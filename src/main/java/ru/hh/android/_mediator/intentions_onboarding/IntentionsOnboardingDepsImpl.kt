/*
 * Connects the intentions onboarding feature to app navigation. Help and about URLs from the
 * feature config open as a browser route through the root navigation dispatcher, tech support goes
 * to its own dispatcher, and showing the main screen goes to the onboarding navigator. The
 * injected fragment provider is handed back unchanged as fragmentFabric.
 */
package ru.hh.android._mediator.intentions_onboarding

import appconfig.AppFeatureConfig
import intentionsnavigation.IntentionsOnboardingNavigator
import onboardingdeps.IntentionsOnboardingDeps
import onboardingdeps.IntentionsOnboardingFragmentProvider
import links.OpenLinkRequest
import solrobex.SolroBex
import ru.hh.android._mediator.help.TechSupportDispatcher
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.resume.profile_builder.model.CreateResumeProfileParams
import ru.hh.shared.core.data_source.region.UriSource
import ru.hh.shared.core.ui.framework.navigation.Screen
import ru.hh.shared.feature.about.facade.domain.model.OpenLinkMode
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import toothpick.InjectConstructor

@InjectConstructor
class IntentionsOnboardingDepsImpl(
    private val fragmentProvider: IntentionsOnboardingFragmentProvider,
    private val techSupportDispatcher: TechSupportDispatcher,
    private val navigationDispatcher: RootNavigationDispatcher,
    private val uriSource: UriSource,
    private val appFeatureConfig: AppFeatureConfig,
) : IntentionsOnboardingDeps {

    override val fragmentFabric: IntentionsOnboardingFragmentProvider = fragmentProvider

    /**
     * Always passes true to the tech support dispatcher.
     */
    override fun openTechSupport() = techSupportDispatcher.openTechSupport(true)

    override fun openHelpLink() = openUrl(appFeatureConfig.helpUrl())

    override fun openAboutLink() = openUrl(appFeatureConfig.aboutUrl())

    override val createResumeProfileScreen: Screen
        get() = SolroBex.CreateResumeProfile(
            CreateResumeProfileParams(SyneVoOrigin.Registration())
        )

    override fun showMainScreen() {
        IntentionsOnboardingNavigator.openMainScreen()
    }

    // Opens the link inside the in-app web client
    private fun openUrl(url: String) {
        // The request is built in INTERNAL mode with two true flags, turned into a link, made
        // absolute by uriSource, then wrapped in WebClientInitParams and a BrowserRoute.
        navigationDispatcher.navigate(
            RootNavigation.Destination.BrowserRoute(
                WebClientInitParams(
                    uriSource.toAbsoluteUrl(OpenLinkRequest(
                        url,
                        OpenLinkMode.INTERNAL,
                        true,
                        true
                    ).toLink())
                )
            )
        )
    }
}

package ru.hh.applicant.feature.intentions_onboarding.facade

import onboardingdeps.IntentionsOnboardingDeps
import onboardingmodel.OnboardingFragmentInfo
import ru.hh.android.feature.root.RootSmartRouter
import ru.hh.applicant.feature.auth.screen.ui.auth_type.onboarding_authorization_type.OnboardingAuthorizationTypeFragment
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import toothpick.InjectConstructor

/**
 * The onboarding of a new user: its first step, the sign-in type choice, opens over the home; a
 * sign-in, done or left, ends it on the main screen.
 */
@InjectConstructor
class IntentionsOnboardingApiImpl(
    private val deps: IntentionsOnboardingDeps,
    private val rootSmartRouter: RootSmartRouter,
) : IntentionsOnboardingApi {

    override fun open() {
        rootSmartRouter.navigateTo(
            NavigationScreen.fromFragment {
                deps.fragmentFabric.createFragment(OnboardingFragmentInfo(OnboardingAuthorizationTypeFragment::class.java))
            }
        )
    }

    override fun onAuthSuccess() = deps.showMainScreen()

    override fun onAuthFailed() = deps.showMainScreen()
}

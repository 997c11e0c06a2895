package onboardingdeps

import ru.hh.shared.core.ui.framework.navigation.Screen

/**
 * What the intentions onboarding needs from the app: the fragments of its steps, the links and the
 * support it offers, the resume creation it leads to and the main screen it ends on.
 */
interface IntentionsOnboardingDeps {

    val fragmentFabric: IntentionsOnboardingFragmentProvider

    val createResumeProfileScreen: Screen

    fun openTechSupport()

    fun openHelpLink()

    fun openAboutLink()

    fun showMainScreen()
}

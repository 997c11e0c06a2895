package intentionsnavigation

import androidx.fragment.app.Fragment
import onboardingmodel.OnboardingFragmentInfo

/**
 * Makes the fragment of an onboarding step from its info alone.
 */
object IntentionsOnboardingFragments {

    fun create(info: OnboardingFragmentInfo): Fragment =
        info.fragmentClass.getDeclaredConstructor().newInstance().apply { arguments = info.arguments }
}

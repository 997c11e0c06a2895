package onboardingdeps

import androidx.fragment.app.Fragment
import onboardingmodel.OnboardingFragmentInfo

/**
 * Makes the fragment of one onboarding step.
 */
interface IntentionsOnboardingFragmentProvider {

    fun createFragment(info: OnboardingFragmentInfo): Fragment
}

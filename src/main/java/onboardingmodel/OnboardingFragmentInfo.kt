package onboardingmodel

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * One onboarding step: the fragment class that shows it and the arguments it opens with.
 */
data class OnboardingFragmentInfo(
    val fragmentClass: Class<out Fragment>,
    val arguments: Bundle? = null,
)

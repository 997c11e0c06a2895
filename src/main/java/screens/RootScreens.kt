package screens

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.shared.core.network_certificate_warning.presentation.CertificateWarningFragment
import ru.hh.shared.core.ui.framework.navigation.Screen
import ru.hh.shared.feature.captcha.domain.CaptchaParams
import ru.hh.shared.feature.captcha.presentation.CaptchaFragment

/**
 * The screens the root opens itself: the start screens and what the whole app may need at any
 * moment (a captcha, the certificate warning).
 */
object RootScreens {

    /**
     * The usual start: the home with its tabs.
     */
    object DefaultScreen : Screen {
        override fun createFragment(): Fragment = HomeFacade().api.getNavigation().createFragment()
    }

    /**
     * The start of a new user on a new device: the home, under the onboarding's steps, which the
     * root opens over it (the intentions onboarding, from the sign-in type choice).
     */
    object OnboardingScreen : Screen {
        override fun createFragment(): Fragment = DefaultScreen.createFragment()
    }

    class CaptchaScreen(private val params: CaptchaParams) : Screen {
        override fun createFragment(): Fragment = CaptchaFragment.newInstance(params)
    }

    class CertificateWarningScreen : Screen {
        override fun createFragment(): Fragment = CertificateWarningFragment()
    }
}

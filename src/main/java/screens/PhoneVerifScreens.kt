package screens

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.phone_verification.presentation.PhoneVerifFragment
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The phone verification's screens over the current one: the phone to get the code on, then the
 * code to enter.
 */
sealed class PhoneVerifScreens : Screen2 {

    object EditPhone : PhoneVerifScreens() {
        override fun createFragment(): Fragment = PhoneVerifFragment.newInstance(isEditPhone = true)
    }

    object ConfirmCode : PhoneVerifScreens() {
        override fun createFragment(): Fragment = PhoneVerifFragment.newInstance(isEditPhone = false)
    }
}

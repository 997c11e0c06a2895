package ru.hh.applicant.feature.phone_verification.analytics

import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

/**
 * The phone verification screen's events: a new code asked for.
 */
@InjectConstructor
class PhoneVerifEditPhoneAnalytics : ScreenAnalytics(SCREEN_NAME) {

    fun resendCodeClick() = logElementClick(RESEND_CODE)

    private companion object {
        const val SCREEN_NAME = "phone_verification"
        const val RESEND_CODE = "resend_code"
    }
}

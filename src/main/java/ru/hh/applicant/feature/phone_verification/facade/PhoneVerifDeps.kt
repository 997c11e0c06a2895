package ru.hh.applicant.feature.phone_verification.facade

import app.authcode.PhoneVerifSuccess

/**
 * What the phone verification takes from the app: where a verified phone goes.
 */
interface PhoneVerifDeps {

    fun onPhoneVerified(success: PhoneVerifSuccess)
}

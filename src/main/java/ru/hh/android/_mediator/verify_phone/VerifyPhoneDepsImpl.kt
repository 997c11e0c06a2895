package ru.hh.android._mediator.verify_phone

import app.authcode.PhoneVerifSuccess
import requestcodes.RequestCodeIds
import ru.hh.android.feature.root.RootSmartRouter
import ru.hh.applicant.feature.phone_verification.facade.PhoneVerifDeps
import toothpick.InjectConstructor

/**
 * A verified phone goes back as the phone verification's result, which the resume's contacts
 * observe.
 */
@InjectConstructor
class VerifyPhoneDepsImpl(
    private val rootSmartRouter: RootSmartRouter,
) : PhoneVerifDeps {

    override fun onPhoneVerified(success: PhoneVerifSuccess) {
        rootSmartRouter.sendResult(RequestCodeIds.PHONE_VERIFICATION_REQUEST_CODE, success)
    }
}

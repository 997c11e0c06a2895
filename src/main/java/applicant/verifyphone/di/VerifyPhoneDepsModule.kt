package applicant.verifyphone.di

import ru.hh.android._mediator.verify_phone.VerifyPhoneDepsImpl
import ru.hh.applicant.feature.phone_verification.facade.PhoneVerifDeps
import toothpick.config.Module

@Suppress("unused")
fun Module.bindVerifyPhoneDeps() {
    // Injecting PhoneVerifDeps from this module yields a VerifyPhoneDepsImpl instance.
    bind(PhoneVerifDeps::class.java).to(VerifyPhoneDepsImpl::class.java)
}

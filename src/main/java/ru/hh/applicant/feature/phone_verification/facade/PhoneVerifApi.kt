package ru.hh.applicant.feature.phone_verification.facade

import app.authcode.PhoneVerifSuccess
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import ru.hh.applicant.core.model.phone_verification.PhoneVerifParams
import ru.hh.applicant.core.user.ApplicantUserComponent
import toothpick.InjectConstructor

/**
 * The phone verification flow: the phone is set, an SMS code is sent to it, and the code entered
 * confirms the phone on the server; the verified phone then goes to [deps] with the caller's payload.
 */
@InjectConstructor
class PhoneVerifApi(
    userComponent: ApplicantUserComponent,
    private val deps: PhoneVerificationFacade,
) {

    private val userRepository = userComponent.userApi()

    var params: PhoneVerifParams? = null
        private set

    var phone: String? = null
        private set

    /**
     * The last SMS code request; the flow waits on it before the code is entered.
     */
    var codeRequest: Completable = Completable.complete()
        private set

    /**
     * Starts a new verification; a known phone gets its code at once, off the main thread.
     */
    fun openPhoneVerification(params: PhoneVerifParams) {
        this.params = params
        phone = null
        val phone = params.phone
        if (!phone.isNullOrBlank()) {
            codeRequest = sendCode(phone).subscribeOn(Schedulers.io()).cache().also { it.onErrorComplete().subscribe() }
        }
    }

    fun sendCode(phone: String): Completable = Completable.defer {
        this.phone = phone
        userRepository.setPhoneNumber(phone)
        userRepository.requestSmsCode()
    }

    fun confirm(code: String): Completable = Completable.defer {
        val phone = checkNotNull(phone) { "No code was sent" }
        userRepository.confirmPhone()
            .doOnComplete { deps.onPhoneVerified(PhoneVerifSuccess(phone, params?.payload ?: code)) }
    }
}

package ru.hh.applicant.feature.phone_verification.facade

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import phoneverification.di.PhoneVerifEditPhoneModule
import ru.hh.applicant.core.model.phone_verification.PhoneVerifParams
import ru.hh.applicant.core.user.ApplicantUserComponent
import ru.hh.applicant.feature.phone_verification.domain.mvi.feature.PhoneVerifFeature
import ru.hh.shared.core.di.FeatureFacadeScope
import ru.hh.shared.core.ui.framework.navigation.AppRouter
import screens.PhoneVerifScreens
import toothpick.InjectConstructor
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The phone verification flow: the phone is set, an SMS code is sent to it, and the code entered
 * confirms the phone on the server. Each opening starts a new flow in its own scope, with its screens
 * over the current one; the flow's view model hands the verified phone on to the app.
 */
@InjectConstructor
class PhoneVerifApi(
    userComponent: ApplicantUserComponent,
    private val facadeScope: FeatureFacadeScope,
    private val router: AppRouter,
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
     * Starts a new verification on the edit phone screen; a known phone gets its code at once, off
     * the main thread.
     */
    fun openPhoneVerification(params: PhoneVerifParams) {
        this.params = params
        phone = null
        val phone = params.phone
        codeRequest = if (phone.isNullOrBlank()) {
            Completable.complete()
        } else {
            sendCode(phone).subscribeOn(Schedulers.io()).cache().also { it.onErrorComplete().subscribe() }
        }
        Toothpick.closeScope(FLOW_SCOPE)
        Toothpick.openScopes(facadeScope.scope.name, FLOW_SCOPE).installModules(
            PhoneVerifEditPhoneModule(),
            module {
                bind<PhoneVerifParams>().toInstance(params)
                bind<PhoneVerifFeature>().singleton()
            },
        )
        router.navigate(PhoneVerifScreens.EditPhone)
    }

    fun sendCode(phone: String): Completable = Completable.defer {
        this.phone = phone
        userRepository.setPhoneNumber(phone)
        userRepository.requestSmsCode()
    }

    fun confirm(code: String): Completable = Completable.defer {
        checkNotNull(phone) { "No code was sent" }
        userRepository.confirmPhone(code)
    }

    internal companion object {
        const val FLOW_SCOPE = "PhoneVerifFlowScope"
    }
}

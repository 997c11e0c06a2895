package ru.hh.applicant.feature.phone_verification

import app.authcode.PhoneVerifSuccess
import kotlin.reflect.KClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.model.phone_verification.PhoneVerifParams
import ru.hh.applicant.core.user.ApplicantUserComponent
import ru.hh.applicant.core.user.di.UserComponentDependencies
import ru.hh.applicant.feature.phone_verification.facade.PhoneVerifFacade
import ru.hh.applicant.feature.phone_verification.facade.PhoneVerificationFacade
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import userdeps.ApiProvider
import userdeps.CryptedHhuidHandler

/**
 * The phone verification flow: the phone gets the server's SMS code, and the code entered confirms
 * the phone on the server and hands the verified phone on with the caller's payload.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneVerifFlowTest {

    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
    private val verified = mutableListOf<PhoneVerifSuccess>()

    init {
        server.store.addUser(ServerStore.User(id = "7", login = "user", password = "secret"))
        server.store.signIn("user", "secret")
        val builder = NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
        val apiProvider = object : ApiProvider {
            override fun <T : Any> create(clazz: KClass<T>): T = builder.createApi(clazz)
        }
        val userDeps = fake<UserComponentDependencies>(
            "apiProvider" to apiProvider,
            "cryptedHhuidHandler" to fake<CryptedHhuidHandler>(),
        )
        Toothpick.openScope("AppScope").installModules(module {
            bind<ApplicantUserComponent>().toInstance(ApplicantUserComponent(userDeps))
            bind<PhoneVerificationFacade>().toInstance(object : PhoneVerificationFacade {
                override fun onPhoneVerified(success: PhoneVerifSuccess) {
                    verified += success
                }
            })
        })
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the code the server sent confirms the phone and the caller gets it with its payload`() {
        val api = PhoneVerifFacade().api
        api.openPhoneVerification(PhoneVerifParams(phone = PHONE, payload = PAYLOAD))
        api.codeRequest.blockingAwait()

        api.confirm(checkNotNull(server.store.smsCode(PHONE))).blockingAwait()

        assertTrue(server.store.signedInUser()!!.phoneConfirmed)
        assertEquals(PHONE, server.store.signedInUser()!!.phone)
        assertEquals(listOf(PhoneVerifSuccess(PHONE, PAYLOAD)), verified)
    }

    private companion object {
        const val PHONE = "79001234567"
        const val PAYLOAD = 6439
    }
}

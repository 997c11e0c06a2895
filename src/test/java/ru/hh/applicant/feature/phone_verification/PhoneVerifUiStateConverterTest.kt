/*
 * Checks PhoneVerifUiStateConverter on hand-built feature states, with the converter reading the
 * app's real strings through ResourceSourceImpl over the Robolectric application. One test covers
 * both screens: code input states with time left and with none, then phone input states with a
 * bad-login error and with an unrelated exception.
 */
package ru.hh.applicant.feature.phone_verification

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.core.model_auth_by_code.CodeConfirmationError
import ru.hh.applicant.core.model_auth_by_code.exception.BadLoginException
import ru.hh.applicant.feature.phone_verification.domain.mvi.feature.PhoneVerifFeature.State
import ru.hh.applicant.feature.phone_verification.presentation.model.CodeResendViewType
import ru.hh.applicant.feature.phone_verification.presentation.model.PhoneVerifEditUiState
import ru.hh.applicant.feature.phone_verification.presentation.model.converter.PhoneVerifUiStateConverter
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl

/** The phone verification's screen rules: when a new code may be asked for, and which errors are told. */
@RunWith(RobolectricTestRunner::class)
class PhoneVerifUiStateConverterTest {

    /**
     * Robolectric's application supplies the resources, so the asserted texts are the app's own
     * strings.
     */
    private val converter = PhoneVerifUiStateConverter(ResourceSourceImpl(RuntimeEnvironment.getApplication()))

    @Test
    fun `the resend button shows once the countdown ends, the time left before, and the code's and phone's errors are told`() {
        // The third argument is the seconds left. 75 s shows as "1:15" (one minute, fifteen
        // seconds), and while time is left the view type is the countdown description.
        val waiting = converter.convert(State.CodeInput(PHONE, false, 75, CodeConfirmationError.Expired)) as PhoneVerifEditUiState.CodeInput
        assertEquals(CodeResendViewType.TIME_TO_RESEND_DESCRIPTION, waiting.resendViewType)
        assertEquals("Новый код можно получить через 1:15", waiting.resendText)
        assertEquals("Срок действия кода истёк, запросите новый", waiting.error)

        // At 0 seconds left the resend button replaces the countdown, and a null error shows no
        // error text.
        val done = converter.convert(State.CodeInput(PHONE, false, 0, null)) as PhoneVerifEditUiState.CodeInput
        assertEquals(CodeResendViewType.RESEND_BUTTON, done.resendViewType)
        assertEquals(null, done.error)

        // BadLoginException is told as a wrong phone number.
        assertEquals("Неверный номер телефона", (converter.convert(State.PhoneInput(PHONE, BadLoginException, false, true)) as PhoneVerifEditUiState.PhoneInput).error)
        // An exception of any other type gives no error text on the phone screen.
        assertEquals(null, (converter.convert(State.PhoneInput(PHONE, IllegalStateException(), false, true)) as PhoneVerifEditUiState.PhoneInput).error)
    }

    private companion object {
        const val PHONE = "79001234567"
    }
}

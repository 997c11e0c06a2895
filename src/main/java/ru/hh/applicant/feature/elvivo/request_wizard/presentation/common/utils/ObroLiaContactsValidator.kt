package ru.hh.applicant.feature.elvivo.request_wizard.presentation.common.utils

import android.util.Patterns
import toothpick.InjectConstructor

/**
 * The contacts a service request takes: a phone of 10 to 15 digits, whatever formatting surrounds them (an
 * international number's length), and an email address.
 */
@InjectConstructor
class ObroLiaContactsValidator {

    fun isPhoneValid(phone: String): Boolean =
        phone.all { it.isDigit() || it in PHONE_FORMATTING } && phone.count(Char::isDigit) in PHONE_DIGITS

    fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    private companion object {
        const val PHONE_FORMATTING = "+-() "
        val PHONE_DIGITS = 10..15
    }
}

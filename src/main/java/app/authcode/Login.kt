/*
 * Pairs a login value with its AuthType. The two companion factories fix the type to EMAIL or
 * PHONE, so callers need not pass it.
 */
package app.authcode

import ru.hh.applicant.core.model_auth_by_code.AuthType

data class Login(
    val value: String,
    val type: AuthType
) {
    companion object {
        fun loginWithEmail(value: String) = Login(
            value = value,
            type = AuthType.EMAIL
        )

        fun loginWithPhone(value: String) = Login(
            value = value,
            type = AuthType.PHONE
        )
    }
}

/*
 * Holds the resend wait, the optional delivery type and the expected length of a code.
 */
package app.authcode

import ru.hh.applicant.core.model_auth_by_code.PhoneAuthType

data class CodeInfo(
    val canRequestCodeAgainIn: Int,
    val notificationType: PhoneAuthType?,
    val codeLength: Int
)

/*
 * Carries a verified phone number together with an optional Serializable payload.
 */
package app.authcode

import java.io.Serializable

data class PhoneVerifSuccess(
    val phone: String,
    val payload: Serializable?
)

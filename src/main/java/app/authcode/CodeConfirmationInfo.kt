/*
 * Pairs a login with its code details and its request time in milliseconds.
 */
package app.authcode

data class CodeConfirmationInfo(
    val codeInfo: CodeInfo,
    val login: Login,
    val codeRequestedTimeMillis: Long
)

/*
 * Screen state for auth-code confirmation: texts, resend availability, an optional error, and
 * progress and call flags.
 */
package auth.code.confirm

import uistate.UiState

internal data class AuthCodeConfirmUiState(
  val login: String,
  val subtitle1: String,
  val subtitle2: String,
  val resendCodeText: String,
  val canResendCode: Boolean,
  val errorText: String?,
  val isShowProgress: Boolean,
  val isCodeByCall: Boolean,
) : UiState()

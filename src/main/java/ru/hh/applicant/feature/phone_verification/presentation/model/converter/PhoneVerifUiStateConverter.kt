/*
 * Maps each PhoneVerifFeature state to the matching screen UI state and resolves its text through
 * ResourceSource. The phone-input state gets a nullable login error text. The code-input state
 * gets a hint, resend countdown text, a resend view type and an optional confirmation error text.
 */
package ru.hh.applicant.feature.phone_verification.presentation.model.converter

import strings.PhoneVerifStrings

import javax.inject.Inject

import ru.hh.applicant.core.model_auth_by_code.CodeConfirmationError
import ru.hh.applicant.core.model_auth_by_code.exception.BadLoginException
import ru.hh.applicant.core.model_auth_by_code.exception.EmptyLoginException
import ru.hh.applicant.core.model_auth_by_code.exception.PhoneCountryNotSupportedException
import ru.hh.applicant.feature.phone_verification.domain.mvi.feature.PhoneVerifFeature
import ru.hh.applicant.feature.phone_verification.presentation.model.CodeResendViewType
import ru.hh.applicant.feature.phone_verification.presentation.model.PhoneVerifEditUiState
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.android.formatDuration

internal class PhoneVerifUiStateConverter @Inject constructor(
  private val resourceSource: ResourceSource,
) {

  /**
   * Example: secondsToResend 45 gives TIME_TO_RESEND_DESCRIPTION plus text from formatDuration,
   * which is given both a seconds-only formatter and a minutes-and-seconds formatter. At 0 the
   * view type becomes RESEND_BUTTON.
   */
  fun convert(item: PhoneVerifFeature.State): PhoneVerifEditUiState = when (item) {
    is PhoneVerifFeature.State.PhoneInput -> PhoneVerifEditUiState.PhoneInput(
      item.phone,
      item.error.getLoginErrorText(),
      item.isLoading,
      item.isSubmitEnabled,
    )
    is PhoneVerifFeature.State.CodeInput -> PhoneVerifEditUiState.CodeInput(
      item.phone,
      resourceSource.getString(PhoneVerifStrings.phone_verif_code_hint),
      item.isLoading,
      item.secondsToResend.formatDuration(
        { remainingTime -> resourceSource.getFormattedString(PhoneVerifStrings.phone_verif_resend_code_seconds, remainingTime) },
        { minutes, remainingTime -> resourceSource.getFormattedString(PhoneVerifStrings.phone_verif_resend_code_minutes_seconds, minutes, remainingTime) }
      ),
      if (item.secondsToResend == 0) CodeResendViewType.RESEND_BUTTON else CodeResendViewType.TIME_TO_RESEND_DESCRIPTION,
      item.confirmationError?.getConfirmationErrorText()
    )
  }

  /**
   * The when has no else branch, so it must cover every CodeConfirmationError value; it is only
   * called when confirmationError is non-null.
   */
  private fun CodeConfirmationError.getConfirmationErrorText(): String =
    resourceSource.getString(
      when (this) {
        CodeConfirmationError.Wrong -> PhoneVerifStrings.phone_verif_error_wrong_code
        CodeConfirmationError.Expired -> PhoneVerifStrings.phone_verif_error_code_expired
      }
    )

  /**
   * The error is matched by equality against these three exception values, not by type. Null or
   * any other throwable gives null, which means no error text is shown.
   */
  private fun Throwable?.getLoginErrorText(): String? =
    when (this) {
      EmptyLoginException -> resourceSource.getString(PhoneVerifStrings.phone_verif_error_empty_phone)
      BadLoginException -> resourceSource.getString(PhoneVerifStrings.phone_verif_error_bad_phone)
      PhoneCountryNotSupportedException -> resourceSource.getString(PhoneVerifStrings.phone_verif_error_country_not_supported)
      else -> null
    }
}

/*
 * Sealed set of applicant states for the UI, where some states also carry flags that decide which
 * chat, response or contacts buttons appear.
 */
package app.applicant

import androidx.compose.runtime.Immutable

@Immutable
sealed interface ApplicantStatus {

  data object Archived : ApplicantStatus

  data class ApplicantResponded(val showChatButton: Boolean) : ApplicantStatus

  data class Invited(val showChatButton: Boolean) : ApplicantStatus

  data object Rejected : ApplicantStatus

  data class NoSpecificStatus(
    val showResponseButton: Boolean,
    val showContactsButton: Boolean,
  ) : ApplicantStatus
}

/*
 * Immutable, serializable set of options describing how an auth flow is started. Every property
 * has a default, so callers name only what differs, and EMPTY is the all-defaults instance. Java
 * serialization of an instance succeeds only if a non-null startAuthFlowScreenHhtmContext is
 * itself serializable.
 */
package ru.hh.applicant.feature.auth.core.domain.model

import java.io.Serializable
import ru.hh.applicant.core.model.hhtm.HhtmContext

data class AuthRequestParams(
  val requestCode: Int = 0,
  val requestFormName: String = "",
  val fromPush: Boolean = false,
  val fromOnboarding: Boolean = false,
  val isRegistrationFlow: Boolean = false,
  val isHiddenRegistrationButton: Boolean = false,
  val login: String = "",
  val startFrom: AuthStartFrom = AuthStartFrom.AuthorizationTypeBottomSheet,
  val isFullScreenMode: Boolean = false,
  val startAuthFlowScreenHhtmContext: HhtmContext? = null,
  val openResumeBuilderAfterAuthIfNoResumes: Boolean = false,
  val openResumeBuilderAfterAuth: Boolean = false,
  val autoLogin: Boolean = false,
  val context: String = "",
) : Serializable {

  companion object {
    /**
     * Fixed version number, so serialized copies stay readable until it is changed.
     */
    private const val serialVersionUID = 1L
    /**
     * Holds startFrom AuthorizationTypeBottomSheet, null HhtmContext, zeros, false and empty
     * strings.
     */
    val EMPTY = AuthRequestParams()
  }
}

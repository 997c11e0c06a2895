/*
 * Closed set of entry points an auth flow can start from, carried by AuthRequestParams as
 * startFrom. Each subtype is serializable so that class stays serializable. Only
 * OnboardingAuthorizationType holds data.
 */
package ru.hh.applicant.feature.auth.core.domain.model

import java.io.Serializable

sealed class AuthStartFrom : Serializable {

  companion object {
    private const val serialVersionUID = 1L
  }

  data object AuthorizationTypeBottomSheet : AuthStartFrom() {
    private const val serialVersionUID = 1L
  }

  /**
   * A class body can't hold a const val, so the version number sits in a private companion object
   * instead.
   */
  data class OnboardingAuthorizationType(val isExpanded: Boolean) : AuthStartFrom() {

    private companion object {
      const val serialVersionUID = 1L
    }
  }

  data object AuthByEmail : AuthStartFrom() {
    private const val serialVersionUID = 1L
  }

  data object AuthByPhone : AuthStartFrom() {
    private const val serialVersionUID = 1L
  }

  data object Web : AuthStartFrom() {
    private const val serialVersionUID = 1L
  }
}

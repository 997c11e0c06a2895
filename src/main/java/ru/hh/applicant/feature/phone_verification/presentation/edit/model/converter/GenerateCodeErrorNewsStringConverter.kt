/*
 * Turns a code-generation failure into a localized message: the too-early-request and no-internet
 * exceptions each get their own string, and any other throwable falls back to the generic
 * unknown-error string.
 */
package ru.hh.applicant.feature.phone_verification.presentation.edit.model.converter

import strings.CommonStrings

import strings.PhoneVerifStrings

import javax.inject.Inject

import ru.hh.applicant.core.model_auth_by_code.exception.TooEarlyRequestCodeException
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

internal class GenerateCodeErrorNewsStringConverter @Inject constructor(
  private val resourceSource: ResourceSource,
) {

  fun toErrorMessage(error: Throwable): String {
    val errorMessage = when (error) {
      is TooEarlyRequestCodeException -> PhoneVerifStrings.phone_verif_error_too_early_request
      is NoInternetConnectionException -> CommonStrings.error_no_internet_connection
      else -> CommonStrings.error_unknown
    }

    // The matching is done on resource ids, and ResourceSource resolves the chosen id only once,
    // here.
    return resourceSource.getString(errorMessage)
  }
}

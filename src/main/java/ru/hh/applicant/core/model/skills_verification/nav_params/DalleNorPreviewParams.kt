/*
 * Serializable holder that pairs a VerificationMethod with an optional resumeId, so
 * VerificationMethod must also be serializable.
 */
package ru.hh.applicant.core.model.skills_verification.nav_params

import java.io.Serializable
import ru.hh.applicant.core.model.skills_verification.VerificationMethod

data class DalleNorPreviewParams(val method: VerificationMethod, val resumeId: String?) : Serializable {
  private companion object {
    private const val serialVersionUID = 1L
  }
}

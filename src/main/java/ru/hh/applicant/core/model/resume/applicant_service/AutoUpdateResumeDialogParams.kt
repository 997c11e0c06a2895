/*
 * Serializable parameters that carry only a resume id, which may be null.
 */
package ru.hh.applicant.core.model.resume.applicant_service

import java.io.Serializable

data class AutoUpdateResumeDialogParams(val resumeId: String?) : Serializable {

  companion object {
    /**
     * A fixed serialVersionUID keeps serialized forms compatible while the class changes in
     * compatible ways.
     */
    private const val serialVersionUID = 1L
  }
}

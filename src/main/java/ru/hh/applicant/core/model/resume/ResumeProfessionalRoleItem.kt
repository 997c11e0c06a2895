/*
 * Holds one professional role picked for a resume; it is Java-serializable with a fixed
 * serialVersionUID.
 */
package ru.hh.applicant.core.model.resume

import java.io.Serializable

/**
 * A professional role chosen for a resume.
 */
data class ResumeProfessionalRoleItem(
  val id: String,
  val name: String,
  val acceptIncompleteResumes: Boolean
) : Serializable {
  companion object {
    private const val serialVersionUID = 1L

    /**
     * A placeholder role with blank id and name that does not accept incomplete resumes.
     */
    fun empty() = ResumeProfessionalRoleItem(id = "", name = "", acceptIncompleteResumes = false)
  }
}

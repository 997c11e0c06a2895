/*
 * Experience section of a resume: total experience in months, an optional has-experience flag and
 * the list of entries.
 */
package ru.hh.applicant.core.model.resume.experience

import java.io.Serializable

data class ResumeExperience(
  val totalExperienceInMonth: Int,
  val hasExperience: Boolean? = null,
  val experienceList: List<ExperienceItem>
) : Serializable {

  companion object ResumeEmptyProvider {
    private const val serialVersionUID = 1L

    /**
     * Zero months, a null flag that leaves has-experience unset, and no entries.
     */
    val empty = ResumeExperience(
      totalExperienceInMonth = 0,
      hasExperience = null,
      experienceList = emptyList()
    )
  }
}

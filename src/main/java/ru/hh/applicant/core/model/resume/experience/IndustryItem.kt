/*
 * Serializable pair of an industry's id and name, as listed in ExperienceItem.industryList.
 */
package ru.hh.applicant.core.model.resume.experience

import java.io.Serializable

data class IndustryItem(
  val id: String,
  val name: String
) : Serializable {
  companion object IndustryItemDefaults {
    private const val serialVersionUID = 1L
  }
}

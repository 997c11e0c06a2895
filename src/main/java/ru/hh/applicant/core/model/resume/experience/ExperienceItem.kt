/*
 * Serializable work-experience entry of a resume: optional start and end dates, company and
 * position details, a region and industries, and an until-now flag; its companion provides the
 * blank entry.
 */
package ru.hh.applicant.core.model.resume.experience

import java.io.Serializable
import java.util.Date
import ru.hh.shared.core.model.area.Area

data class ExperienceItem(
  val start: Date? = null,
  val end: Date? = null,
  val company: String,
  val position: String,
  val description: String,
  val companyUrl: String,
  val companyId: String,
  val area: Area?,
  val industryList: List<IndustryItem>,
  val isUntilNow: Boolean,
) : Serializable {

  companion object ExperienceEmptyProvider {
    private const val serialVersionUID = 1L

    /**
     * Start, end and area are null, there are no industries, and isUntilNow starts as true.
     */
    val empty = ExperienceItem(
      company = "",
      position = "",
      description = "",
      companyUrl = "",
      companyId = "",
      area = null,
      industryList = emptyList(),
      isUntilNow = true,
    )

    val NEW: ExperienceItem get() = empty
  }
}

/*
 * Groups an employer's id, name and logos with one vacancy id and resume id.
 */
package gartatra

import ru.hh.shared.core.model.employer.LogoUrls

data class SortedEmployer(
  val employerId: String,
  val logoUrls: LogoUrls,
  val employerName: String,
  val vacancyName: String,
  val vacancyId: String,
  val resumeId: String
)

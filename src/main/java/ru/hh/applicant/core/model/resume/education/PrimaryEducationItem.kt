/*
 * Primary education entry of a resume: name, organization and result, each with an id string, plus
 * a year.
 */
package ru.hh.applicant.core.model.resume.education

data class PrimaryEducationItem(
  override val id: Int,
  override val name: String,
  val nameId: String,
  val organization: String,
  val organizationId: String,
  val result: String,
  val resultId: String,
  override val year: Int
) : EducationItem(id, name, year) {

  companion object PrimaryEmptyProvider {
    private const val serialVersionUID = 1L

    /**
     * Blank placeholder with id -1, also returned by NEW; isNotEmpty is false only for items equal
     * to it in every field.
     */
    val empty: PrimaryEducationItem = PrimaryEducationItem(
      id = -1,
      name = "",
      nameId = "",
      organization = "",
      organizationId = "",
      result = "",
      resultId = "",
      year = 0
    )

    val NEW: PrimaryEducationItem get() = empty
  }
}

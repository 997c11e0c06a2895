/*
 * Plain result item pairing an id and position text with professional roles.
 */
package app.subposition

import ru.hh.applicant.core.model.resume.ResumeProfessionalRoleItem

data class SubpositionSelectResultItem(
    val id: String,
    val position: String,
    val professionalRoles: List<ResumeProfessionalRoleItem>
)

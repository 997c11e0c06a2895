/*
 * Position name paired with its professional role items.
 */
package app.position.profile

import ru.hh.applicant.core.model.resume.ResumeProfessionalRoleItem

data class PositionAndProfessionalRoles(
    val name: String,
    val professionalRoles: List<ResumeProfessionalRoleItem>
) {
    /**
     * Prints the shorter label PositionAndProfRoles instead of the class name.
     */
    override fun toString(): String =
        "PositionAndProfRoles(name=$name, professionalRoles=$professionalRoles)"
}

/*
 * Chip item built from a resume professional role, taking its id and title from the role's id and
 * name.
 */
package app.resume.items

import items.ChipItem
import ru.hh.applicant.core.model.resume.ResumeProfessionalRoleItem

internal class ProfessionalRoleChipItem(private val professionalRoleItem: ResumeProfessionalRoleItem) :
  ChipItem(
    id = professionalRoleItem.id,
    title = professionalRoleItem.name
  ) {

  /**
   * Equality and hashCode rest only on the wrapped role, so chips built from equal roles are equal
   * whatever ChipItem's own fields hold.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfessionalRoleChipItem) return false

    if (professionalRoleItem != other.professionalRoleItem) return false

    return true
  }

  override fun hashCode(): Int {
    return professionalRoleItem.hashCode()
  }

  override fun toString(): String {
    return "ProfessionalRoleChipDisplayableItem(professionalRoleItem=$professionalRoleItem)"
  }
}

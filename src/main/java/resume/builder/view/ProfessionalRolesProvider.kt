/*
 * Pairs a getter for the current position title with an asynchronous loader of role items for a
 * title.
 */
package resume.builder.view

import io.reactivex.Single
import ru.hh.applicant.core.model.resume.ResumeProfessionalRoleItem

interface ProfessionalRolesProvider {
  fun getCurrentPositionTitle(): String

  fun loadProfessionalRoles(positionTitle: String): Single<List<ResumeProfessionalRoleItem>>
}

/*
 * Extension functions that turn suggestion and selection results into position and role models,
 * and read the forbidden titles out of resume conditions.
 */
package resume.mapping

import app.complaint.PositionSuggestItem
import app.position.profile.PositionAndProfessionalRoles
import app.position.search.PositionItem
import app.subposition.SubpositionSelectResultItem
import ru.hh.applicant.core.model.resume.ResumeProfessionalRoleItem
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.suggest_params.ForbiddenPosition
import ru.hh.shared.core.model.conditions.FieldConditions
import suggest.ForbiddenPositionDefaults

/**
 * Each notIn value of the title conditions becomes a forbidden position with the default count; if
 * there is no title entry or its notIn is null, the result is an empty list.
 */
fun ResumeConditions.toForbiddenPositions(): List<ForbiddenPosition> =
    (conditions["title"] as FieldConditions?)?.notIn?.map { notIn ->
        ForbiddenPosition(notIn, ForbiddenPositionDefaults.DEFAULT_COUNT)
    }.orEmpty()

/**
 * The suggestion has only role ids, so each role is an empty item with just its id set.
 */
fun PositionSuggestItem.toRoleSelection(): PositionAndProfessionalRoles =
    PositionAndProfessionalRoles(
        name = name,
        professionalRoles = professionalRoles.map { roleId ->
            ResumeProfessionalRoleItem
                .empty()
                .copy(id = roleId)
        }
    )

/**
 * Uses position as the name and copies the id, name and acceptIncompleteResumes of every role.
 */
fun SubpositionSelectResultItem.copyRoleSelection(): PositionAndProfessionalRoles =
    PositionAndProfessionalRoles(
        name = position,
        professionalRoles = professionalRoles.map { role ->
            ResumeProfessionalRoleItem(
                id = role.id,
                name = role.name,
                acceptIncompleteResumes = role.acceptIncompleteResumes
            )
        }
    )

/**
 * The caller supplies the id, and the item is always created with canRemove false.
 */
fun PositionSuggestItem.toRoleSelectionItem(id: Int): PositionItem = PositionItem(id = id, name = name, canRemove = false)

/*
 * A contract that turns resume errors into the field conditions a step must handle.
 */
package app.resume.validation

import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors
import ru.hh.shared.core.conditions.FieldCondition

interface ResumeFieldsCheck {
    fun check(errors: FullResumeInfoErrors): List<FieldCondition>
}

/*
 * Turns a field condition from key-skill validation into one error message string for the edit
 * screen. An empty skill set and an indexed item error each get their own text from the skills
 * resources. Every other condition goes to the shared default converter.
 */
package ru.hh.applicant.feature.resume.key_skills.presentation.edit_key_skills.converter

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.shared.core.conditions.EmptySkillsError
import ru.hh.shared.core.conditions.FieldCondition
import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import ru.hh.shared.core.conditions.IndexedFieldError
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import skillsres.FormatStringIds
import skillsres.StringIds
import toothpick.InjectConstructor

@StabilityInferred(parameters = 0)
@InjectConstructor
class KeySkillsErrorConverter(
    private val resourceSource: ResourceSource,
    private val fieldErrorDefaultUiConverter: FieldErrorDefaultUiConverter,
) {

    /**
     * The two specific types are checked before the fallback, and null also reaches the else
     * branch. For an IndexedFieldError with index 2, the too-long-name format string is filled
     * with 2.
     */
    fun convertError(skillsSetError: FieldCondition?): String? {
        return when (skillsSetError) {
            is EmptySkillsError -> resourceSource.getString(StringIds.empty_skill_set_error)
            is IndexedFieldError -> resourceSource.getString(FormatStringIds.too_long_name_of_skill_item, skillsSetError.index)
            else -> fieldErrorDefaultUiConverter.convert(skillsSetError)
        }
    }
}

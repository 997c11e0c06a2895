/*
 * Builds the subtitle above the key-skills list from the current skill count and the maximum
 * skill-set size, which it reads from ResumeConditions on each call.
 */
package ru.hh.applicant.feature.resume.key_skills.presentation.edit_key_skills.converter

import androidx.compose.runtime.internal.StabilityInferred
import aldalix.skillSetMaxCount
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import skillsres.FormatStringIds
import skillsres.StringIds
import toothpick.InjectConstructor

@StabilityInferred(parameters = 0)
@InjectConstructor
class KeySkillsSubtitleConverter(
    private val resourceSource: ResourceSource,
    private var resumeConditions: ResumeConditions
) {

    fun buildSubtitle(currentKeySkillsSize: Int): String {
        // With zero skills, the quantity string is chosen by the maximum count. Otherwise the
        // current count is passed twice and then the maximum, so 4 skills out of 30 gives the
        // arguments 4, 4 and 30.
        return if (currentKeySkillsSize == 0) {
            resourceSource.getQuantityString(
                StringIds.min_skills_number,
                resumeConditions.skillSetMaxCount()
            )
        } else {
            resourceSource.getString(
                FormatStringIds.skills_number,
                currentKeySkillsSize,
                currentKeySkillsSize,
                resumeConditions.skillSetMaxCount()
            )
        }
    }
}

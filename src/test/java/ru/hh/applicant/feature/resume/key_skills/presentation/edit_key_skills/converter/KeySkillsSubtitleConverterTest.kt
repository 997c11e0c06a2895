/*
 * Checks, under Robolectric with the app's real string resources, the subtitle
 * KeySkillsSubtitleConverter builds from a skill count and the resume's conditions: the count
 * shown against the "skill_set" maxCount, a limit of 30 when the conditions hold no such entry,
 * and a prompt text instead of a count when there are no skills.
 */
package ru.hh.applicant.feature.resume.key_skills.presentation.edit_key_skills.converter

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.shared.core.model.conditions.FieldConditions
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl

@RunWith(RobolectricTestRunner::class)
class KeySkillsSubtitleConverterTest {

    private val resources = ResourceSourceImpl(RuntimeEnvironment.getApplication())

    @Test
    fun `subtitle counts the skills against the resume's skill set limit, 30 when the conditions give none`() {
        // These conditions cap the skill_set field at 20, so three skills are expected to read
        // "Навыков: 3 из 20".
        val limited = ResumeConditions(mapOf("skill_set" to FieldConditions(required = false, maxCount = 20)))

        assertEquals("Навыков: 3 из 20", KeySkillsSubtitleConverter(resources, limited).buildSubtitle(3))
        // ResumeConditions.empty has no skill_set entry, so the expected limit is 30.
        assertEquals("Навыков: 5 из 30", KeySkillsSubtitleConverter(resources, ResumeConditions.empty).buildSubtitle(5))
        // With zero skills the prompt text is expected even though a limit of 20 is set.
        assertEquals("Добавьте ключевые навыки", KeySkillsSubtitleConverter(resources, limited).buildSubtitle(0))
    }
}

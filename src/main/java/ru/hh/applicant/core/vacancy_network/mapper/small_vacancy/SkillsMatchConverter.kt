/*
 * Reads the skills match percentage from the API; with no percentage there is no match info, and
 * callers get null.
 */
package ru.hh.applicant.core.vacancy_network.mapper.small_vacancy

import ru.hh.applicant.core.model.skills_match.SkillsMatchInfo
import ru.hh.applicant.core.vacancy_network.network.small_vacancy.SkillsMatchInfoNetwork
import toothpick.InjectConstructor

@InjectConstructor
class SkillsMatchConverter {
    /**
     * For example, a match_percentage of 75 gives SkillsMatchInfo(75), and a missing one gives
     * null.
     */
    fun convert(item: SkillsMatchInfoNetwork): SkillsMatchInfo? = item.matchPercentage?.let(::SkillsMatchInfo)
}

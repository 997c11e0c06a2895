/*
 * Turns a vacancy's key skills into a single skills cell, or into no cell when the vacancy lists
 * no skills. Skills are split against the last resume's skill set into matched and gap lists, and
 * the match share picks the view: the full list with a percentage, a matched-versus-gap view, or a
 * plain list. Two experiment flags gate the first two views. Those two cells carry analytics
 * calls, with the resume id, percentage and resume count, as their on-shown action.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.ui

import app.working.conditions.KeySkillsUiState
import app.postback.withPostbackFlag
import cells.base.BaseCell
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics
import ru.hh.shared.core.ui.cells_framework.plugin.recycler_view_shown_plugin.withOnShown
import ru.hh.shared.core.vacancy.cell.skills.VacancySkillsCell
import ru.hh.shared.core.vacancy.view.mapper.VacancyKeySkillsTagModelConverter
import toothpick.InjectConstructor
import experiments.SkillsMatchNorleTec1Experiment
import experiments.SkillsMatchNorleTec2Experiment
import ru.hh.applicant.core.model.vacancy.FullVacancy as Vacancy

@InjectConstructor
class VacancySkillsCellsConverter(
    private val vacancyKeySkillsConverter: VacancyKeySkillsTagModelConverter,
    private val norleTecAnalytics: NorleTecAnalytics,
) {
    /**
     * Lazy, so each flag is read at most once per instance and only when the condition check
     * reaches it; a null resume short-circuits before either flag is read.
     */
    private val skillsMatchNorleTec1Experiment by lazy { SkillsMatchNorleTec1Experiment().withPostbackFlag() }
    private val skillsMatchNorleTec2Experiment by lazy { SkillsMatchNorleTec2Experiment().withPostbackFlag() }
    fun createCell(
        vacancy: Vacancy,
        lastResumeInfo: FullResumeInfo?,
        resumesCount: Int
    ): BaseCell? {
        return when {
            // Returning early on an empty list also keeps the division below from dividing by
            // zero.
            vacancy.keySkills().isEmpty() -> null
            else -> {
                val (matchingSkills, gapSkills) = splitMatchingSkills(vacancy, lastResumeInfo)
                // The percentage is truncated by integer division: 2 matched of 3 gives 200 / 3 =
                // 66, and 1 of 3 gives 33.
                val skillsMatchPercentage = (100 * matchingSkills.size).div(vacancy.keySkills().size)
                when {
                    // With a resume, a high match (for example 3 of 5 skills at 60%, on a resume
                    // with at least three skills) and the first experiment on, the whole list is
                    // shown with its percentage.
                    lastResumeInfo != null
                            && isSkillsMatchHigh(lastResumeInfo, vacancy.keySkills(), skillsMatchPercentage)
                            && isSkillsMatchNorleTec1Enabled() -> {
                        toCellWithSendOnSkillMatchAnalytics(
                            keySkillsUiState = KeySkillsUiState(
                                keySkills = vacancyKeySkillsConverter.convert(vacancy.keySkills()),
                                percentage = skillsMatchPercentage
                            ),
                            resumeId = lastResumeInfo.id,
                            skillsMatchPercentage = skillsMatchPercentage,
                            resumesCount = resumesCount
                        )
                    }

                    // Any overlap at all reaches this branch, but the percentage is passed to the
                    // UI only when the match is also high; for example, 1 of 4 skills matching
                    // (25%) shows the matched and gap lists with no percentage.
                    lastResumeInfo != null
                            && matchingSkills.isNotEmpty()
                            && isSkillsMatchNorleTec2Enabled() -> {
                        val isSkillsMatchHigh = isSkillsMatchHigh(lastResumeInfo, vacancy.keySkills(), skillsMatchPercentage)
                        toCellWithSendOnMatchAndOnGapSkillsAnalytics(
                            keySkillsUiState = KeySkillsUiState(
                                matchedSkills = vacancyKeySkillsConverter.convert(matchingSkills),
                                gapSkills = vacancyKeySkillsConverter.convert(gapSkills),
                                percentage = if (isSkillsMatchHigh) skillsMatchPercentage else null,
                            ),
                            canShowSkillMatch = isSkillsMatchHigh,
                            resumeId = lastResumeInfo.id,
                            skillsMatchPercentage = skillsMatchPercentage,
                            resumesCount = resumesCount,
                            skillsMatchCount = matchingSkills.size
                        )
                    }

                    // This fallback also covers a missing resume: a plain skill list with no
                    // percentage and no analytics.
                    vacancy.keySkills().isNotEmpty() -> {
                        toSkillsCell(
                            keySkillsUiState = KeySkillsUiState(
                                keySkills = vacancyKeySkillsConverter.convert(vacancy.keySkills())
                            )
                        )
                    }

                    else -> null
                }
            }
        }
    }
    // The match is shown only from 60% and with at least three skills on both the vacancy and the resume.
    private fun isSkillsMatchHigh(
        lastResumeInfo: FullResumeInfo,
        keySkills: List<String>,
        skillsMatchPercentage: Int
    ): Boolean = skillsMatchPercentage >= 60 && keySkills.size >= 3 && lastResumeInfo.skillSet.size >= 3
    /**
     * Walks the vacancy skills in order, putting each into the matched list when the resume has
     * the same name ignoring case and into the gap list otherwise. A null resume makes every skill
     * a gap, and a duplicated vacancy skill is counted each time it appears.
     */
    private fun splitMatchingSkills(
        vacancy: Vacancy,
        lastResumeInfo: FullResumeInfo?
    ): Pair<List<String>, List<String>> {
        val matchSkillsList = mutableListOf<String>()
        val gapSkillsList = mutableListOf<String>()
        vacancy.keySkills().forEach { tag ->
            val isMatchTag = lastResumeInfo?.skillSet.orEmpty().any { tag.equals(it, ignoreCase = true) }
            if (isMatchTag) matchSkillsList.add(tag) else gapSkillsList.add(tag)
        }
        return matchSkillsList to gapSkillsList
    }
    private fun isSkillsMatchNorleTec1Enabled(): Boolean = skillsMatchNorleTec1Experiment
    private fun isSkillsMatchNorleTec2Enabled(): Boolean = skillsMatchNorleTec2Experiment
    private fun toSkillsCell(keySkillsUiState: KeySkillsUiState): BaseCell {
        return VacancySkillsCell(keySkillsUiState)
    }
    /**
     * The logging is passed to the cell as its on-shown action rather than run here.
     */
    private fun toCellWithSendOnSkillMatchAnalytics(
        keySkillsUiState: KeySkillsUiState,
        resumeId: String,
        skillsMatchPercentage: Int,
        resumesCount: Int,
    ): BaseCell = VacancySkillsCell(keySkillsUiState).withOnShown {
        norleTecAnalytics.logVacancySkillsMatch(
            resumeId = resumeId,
            skillsMatchPercentage = skillsMatchPercentage,
            resumesCount = resumesCount
        )
    }
    private fun toCellWithSendOnMatchAndOnGapSkillsAnalytics(
        keySkillsUiState: KeySkillsUiState,
        canShowSkillMatch: Boolean,
        resumeId: String,
        skillsMatchPercentage: Int,
        resumesCount: Int,
        skillsMatchCount: Int
    ): BaseCell = VacancySkillsCell(keySkillsUiState).withOnShown {
        // The match event is sent only when the percentage was shown; the skills event with the
        // matched count is sent on every run of the hook.
        if (canShowSkillMatch) {
            norleTecAnalytics.logVacancySkillsMatch(
                resumeId = resumeId,
                skillsMatchPercentage = skillsMatchPercentage,
                resumesCount = resumesCount
            )
        }
        norleTecAnalytics.logVacancySkills(
            resumeId = resumeId,
            skillsMatchPercentage = skillsMatchPercentage,
            skillsMatchCount = skillsMatchCount,
            resumesCount = resumesCount
        )
    }
}

/**
 * Null key skills become an empty list, and only the names are kept, so matching compares names
 * alone.
 */
private fun Vacancy.keySkills(): List<String> = keySkills.orEmpty().map { it.name }

/*
 * Maps the key-skills screen's resource wrapper into the UI state the screen renders, choosing
 * between empty, error and content states. Content combines a subtitle from
 * KeySkillsSubtitleConverter, the resume's skill group, an optional group of verified skill
 * suggestions, two flags, a moderation banner and an error text from KeySkillsErrorConverter. The
 * maximum count from ResumeConditions gates every add action. KeySkillsParams chooses wizard
 * grouping and supplies moderation notes, which override the state's banner. The injected
 * FullResumeInfo is used only to count skills while nothing has loaded.
 */
package ru.hh.applicant.feature.resume.key_skills.presentation.edit_key_skills.converter

import androidx.compose.runtime.internal.StabilityInferred
import designres.ErrorStringRes
import designres.ThemeDrawables
import resource.Resource
import resumeconditions.skillSetMaxCount
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.feature.resume.key_skills.domain.edit_key_skills.model.KeySkillsParams
import ru.hh.applicant.feature.resume.key_skills.domain.edit_key_skills.mvi.KeySkillsAggregator.KeySkillsScreenState
import ru.hh.applicant.feature.resume.key_skills.presentation.common.ext.toSkillItem
import ru.hh.shared.core.network.network_source.exception.NetworkException
import ru.hh.shared.core.ui.design_system.organisms.banner.Banner
import ru.hh.shared.core.ui.design_system.resources.ResString
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import skillsres.StringIds
import skillsui.KeySkillsUiState
import skillsui.SkillGroupUi
import toothpick.InjectConstructor
import verification.rankOf
import resume.wizard.StepMapper
import resume.wizard.matchAndSortSkills
import resume.wizard.matchSkills

@StabilityInferred(parameters = 0)
@InjectConstructor
class KeySkillsUiConverter(
    private val keySkillsErrorConverter: KeySkillsErrorConverter,
    private var resumeConditions: ResumeConditions,
    private val resourceSource: ResourceSource,
    private val fullResumeInfo: FullResumeInfo,
    private val keySkillsParams: KeySkillsParams,
    private val keySkillsSubtitleConverter: KeySkillsSubtitleConverter
) {

    /**
     * A NetworkException gets the no-internet picture and texts. Any other throwable, whatever its
     * type, gets the generic error picture and texts.
     */
    private fun createErrorState(throwable: Throwable) = when (throwable) {
        is NetworkException -> KeySkillsUiState.Error(
            ThemeDrawables.ic_nointernet_error_128,
            resourceSource.getString(ErrorStringRes.no_network_connection),
            resourceSource.getString(ErrorStringRes.check_network_connection)
        )
        else -> KeySkillsUiState.Error(
            ThemeDrawables.ic_exception_error_128,
            resourceSource.getString(ErrorStringRes.unknow_error_title),
            resourceSource.getString(ErrorStringRes.unknow_error)
        )
    }

    /**
     * Counts skills from the injected resume, because this state has no screen data to count from.
     */
    private fun createEmptyState() = KeySkillsUiState.Empty(
        keySkillsSubtitleConverter.buildSubtitle(fullResumeInfo.skillSet.size)
    )

    /**
     * Adding is offered only when the verified state allows it and the skill count is below the
     * maximum. With a maximum of 30, 29 skills gives true and 30 gives false. A missing verified
     * state makes both verified flags false.
     */
    private fun createContentState(keySkillsState: KeySkillsScreenState): KeySkillsUiState.Content {
        return KeySkillsUiState.Content(
            keySkillsSubtitleConverter.buildSubtitle(keySkillsState.skills.size),
            buildGroups(keySkillsState),
            buildVerifiedGroup(keySkillsState),
            keySkillsState.verifiedState?.isVerifiedEnabled ?: false,
            (keySkillsState.verifiedState?.isAddAvailable ?: false) && keySkillsState.skills.size < resumeConditions.skillSetMaxCount,
            buildModerationBanner(keySkillsState),
            keySkillsErrorConverter.convertError(keySkillsState.errors)
        )
    }

    private fun buildGroups(
        keySkillsState: KeySkillsScreenState
    ): List<SkillGroupUi> {
        // Each path yields a single group holding the resume's skills.
        return if (keySkillsParams.fromWizard) buildWizardGroups(keySkillsState) else buildDefaultGroups(keySkillsState)
    }

    private fun buildDefaultGroups(
        keySkillsState: KeySkillsScreenState
    ): List<SkillGroupUi> {
        val groupTitle = resourceSource.getString(StringIds.my_skills)
        // The title is null when the resume has no skills.
        val title = groupTitle.takeIf { keySkillsState.skills.isNotEmpty() }
        return listOf(buildSkillGroup(title, keySkillsState))
    }

    private fun buildWizardGroups(
        keySkillsState: KeySkillsScreenState
    ): List<SkillGroupUi> {
        return buildList {
            val groupTitle = resourceSource.getString(StringIds.my_skills)
            val title = groupTitle.takeIf { keySkillsState.skills.isNotEmpty() }
            add(buildSkillGroup(title, keySkillsState))
        }
    }

    private fun buildVerifiedGroup(keySkillsState: KeySkillsScreenState): SkillGroupUi? {
        // If there is no verified state or no suggestion list, no verified group is built.
        val verifiedState = keySkillsState.verifiedState ?: return null
        val skills = verifiedState.skills ?: return null

        // A prefiltered list is cut to the window first and then matched, keeping its source
        // order. Otherwise the whole list is matched and sorted, and the window is cut from the
        // sorted result. In both cases from and to must satisfy 0 ≤ from ≤ to ≤ size, or subList
        // throws.
        val matchedSkills = if (verifiedState.isPrefiltered) {
            skills.subList(verifiedState.from, verifiedState.to)
                .matchSkills(keySkillsState.verifiedSkills, keySkillsState.chosenSkills)
        } else {
            skills.matchAndSortSkills(keySkillsState.verifiedSkills, keySkillsState.chosenSkills)
                .subList(verifiedState.from, verifiedState.to)
        }
        // Each matched triple supplies the skill, its level as the rank, and the verified flag.
        // Suggestions are marked as not added to the resume, and their add button is hidden once
        // the resume holds the maximum count.
        return SkillGroupUi(
            id = -3,
            skillItems = matchedSkills.map { (skill, level, verified) ->
                skill.toSkillItem(
                    isAddedToResume = false,
                    isAddButtonVisible = keySkillsState.skills.size < resumeConditions.skillSetMaxCount,
                    isBuiltInModerationSkill = verified,
                    rank = level
                )
            }
        )
    }

    private fun buildModerationBanner(keySkillsState: KeySkillsScreenState): Banner.Message? {
        // Moderation notes from the params take precedence over the state's showBanner flag. If
        // neither applies, no banner is built.
        return if (keySkillsParams.moderationNotes != null) {
            StepMapper.map(keySkillsParams.moderationNotes)

        } else if (keySkillsState.showBanner) {
            Banner.Message.BannerText(ResString.Resource(StringIds.moderation_banner))

        } else null
    }

    private fun buildSkillGroup(
        groupName: String?,
        keySkillsState: KeySkillsScreenState
    ): SkillGroupUi {
        // Skills are listed in reverse, so the last skill in the state appears first. Names are
        // matched exactly, and find keeps the first entry if a name repeats.
        val skillsItems = keySkillsState.skills.reversed().map { skill ->
            val builtInModerationSkill = keySkillsState.verifiedSkills.find { skill == it.name }
            val verifiedSkillItem = keySkillsState.chosenSkills.find { skill == it.name }
            val isBuiltInModerationSkill = builtInModerationSkill != null
            // A level the user chose takes precedence, even when the skill is also verified.
            // Otherwise the verified entry's rankOf is used, and if there is neither, the rank
            // stays null.
            val rank = verifiedSkillItem?.chosenLevel?.rank ?: builtInModerationSkill?.rankOf()

            skill.toSkillItem(
                isAddedToResume = true,
                isAddButtonVisible = true,
                isBuiltInModerationSkill = isBuiltInModerationSkill,
                rank = rank
            )
        }
        return SkillGroupUi(-1, skillsItems, groupName)
    }

    /**
     * Empty and Loading both map to the empty state. Failure passes its exception on, and Success
     * builds the content state from its data.
     */
    fun mapToUiState(
        keySkillsState: Resource<KeySkillsScreenState>
    ): KeySkillsUiState = when (keySkillsState) {
        is Resource.Empty,
        is Resource.Loading -> createEmptyState()
        is Resource.Failure -> createErrorState(keySkillsState.exception)
        is Resource.Success -> createContentState(keySkillsState.data)
    }

    private companion object
}

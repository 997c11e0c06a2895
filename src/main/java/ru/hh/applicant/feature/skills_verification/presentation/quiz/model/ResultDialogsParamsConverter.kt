/*
 * Maps a quiz feature state to the result screen's model. The output is an Error state with only a
 * close button when there is no result or skill, and otherwise a Content state for success or
 * failure. Both branches share the icon rule, the skill row and the button choice. They differ in
 * subtitle wording and description fallback, and only failure adds a score line and a footnote.
 * Texts stay as TextRes, except rank names, which resourceSource resolves to strings right away.
 * The app theme is read during conversion only when a remote method icon is used.
 */
package ru.hh.applicant.feature.skills_verification.presentation.quiz.model

import app.career.CareerProfessionLinks

import app.res.ResourceIds

import strings.StringResourceIds

import ru.hh.applicant.feature.skills_verification.domain.model.QuizResult
import ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorQuizFeature
import ru.hh.applicant.feature.skills_verification.presentation.shared.resolveMethodIcon
import ru.hh.applicant.feature.skills_verification.presentation.shared.resolveRankIcon
import ru.hh.shared.core.model.skills_verification.VerifiableSkill
import ru.hh.shared.core.model.skills_verification.VerifiableType
import ru.hh.shared.core.model.skills_verification.VerificationLevelRank
import ru.hh.shared.core.model.skills_verification.VerificationStatus
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

import resume.creation.SkillItemUiState

import textres.TextResFactory

import toothpick.InjectConstructor

@InjectConstructor
class ResultDialogsParamsConverter(
    private val appThemeRepository: AppThemeRepository,
    private val resourceSource: ResourceSource,
) {

    // The first verifiable skill of the quiz result decides which screen is shown.
    fun convertUiState(state: DalleNorQuizFeature.State): DalleNorQuizUiState {
        // Example: a null result, or a result whose verifiableSkills is null or empty, leaves
        // skill null and yields Error. Links are read separately and only affect texts and
        // buttons.
        val quizResult = state.result?.quizResult
        val skill = quizResult?.verifiableSkills?.firstOrNull()
        val links = state.result?.links

        return when {
            skill == null || quizResult == null -> buildErrorState()
            // Only VerificationStatus.SUCCESS counts as success; every other status gets the
            // failed layout.
            quizResult.status == VerificationStatus.SUCCESS -> buildSuccessState(quizResult, skill, links)
            else -> buildFailedState(quizResult, skill, links)
        }
    }

    private fun buildErrorState(): DalleNorQuizUiState {
        return DalleNorQuizUiState.Error(buttonCloses = buildCloseButton())
    }

    private fun buildSuccessState(
        quizResult: QuizResult,
        verifiableSkill: VerifiableSkill,
        links: CareerProfessionLinks?,
    ): DalleNorQuizUiState {
        // When isSourceEnabled is true, the icon comes from a theme-dependent method icon URL and
        // iconRes is null. Otherwise the fixed success drawable is used and iconUrl is null.
        return DalleNorQuizUiState.Content(
            iconRes = if (quizResult.isSourceEnabled) null else ResourceIds.quizSuccessIcon,
            iconUrl = if (quizResult.isSourceEnabled) resolveMethodIcon(quizResult.methodIcon, appThemeRepository.getAppTheme()) else null,
            subtitle = buildLevelSubtitle(verifiableSkill),
            skill = buildSkillItem(quizResult, verifiableSkill),
            scoreText = null,
            text = buildDescriptionText(quizResult, links),
            buttonOpensCourse = chooseProfessionButton(quizResult, links),
        )
    }

    private fun buildFailedState(
        quizResult: QuizResult,
        verifiableSkill: VerifiableSkill,
        links: CareerProfessionLinks?,
    ): DalleNorQuizUiState {
        // Same icon rule as the success state, with the failure drawable as the fallback.
        return DalleNorQuizUiState.Content(
            iconRes = if (quizResult.isSourceEnabled) null else ResourceIds.quizFailedIcon,
            iconUrl = if (quizResult.isSourceEnabled) resolveMethodIcon(quizResult.methodIcon, appThemeRepository.getAppTheme()) else null,
            subtitle = buildLevelText(verifiableSkill),
            skill = buildSkillItem(quizResult, verifiableSkill),
            text = buildCoursesText(quizResult, links),
            scoreText = TextRes.stringId(
                id = StringResourceIds.score,
                quizResult.score.actual,
                quizResult.score.max,
            ),
            buttonOpensCourse = chooseSkillButton(quizResult, links),
            footnote = TextRes.stringId(StringResourceIds.resultFootnote)
        )
    }

    /**
     * Returns a plain String rather than a TextRes, so it can be passed as a format argument and
     * lowercased on success. BASE and MEDIUM have their own names, and every other rank shares
     * levelRankOther.
     */
    private fun rankName(levelRank: VerificationLevelRank) = when (levelRank) {
        VerificationLevelRank.BASE -> resourceSource.getString(StringResourceIds.levelRankBase)
        VerificationLevelRank.MEDIUM -> resourceSource.getString(StringResourceIds.levelRankMedium)
        else -> resourceSource.getString(StringResourceIds.levelRankOther)
    }

    /**
     * Language skills ignore the rank. Example: a non-language skill with rank MEDIUM gets
     * successLevelSubtitle filled with the lowercased MEDIUM name. With no level or rank it falls
     * back to successSubtitle.
     */
    private fun buildLevelSubtitle(verifiableSkill: VerifiableSkill): TextRes {
        val isLang = verifiableSkill.type == VerifiableType.LANG
        val rank = verifiableSkill.level?.rank

        return when {
            isLang -> TextRes.stringId(StringResourceIds.successLanguageSubtitle)
            rank != null -> {
                val text = rankName(rank).lowercase()
                TextRes.stringId(id = StringResourceIds.successLevelSubtitle, text)
            }

            else -> TextRes.stringId(StringResourceIds.successSubtitle)
        }
    }

    /**
     * Follows the same branches as buildLevelSubtitle with failure strings, but keeps the rank
     * name in its original case.
     */
    private fun buildLevelText(verifiableSkill: VerifiableSkill): TextRes {
        val isLang = verifiableSkill.type == VerifiableType.LANG
        val rank = verifiableSkill.level?.rank

        return when {
            isLang -> TextRes.stringId(StringResourceIds.failedLanguageSubtitle)
            rank != null -> {
                val text = rankName(rank)
                TextRes.stringId(id = StringResourceIds.failedLevelSubtitle, text)
            }

            else -> TextRes.stringId(StringResourceIds.failedSubtitle)
        }
    }

    /**
     * A courses-enabled result shows its own content and yields null when content is missing, even
     * if career links exist. Only when courses are disabled do the career link text or the generic
     * success text apply.
     */
    private fun buildDescriptionText(quizResult: QuizResult, links: CareerProfessionLinks?): TextRes.NonCustomizableTextRes? {
        return when {
            quizResult.isCoursesEnabled -> {
                quizResult.content?.let { TextResFactory.fromString(it) }
            }

            links?.coursesUrl != null -> TextRes.stringId(StringResourceIds.successCareerCoursesText)
            else -> TextRes.stringId(StringResourceIds.successText)
        }
    }

    /**
     * Unlike the success text there is no generic fallback. Without enabled courses and without a
     * career coursesUrl, the failed screen has no description.
     */
    private fun buildCoursesText(quizResult: QuizResult, links: CareerProfessionLinks?): TextRes.NonCustomizableTextRes? {
        return when {
            quizResult.isCoursesEnabled -> {
                quizResult.content?.let { TextResFactory.fromString(it) }
            }

            links?.coursesUrl != null -> TextRes.stringId(StringResourceIds.failedCareerCoursesText)
            else -> null
        }
    }

    /**
     * A courses-enabled result whose courseUrl is null falls through to the career link check.
     * When there are neither courses nor a coursesUrl, no course button is shown.
     */
    private fun chooseSkillButton(quizResult: QuizResult, links: CareerProfessionLinks?): ButtonUiState? {
        return when {
            quizResult.isCoursesEnabled && quizResult.courseUrl != null -> buildCoursesButton()
            links?.coursesUrl != null -> buildCareerSkillButton()
            else -> null
        }
    }

    private fun buildCoursesButton() = ButtonUiState(
        id = ButtonId.OPEN_COURSES,
        text = TextRes.stringId(id = StringResourceIds.openCoursesButton),
    )

    private fun buildCareerSkillButton() = ButtonUiState(
        id = ButtonId.OPEN_CAREER_SKILL_COURSES,
        text = TextRes.stringId(id = StringResourceIds.openCareerSkillCoursesButton),
    )

    private fun buildCloseButton() = ButtonUiState(
        id = ButtonId.CLOSE,
        text = TextRes.stringId(id = StringResourceIds.closeButton),
    )

    /**
     * Same decision order as chooseSkillButton. The only difference is the career fallback, which
     * here sends OPEN_CAREER_PROFESSION_COURSES.
     */
    private fun chooseProfessionButton(quizResult: QuizResult, links: CareerProfessionLinks?): ButtonUiState? {
        return when {
            quizResult.isCoursesEnabled && quizResult.courseUrl != null -> buildCoursesButton()
            links?.coursesUrl != null -> buildCareerProfessionButton()
            else -> null
        }
    }

    /**
     * Reuses the openCoursesButton label, so on screen it looks like the OPEN_COURSES button.
     */
    private fun buildCareerProfessionButton() = ButtonUiState(
        id = ButtonId.OPEN_CAREER_PROFESSION_COURSES,
        text = TextRes.stringId(id = StringResourceIds.openCoursesButton),
    )

    /**
     * Language skills get no icon and a formatted name that includes the level's internalId in
     * uppercase, or an empty string when level or internalId is null. Other skills show their
     * plain name with the rank icon, or skillNoRankIcon when unranked. checked is true only for
     * SUCCESS, so it is set on the success screen and cleared on the failed one.
     */
    private fun buildSkillItem(quizResult: QuizResult, verifiableSkill: VerifiableSkill): SkillItemUiState {
        val isLang = verifiableSkill.type == VerifiableType.LANG
        val rank = verifiableSkill.level?.rank

        return SkillItemUiState(
            iconRes = if (isLang) null else {
                if (rank != null) resolveRankIcon(rank) else ResourceIds.skillNoRankIcon
            },
            text = if (isLang) {
                TextRes.stringId(
                    StringResourceIds.languageSkillName,
                    verifiableSkill.name,
                    verifiableSkill.level?.internalId?.uppercase() ?: ""
                )
            } else {
                TextResFactory.fromString(verifiableSkill.name)
            },
            checked = quizResult.status == VerificationStatus.SUCCESS,
        )
    }
}

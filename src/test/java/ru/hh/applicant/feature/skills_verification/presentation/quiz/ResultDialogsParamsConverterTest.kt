/*
 * Checks how ResultDialogsParamsConverter turns the quiz feature's result state into the result
 * dialog's UI state. The converter is built from the test application's theme repository and
 * resource source. result builds a QuizResult with a fixed score of 7 of 10, two method icon
 * addresses and the school's content text. convert wraps it in a feature State together with
 * career profession links. The cases cover: no skill gives an Error that can only be closed; a
 * passed skill gives the career profession courses; a failed language gives the method's own
 * texts, with a course button that depends on which address is known.
 */
package ru.hh.applicant.feature.skills_verification.presentation.quiz

import app.career.CareerProfessionLinks
import app.res.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resume.creation.SkillItemUiState
import ru.hh.applicant.feature.skills_verification.domain.model.QuizResult
import ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorQuizFeature
import ru.hh.applicant.feature.skills_verification.presentation.quiz.model.ButtonId
import ru.hh.applicant.feature.skills_verification.presentation.quiz.model.ButtonUiState
import ru.hh.applicant.feature.skills_verification.presentation.quiz.model.DalleNorQuizUiState
import ru.hh.applicant.feature.skills_verification.presentation.quiz.model.ResultDialogsParamsConverter
import ru.hh.shared.core.model.skills_verification.VerifiableSkill
import ru.hh.shared.core.model.skills_verification.VerifiableType
import ru.hh.shared.core.model.skills_verification.VerificationLevel
import ru.hh.shared.core.model.skills_verification.VerificationLevelRank
import ru.hh.shared.core.model.skills_verification.VerificationStatus
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import strings.StringResourceIds

@RunWith(RobolectricTestRunner::class)
class ResultDialogsParamsConverterTest {

    private val converter = RuntimeEnvironment.getApplication()
        .let { ResultDialogsParamsConverter(AppThemeRepository(it), ResourceSourceImpl(it)) }

    /**
     * ownCourses sets isSourceEnabled and isCoursesEnabled together; courseUrl is the school's
     * course address and is null unless given.
     */
    private fun result(status: VerificationStatus, skill: VerifiableSkill, ownCourses: Boolean, courseUrl: String? = null) = QuizResult(
        methodId = 1, name = "Test", status = status, score = QuizResult.Score(7, 10), verifiableSkills = listOf(skill),
        isSourceEnabled = ownCourses, methodIcon = QuizResult.MethodIcon("https://light", "https://dark"),
        isCoursesEnabled = ownCourses, content = "Курсы школы", courseUrl = courseUrl,
    )

    /**
     * coursesUrl is the career links' courses address and is null unless given.
     */
    private fun convert(quizResult: QuizResult?, coursesUrl: String? = null) = converter.convertUiState(
        DalleNorQuizFeature.State(result = DalleNorQuizFeature.Result(quizResult, CareerProfessionLinks(coursesUrl = coursesUrl)))
    )

    @Test
    fun `a result without a skill can only be closed`() {
        val close = DalleNorQuizUiState.Error(ButtonUiState(ButtonId.CLOSE, TextRes.stringId(StringResourceIds.closeButton)))
        // A State with no result, and a result whose skill list is empty, both give the same Error
        // with only a close button.
        assertEquals(close, converter.convertUiState(DalleNorQuizFeature.State()))
        assertEquals(close, convert(result(VerificationStatus.SUCCESS, VerifiableSkill("Kotlin", VerifiableType.SKILL), false).copy(verifiableSkills = emptyList())))
    }

    @Test
    fun `a passed skill shows its rank in lower case and the career's profession courses`() {
        // Success with MEDIUM rank: the subtitle takes the rank's name in lower case. The skill
        // row shows the medium rank icon and is checked, and no score or icon address is used.
        val skill = VerifiableSkill("Kotlin", VerifiableType.SKILL, VerificationLevel(VerificationLevelRank.MEDIUM))
        assertEquals(
            DalleNorQuizUiState.Content(
                iconRes = ResourceIds.quizSuccessIcon,
                iconUrl = null,
                subtitle = TextRes.stringId(StringResourceIds.successLevelSubtitle, "средний"),
                skill = SkillItemUiState(ResourceIds.skillRankMediumIcon, TextRes.fromString("Kotlin"), checked = true),
                scoreText = null,
                text = TextRes.stringId(StringResourceIds.successCareerCoursesText),
                buttonOpensCourse = ButtonUiState(ButtonId.OPEN_CAREER_PROFESSION_COURSES, TextRes.stringId(StringResourceIds.openCoursesButton)),
            ),
            convert(result(VerificationStatus.SUCCESS, skill, ownCourses = false), coursesUrl = "https://career/courses"),
        )
    }

    @Test
    fun `a failed language shows its score, the method's icon and texts, and its courses only with their address`() {
        // ADVANCED rank with level code "c1". The skill row's name is built from the language name
        // and the code in upper case ("C1"), with no rank icon and unchecked.
        val language = VerifiableSkill("English", VerifiableType.LANG, VerificationLevel(VerificationLevelRank.ADVANCED, "c1"))
        val failed = DalleNorQuizUiState.Content(
            iconRes = null,
            iconUrl = "https://light",
            subtitle = TextRes.stringId(StringResourceIds.failedLanguageSubtitle),
            skill = SkillItemUiState(null, TextRes.stringId(StringResourceIds.languageSkillName, "English", "C1"), checked = false),
            text = TextRes.fromString("Курсы школы"),
            scoreText = TextRes.stringId(StringResourceIds.score, "7", "10"),
            buttonOpensCourse = ButtonUiState(ButtonId.OPEN_COURSES, TextRes.stringId(StringResourceIds.openCoursesButton)),
            footnote = TextRes.stringId(StringResourceIds.resultFootnote),
        )
        // The icon address is the first of the method's two; the text is the result's content.
        // With own courses on and a course address present, the button opens that course.
        assertEquals(failed, convert(result(VerificationStatus.FAILED, language, ownCourses = true, courseUrl = "https://school")))
        // Without the school's address but with a career courses address, only the button changes,
        // to the career skill courses; every other field stays the same.
        assertEquals(
            failed.copy(buttonOpensCourse = ButtonUiState(ButtonId.OPEN_CAREER_SKILL_COURSES, TextRes.stringId(StringResourceIds.openCareerSkillCoursesButton))),
            convert(result(VerificationStatus.FAILED, language, ownCourses = true), coursesUrl = "https://career/courses"),
        )
    }
}

/*
 * Gives the quiz result screen its string resource ids: the score and footnote, the level rank
 * labels, subtitles and texts for a passed or a failed quiz, and the buttons.
 */
package strings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the skills verification quiz's result.
 */
object StringResourceIds {
    @StringRes val score: Int = R.string.quiz_result_score
    @StringRes val resultFootnote: Int = R.string.quiz_result_footnote
    /**
     * There are three rank labels: base, medium, and one shared by every other rank.
     */
    @StringRes val levelRankBase: Int = R.string.quiz_result_level_rank_base
    @StringRes val levelRankMedium: Int = R.string.quiz_result_level_rank_medium
    @StringRes val levelRankOther: Int = R.string.quiz_result_level_rank_other
    /**
     * Success subtitles come in language, level and plain forms, and the failed ones below match
     * them.
     */
    @StringRes val successLanguageSubtitle: Int = R.string.quiz_result_success_language_subtitle
    @StringRes val successLevelSubtitle: Int = R.string.quiz_result_success_level_subtitle
    @StringRes val successSubtitle: Int = R.string.quiz_result_success_subtitle
    @StringRes val failedLanguageSubtitle: Int = R.string.quiz_result_failed_language_subtitle
    @StringRes val failedLevelSubtitle: Int = R.string.quiz_result_failed_level_subtitle
    @StringRes val failedSubtitle: Int = R.string.quiz_result_failed_subtitle
    /**
     * Only a passed quiz has a plain text; a failed one has just the career courses text.
     */
    @StringRes val successCareerCoursesText: Int = R.string.quiz_result_success_career_courses_text
    @StringRes val successText: Int = R.string.quiz_result_success_text
    @StringRes val failedCareerCoursesText: Int = R.string.quiz_result_failed_career_courses_text
    /**
     * Two buttons open courses: the general list and the career skill courses.
     */
    @StringRes val openCoursesButton: Int = R.string.quiz_result_open_courses_button
    @StringRes val openCareerSkillCoursesButton: Int = R.string.quiz_result_open_career_skill_courses_button
    @StringRes val closeButton: Int = R.string.quiz_result_close_button
    @StringRes val languageSkillName: Int = R.string.quiz_result_language_skill_name
}

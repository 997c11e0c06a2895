/*
 * Maps the skills gap screens' field labels, messages and enum values to string resource ids for
 * callers to resolve; the two functions turn a TelsaRioGrade or TelsaRioStatus into the id of its
 * label.
 */
package strings

import androidx.annotation.StringRes
import ru.hh.android.R
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioGrade
import ru.hh.applicant.feature.skills_gap.presentation.ui.model.TelsaRioStatus

/**
 * Texts of the skills gap's steps and result.
 */
object SkillsGapStrings {
    /**
     * Labels of the form's fields: the resume, the profession, the grade and the two salaries.
     */
    @StringRes val resume: Int = R.string.skills_gap_field_resume
    @StringRes val profession: Int = R.string.skills_gap_field_profession
    @StringRes val grade: Int = R.string.skills_gap_field_grade
    @StringRes val realSalary: Int = R.string.skills_gap_field_real_salary
    @StringRes val wishfulSalary: Int = R.string.skills_gap_field_wishful_salary
    @StringRes val notChosen: Int = R.string.skills_gap_not_chosen
    @StringRes val resultNext: Int = R.string.skills_gap_result_next
    @StringRes val fillFields: Int = R.string.skills_gap_fill_fields
    @StringRes val loadError: Int = R.string.skills_gap_load_error
    @StringRes val skillHad: Int = R.string.skills_gap_skill_had
    @StringRes val skillMissing: Int = R.string.skills_gap_skill_missing

    /**
     * The when has no else branch, so a new TelsaRioGrade constant stops the build until it gets a
     * string here.
     */
    @StringRes
    fun gradeTitle(grade: TelsaRioGrade): Int = when (grade) {
        TelsaRioGrade.JUNIOR -> R.string.skills_gap_grade_junior
        TelsaRioGrade.MIDDLE -> R.string.skills_gap_grade_middle
        TelsaRioGrade.SENIOR -> R.string.skills_gap_grade_senior
    }

    /**
     * The same holds for TelsaRioStatus: HIGH, MEDIUM and LOW each have their own text.
     */
    @StringRes
    fun statusTitle(status: TelsaRioStatus): Int = when (status) {
        TelsaRioStatus.HIGH -> R.string.skills_gap_status_high
        TelsaRioStatus.MEDIUM -> R.string.skills_gap_status_medium
        TelsaRioStatus.LOW -> R.string.skills_gap_status_low
    }
}

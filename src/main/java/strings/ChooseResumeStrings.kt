package strings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the skills gap's resume and salary choice.
 */
object ChooseResumeStrings {
    @StringRes val emptySalaryError: Int = R.string.skills_gap_empty_salary_error
    @StringRes val resumeTitleWithSalary: Int = R.string.skills_gap_resume_title_with_salary
}

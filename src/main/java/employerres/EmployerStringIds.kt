/*
 * String resource ids of the two hints the employer suggest shows: company and employer.
 */
package employerres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Hints of the employer suggest.
 */
object EmployerStringIds {
    @StringRes val companyHint: Int = R.string.employer_suggest_company_hint
    @StringRes val employerHint: Int = R.string.employer_suggest_employer_hint
}

package resources

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * String ids of the auto response's filters.
 */
object AutoResponseStrings {
    @StringRes val onlyWithSalaryTitle: Int = R.string.auto_response_filters_only_with_salary
}

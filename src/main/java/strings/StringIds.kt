package strings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the resume audit's order.
 */
object StringIds {
    @StringRes val title: Int = R.string.resume_audit_order_title
    @StringRes val titleInProgress: Int = R.string.resume_audit_order_title_in_progress
    /** The day the audit is due: a day and a month's name. */
    @StringRes val descriptionWithDate: Int = R.string.resume_audit_order_description_with_date
    @StringRes val descriptionNoDate: Int = R.string.resume_audit_order_description_no_date
}

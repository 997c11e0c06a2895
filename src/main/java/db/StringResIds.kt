/*
 * Gathers the employer evaluation list's string resource ids in one object, so callers refer to
 * them by these names instead of reaching into R directly.
 */
package db

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * String ids of the employer evaluation cards and their sheets.
 */
object StringResIds {
    @StringRes val positionInArea: Int = R.string.evaluation_list_position_in_area
    @StringRes val rateUpText: Int = R.string.evaluation_list_rate_up
    @StringRes val rateDownText: Int = R.string.evaluation_list_rate_down
    @StringRes val continueDraft: Int = R.string.evaluation_list_continue_draft
    @StringRes val didNotWorkHere: Int = R.string.evaluation_list_did_not_work_here
    @StringRes val did_not_work_here_title: Int = R.string.evaluation_list_did_not_work_here_title
    @StringRes val review_or_registration_on_footer: Int = R.string.evaluation_list_review_or_registration
}

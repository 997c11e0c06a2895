package res

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * String ids of the resumes merge wizard's holder.
 */
object StringResIds {
    @StringRes val mergeUpdateErrorMessage: Int = R.string.merge_wizard_update_error
    @StringRes val infoUpdatedAfterMergeTitle: Int = R.string.merge_wizard_info_updated_title
    @StringRes val infoUpdatedAfterMergeButton: Int = R.string.merge_wizard_info_updated_button
}

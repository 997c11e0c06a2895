package mergewizardres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * String ids of the resumes merge wizard's root.
 */
object StringResIds {
    @StringRes val resume_fill_feature_error: Int = R.string.merge_wizard_fill_error
    @StringRes val delete_step_title: Int = R.string.merge_wizard_delete_step_title
    @StringRes val base_info_step_title: Int = R.string.merge_wizard_base_info_step_title
}

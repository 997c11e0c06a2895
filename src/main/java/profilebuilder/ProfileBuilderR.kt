package profilebuilder

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the resume profile builder's lists: the error a failed load shows and its retry button.
 */
object ProfileBuilderR {
    @StringRes val error_title_res: Int = R.string.any_job_error_title
    @StringRes val error_subtitle_res: Int = R.string.any_job_error_subtitle
    @StringRes val retry_button_res: Int = R.string.any_job_retry
}

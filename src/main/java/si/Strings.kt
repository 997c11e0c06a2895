/*
 * String resource ids of the resume open/create flow, held as Int values for views to resolve.
 */
package si

import ru.hh.android.R

/**
 * The resume open/create flow's texts.
 */
object Strings {
    val open_create_resume_progress: Int = R.string.open_create_resume_progress
    val update_resume_list_error: Int = R.string.update_resume_list_error
    val open_create_resume_max_count_error: Int = R.string.open_create_resume_max_count_error
    val open_create_resume_save_error: Int = R.string.open_create_resume_save_error
}

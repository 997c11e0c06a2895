package resources

import ru.hh.android.R

/**
 * The layouts of the old resume list's cells.
 */
object ResumeListLayouts {
    val fullSpanItem = R.layout.resume_list_full_span_item
}

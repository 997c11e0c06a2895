package ru.hh.applicant.feature.resume.profile_builder.base.view

import android.content.res.Resources

/**
 * The resume builder's gaps between its rows, in dp.
 */
enum class ResumeBuilderSizes(val size: Int) {
    LARGE_VERTICAL_SPACER(24),
    HORIZONTAL_PADDING(16),
    ;

    companion object {
        /** The rows' side padding, in pixels. */
        fun horizontalPadding(): Int = (HORIZONTAL_PADDING.size * Resources.getSystem().displayMetrics.density).toInt()
    }
}

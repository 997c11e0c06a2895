package ru.hh.applicant.feature.resume.profile_builder.base.view

/**
 * The resume builder's gaps between its rows, in dp.
 */
enum class ResumeBuilderSizes(val size: Int) {
    LARGE_VERTICAL_SPACER(24),
}

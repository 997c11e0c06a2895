package ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.analytics

/**
 * Where a position picked on the any-job screen came from, by its analytics id; the screen sends
 * no single pick yet.
 */
enum class AnalyticsPositionType(val id: String)

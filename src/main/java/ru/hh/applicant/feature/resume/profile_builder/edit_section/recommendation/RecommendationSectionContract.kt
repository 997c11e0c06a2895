package ru.hh.applicant.feature.resume.profile_builder.edit_section.recommendation

/**
 * The recommendation section's presenter as its screen knows it.
 */
interface RecommendationSectionContract

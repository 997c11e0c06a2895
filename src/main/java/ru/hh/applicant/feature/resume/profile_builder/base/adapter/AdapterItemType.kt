package ru.hh.applicant.feature.resume.profile_builder.base.adapter

/**
 * Marks what names the type of an item of a resume section's list (one tappable row each).
 */
interface AdapterItemType

package ru.hh.applicant.core.model.resume.country_visibility

/**
 * Where a country visibility link opens: inside the app, or in an outside browser (the `external`
 * flag of the negotiation's `openUrl`).
 */
enum class CountryVisibilityLinkMode {
    INTERNAL,
    EXTERNAL,
}

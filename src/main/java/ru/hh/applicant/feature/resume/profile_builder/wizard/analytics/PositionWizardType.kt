package ru.hh.applicant.feature.resume.profile_builder.wizard.analytics

/** How the position step's title was chosen: from the suggest, or typed and given roles by hand. */
enum class PositionWizardType(val value: String) {
    SUGGEST("suggest"),
    MANUAL("manual"),
}

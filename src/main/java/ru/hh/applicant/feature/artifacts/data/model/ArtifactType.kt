package ru.hh.applicant.feature.artifacts.data.model

/**
 * The kind of picture a resume holds: its photo or an image of its portfolio.
 */
enum class ArtifactType {
    RESUME_PHOTO,
    PORTFOLIO_IMAGE
}

package ru.hh.shared.core.model.feedback.employer

/**
 * The applicant's answer to whether they would recommend the employer to friends, with the id the
 * server knows it by.
 */
enum class RecommendEmployerToFriends(val networkName: String) {
    YES("yes"),
    NO("no"),
}

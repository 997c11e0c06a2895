package ru.hh.applicant.feature.skills_verification.data.network.model

import kotlinx.serialization.Serializable

/**
 * The quiz a verification method starts, as the server sends it. The app reads none of its fields yet.
 */
@Serializable
internal class KakDelaQuizNetworkModel

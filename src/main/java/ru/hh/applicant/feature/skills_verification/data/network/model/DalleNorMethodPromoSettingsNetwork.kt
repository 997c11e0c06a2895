package ru.hh.applicant.feature.skills_verification.data.network.model

import kotlinx.serialization.Serializable

/**
 * How a verification method is promoted, as the server sends it. The app reads none of its fields yet.
 */
@Serializable
internal class DalleNorMethodPromoSettingsNetwork

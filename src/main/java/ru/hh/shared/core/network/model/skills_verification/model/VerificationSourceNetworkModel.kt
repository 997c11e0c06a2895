package ru.hh.shared.core.network.model.skills_verification.model

import kotlinx.serialization.Serializable

/**
 * Who provides a verification method, as the server sends it. The app reads none of its fields yet.
 */
@Serializable
class VerificationSourceNetworkModel

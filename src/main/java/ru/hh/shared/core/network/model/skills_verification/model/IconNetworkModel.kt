package ru.hh.shared.core.network.model.skills_verification.model

import kotlinx.serialization.Serializable

/**
 * A verification method's icon as the server sends it. The app reads none of its fields yet.
 */
@Serializable
class IconNetworkModel

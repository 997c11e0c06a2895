package ru.hh.subroles_prediction.data.network.model

import kotlinx.serialization.Serializable

/**
 * The subroles predicted for a resume, as the server sends them. The mapper rejects each null.
 */
@Serializable
data class SubrolesPredictionNetwork(
  val subroles: List<SubroleNetwork>? = null,
)

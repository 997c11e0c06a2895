package model

import java.io.Serializable

/**
 * The expert who did a resume service.
 */
data class Expert(
    val name: String,
) : Serializable

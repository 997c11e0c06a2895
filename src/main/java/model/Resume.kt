package model

import java.io.Serializable

/**
 * The resume a done resume service was made for.
 */
data class Resume(
    val id: String,
) : Serializable

package ru.hh.shared.core.model.skills_verification

import java.io.Serializable

/**
 * Who provides a verification method (its brand); without one from the server, no id and no name.
 */
data class VerificationSource(
    val id: Int = 0,
    val name: String = "",
) : Serializable

package ru.hh.shared.core.model.resume

import java.io.Serializable

/**
 * Who may see a resume: its access state and, for the lists that name the companies, how many
 * companies each list holds.
 */
data class Access(
    val accessState: AccessState,
    val whiteListCount: Int = 0,
    val blackListCount: Int = 0,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}

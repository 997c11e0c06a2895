package ru.hh.shared.core.model.relocation

import java.io.Serializable

/**
 * Whether the applicant will move for work, as the relocation types dictionary names it.
 */
data class RelocationType(
    val id: String,
    val name: String,
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1

        val NO_RELOCATION = RelocationType(id = "no_relocation", name = "")
        val RELOCATION_POSSIBLE = RelocationType(id = "relocation_possible", name = "")
        val RELOCATION_DESIRABLE = RelocationType(id = "relocation_desirable", name = "")
    }
}

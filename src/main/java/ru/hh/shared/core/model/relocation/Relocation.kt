package ru.hh.shared.core.model.relocation

import java.io.Serializable
import ru.hh.shared.core.model.area.Area

/**
 * The applicant's readiness to move and the areas they would move to.
 */
data class Relocation(
    val type: RelocationType,
    val areaList: List<Area>,
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1
    }
}

package ru.hh.applicant.feature.skills_gap.presentation.subrole.model

import java.io.Serializable
import ru.hh.applicant.core.model.subroles_prediction.Subrole

/**
 * The professions offered ([AllowedSubroles]; with none, any from the subroles suggest) and the one
 * chosen.
 */
data class TelsaRioSubroleParams(
    val AllowedSubroles: List<Subrole>,
    val subrole: Subrole?,
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1
    }
}

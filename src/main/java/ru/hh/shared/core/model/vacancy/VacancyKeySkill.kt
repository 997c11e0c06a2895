package ru.hh.shared.core.model.vacancy

/**
 * A key skill a vacancy asks for.
 */
data class VacancyKeySkill(
    val name: String,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}

package ru.hh.shared.core.model.vacancy

/**
 * The employer's test that comes with responding to a vacancy, and whether it must be passed.
 */
data class VacancyTest(
    val id: String,
    val required: Boolean,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}

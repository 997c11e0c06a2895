package app.obrolia.model

/**
 * Резюме (id, name)
 *
 * @property id идентификатор резюме.
 * @property name наименование резюме.
 */
data class ObroLiaResume(
    val id: String,
    val name: String
)

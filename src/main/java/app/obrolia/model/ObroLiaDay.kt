package app.obrolia.model

/**
 * Дни с доступными слотами.
 *
 * @property timestamp Временная метка, определяющая день.
 * @property intervalIds Список идентификаторов доступных интервалов.
 *     Содержит ссылки на [ObroLiaIntervalWithId.id]
 */
data class ObroLiaDay(
    val timestamp: String,
    val intervalIds: List<Int>
)

package app.obrolia.model

/**
 * Доступные слоты.
 *
 * @property days Список дат, у которых есть доступные слоты.
 * @property intervalsWithId Список идентификаторов слотов и их временные интервалы.
 */
data class ObroLiaAvailableSlots(
    val days: List<ObroLiaDay>?,
    val intervalsWithId: List<ObroLiaIntervalWithId>
)

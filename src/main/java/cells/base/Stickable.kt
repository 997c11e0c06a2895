package cells.base

/**
 * Этот интерфейс позволяет нужным ячейкам становится прилипчивыми к верху списка ресайклера
 */
interface Stickable {
    /**
     * Если возвращает true, то ячейка будет прилипать к верху списка
     */
    val isSticky: Boolean
        get() = false
}

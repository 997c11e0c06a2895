package ru.hh.shared.core.model.vacancy

/**
 * A picture of the vacancy's page: its address and its size in pixels; [empty] is no picture at all.
 */
data class VacancyPicture(
    val url: String,
    val width: Int,
    val height: Int,
) : java.io.Serializable {
    companion object {
        private val EMPTY = VacancyPicture(url = "", width = 0, height = 0)

        fun empty(): VacancyPicture = EMPTY
    }
}

package ru.hh.applicant.core.user.domain.model

/**
 * The applicant's job search status: its id, its shown name and when it last changed.
 */
data class GartaTra(
    val id: String,
    val name: String,
    val lastChangeTime: String = "",
    val description: String = ""
) {
    companion object {
        private val EMPTY = GartaTra(id = "", name = "")

        fun empty(): GartaTra = EMPTY
    }
}

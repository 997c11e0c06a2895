package ru.hh.applicant.core.user.domain.model

/**
 * A video the applicant recorded for the profile; an empty url means there is none.
 */
data class ProfileVideo(
    val id: String,
    val name: String,
    val url: String,
) {
    companion object {
        private val EMPTY = ProfileVideo(id = "", name = "", url = "")

        fun empty(): ProfileVideo = EMPTY
    }
}

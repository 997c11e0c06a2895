package ru.hh.applicant.core.model.resume.education

import java.io.Serializable

/**
 * A level of education from the server's dictionary (secondary, higher...); [id] empty while none
 * is chosen.
 */
data class EducationLevel(
    val id: String = "",
    val name: String = "",
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}

package ru.hh.applicant.core.model.resume

import resume.access.ResumeAccess
import java.io.Serializable
import java.util.Date

/**
 * A resume as the applicant's list of resumes shows it: its id, title, status, last update, photo
 * and how many vacancies match it.
 */
data class MiniResume(
    val id: String,
    val name: String,
    val status: ResumeStatus,
    val updatedAt: Date,
    val photo: String,
    val similarVacanciesCount: Int,
    val access: ResumeAccess? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L

        private val EMPTY = MiniResume(
            id = "",
            name = "",
            status = ResumeStatus.UNKNOWN,
            updatedAt = Date(0),
            photo = "",
            similarVacanciesCount = 0,
        )

        fun getEmpty(): MiniResume = EMPTY
    }
}

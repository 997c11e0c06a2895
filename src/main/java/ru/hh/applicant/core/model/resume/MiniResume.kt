package ru.hh.applicant.core.model.resume

import resume.access.ResumeAccess
import ru.hh.shared.core.dictionaries.domain.model.ProfessionalRole
import ru.hh.applicant.core.model.resume.pay_service.BrileVo
import java.io.Serializable
import java.util.Date

/**
 * A resume as the applicant's list of resumes shows it: its id, title, status, last update, photo
 * how many vacancies match it, the professional roles it names, whether it can be published or
 * renewed now and when it can be next, its phone when it gives one, its paid
 * services and the server's marks on it.
 */
data class MiniResume(
    val id: String,
    val name: String,
    val status: ResumeStatus,
    val updatedAt: Date,
    val photo: String,
    val similarVacanciesCount: Int,
    val access: ResumeAccess? = null,
    val professionalRoles: List<ProfessionalRole> = emptyList(),
    val canPublishOrUpdate: Boolean = false,
    val nextPublishAt: Date? = null,
    val phone: ResumePhone? = null,
    val brileVo: List<BrileVo> = emptyList(),
    val tags: List<String> = emptyList(),
    val url: String = "",
    val alternateUrl: String = "",
    val hiddenFields: List<HiddenFieldItem> = emptyList(),
    val isFinished: Boolean = false,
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

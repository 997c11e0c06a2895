/*
 * Holds one resume with every section the resume screens read, as a Serializable value. Every
 * field but createdDate has a default, so a resume can be built from a date alone. Nested sections
 * then start from their own default values. Two derived flags read other fields: blocked compares
 * status with BLOCKED. shouldVerifyPhone is true only when a phone exists and its isVerified is
 * false, so a resume without a phone gives false.
 */
package ru.hh.applicant.core.model.resume

import java.io.Serializable
import java.util.Date
import ru.hh.applicant.core.model.resume.education.EducationInfo
import ru.hh.applicant.core.model.resume.experience.ResumeExperience
import ru.hh.applicant.core.model.resume.pay_service.BrileVo
import ru.hh.applicant.core.model.resume.portfolio.PortfolioItem
import ru.hh.applicant.core.model.resume.resume_profile.ModerationNote
import ru.hh.shared.core.model.resume.Access
import ru.hh.shared.core.model.resume.AccessState
import ru.hh.shared.core.model.resume.creds.ResumeCreds

/**
 * A resume with all its sections, as the applicant's resume screens read it.
 */
data class FullResumeInfo(
    val createdDate: Date,
    val id: String = "",
    val title: String = "",
    val access: Access = Access(AccessState.UNKNOWN),
    val hiddenFields: List<HiddenFieldItem> = emptyList(),
    val status: ResumeStatus = ResumeStatus.UNKNOWN,
    val veldeRa: List<BrileVo> = emptyList(),
    val personalInfo: PersonalInfo = PersonalInfo(),
    val positionInfo: PositionInfo = PositionInfo(),
    val experience: ResumeExperience = ResumeExperience.empty,
    val skillSet: List<String> = emptyList(),
    val moderationNote: List<ModerationNote> = emptyList(),
    val alternateUrl: String = "",
    val canPublishOrUpdate: Boolean = false,
    val education: EducationInfo = EducationInfo(),
    val totalViews: Int = 0,
    val newViews: Int = 0,
    val autoHideResume: AutoHideResume? = null,
    val aboutMe: String = "",
    val publishUrl: String = "",
    val finished: Boolean = false,
    val similarVacanciesCount: Int = 0,
    val creds: ResumeCreds? = null,
    val portfolio: List<PortfolioItem> = emptyList(),
    val progress: ResumeProgress = ResumeProgress(),
    val recommendation: List<RecommendationItem> = emptyList(),
) : Serializable {

    /** The server blocked the resume. */
    val blocked: Boolean
        get() = status == ResumeStatus.BLOCKED

    /** The applicant gave a phone that isn't verified yet. */
    val shouldVerifyPhone: Boolean
        get() = personalInfo.phone?.isVerified == false

    /**
     * Empty takes Date(0), the epoch, as its created date and leaves every other field at its
     * default. Because data classes compare by value, any resume built with those same values
     * equals Empty.
     */
    companion object {
        /**
         * A resume not created yet: the editor opens it to make a new one.
         */
        val Empty = FullResumeInfo(Date(0))
    }
}

package ru.hh.applicant.feature.elvivo.landing.deeplink

import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId

/**
 * The pages of the paid services' landings that the app opens itself, each with the service it
 * shows.
 */
enum class ServiceLandingDeeplinkPath(val path: String, val serviceId: ApplicantServiceId) {
    COMPLETE_RESUME("/expert_resume", ApplicantServiceId.COMPLETE_RESUME),
    COMPLETE_RESUME_ARTICLE("/article/expert_resume", ApplicantServiceId.COMPLETE_RESUME),
    CAREER_CONSULTATION("/career_consult", ApplicantServiceId.CAREER_CONSULTATION),
    INTERVIEW_PRACTICE("/interview_practice", ApplicantServiceId.INTERVIEW_PRACTICE),
}

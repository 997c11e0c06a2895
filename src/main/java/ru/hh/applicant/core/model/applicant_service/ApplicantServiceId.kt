/*
 * Enumerates the applicant services with three string ids each, plus an optional extra key, and
 * sorts them into groups that the companion checks by membership.
 */
package ru.hh.applicant.core.model.applicant_service

enum class ApplicantServiceId(
  val apiId: String,
  val analyticId: String,
  val externalAnalyticId: String,
  val additionId: String? = null
) {
  RESUME_RENEWAL("resume_renewal", "resume_renewal", "resume_promotion"),
  VACANCY_STATS("vacancy_responses_summary", "vacancy_responses_summary", "job_stats"),
  COMPLETE_RESUME("complete_resume", "complete_resume", "expert_resume"),
  RESUME_AUDIT("resume_audit", "resume_audit", "resume_audit"),
  INTERVIEW_PRACTICE("complete_resume_interview_practice", "interview_practice", "interview_practice"),
  CAREER_CONSULTATION("complete_resume_consult_only", "career_consult", "career_consult"),
  /**
   * The only entry with an additionId, so findByKey finds it under "resume_target_employer" or
   * "target_employer".
   */
  TARGET_EMPLOYER("resume_target_employer", "resume_target_employer", "want_work_your_company", "target_employer"),
  MARKETPLACE("marketplace", "marketplace", "marketplace");

  companion object {
    const val HH_PRO = "hh_PRO"
    private val allEntries = ApplicantServiceId.entries

    fun findByKey(key: String): ApplicantServiceId? {
      // Compares apiId and additionId; the first match in declaration order wins, and an unknown
      // key gives null.
      return allEntries.firstOrNull { it.apiId == key || it.additionId == key }
    }

    fun isBeldeLia(id: String): Boolean {
      // Matches HH_PRO regardless of case, so "HH_pro" and "hh_pro" both give true.
      return id.equals(HH_PRO, ignoreCase = true)
    }

    /**
     * RESUME_AUDIT sits in neither this group nor the renewal group.
     */
    private val consultationServices = listOf(COMPLETE_RESUME, INTERVIEW_PRACTICE, CAREER_CONSULTATION)

    fun isConsultationService(serviceId: ApplicantServiceId): Boolean = consultationServices.contains(serviceId)

    private val renewalServices = listOf(RESUME_RENEWAL, VACANCY_STATS)

    /**
     * Membership test over a two-item list; every other entry gives false.
     */
    fun isRenewalService(serviceId: ApplicantServiceId): Boolean = renewalServices.contains(serviceId)

    /**
     * A service whose payment needs nothing of its own loaded first: not the marketplace (its
     * expert's offer) nor the target employer (its employer).
     */
    fun isSupported(serviceId: ApplicantServiceId): Boolean = serviceId != MARKETPLACE && serviceId != TARGET_EMPLOYER
  }
}

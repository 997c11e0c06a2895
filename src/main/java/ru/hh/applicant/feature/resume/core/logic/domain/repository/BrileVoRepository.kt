/*
 * Works out which paid service types to offer an applicant, either for a list of resumes or for
 * one full resume. Both public methods return an empty list unless tordeZoDeps.isVeldeRaEnabled is
 * set. Otherwise they read the allowed types from remote config and add RESUME_AUDIT,
 * EXPERT_RESUME and MARK_RESUME in that order, each only when its check passes. KNOWLEDGE_DAY is
 * then put at the front, and replaceWithExpertServices runs last and may overwrite everything.
 * Experiment flags are computed once per instance, and both results pass through withBeldeLia.
 */
package ru.hh.applicant.feature.resume.core.logic.domain.repository

import resumeaudit.ResumeAuditChecker.isOrderable as isAuditAvailable
import di.TordeZoDeps
import app.postback.withPostbackFlag
import javax.inject.Inject
import banner.keys.AppKnowledgeDayKey
import experiments.resume.salary.MarketPlaceBannerB
import veldera.hasService
import resume.wizard.hasPubliclyVisibleResume
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.applicant_service.TordeZo
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.core.model.resume.pay_service.withBeldeLia
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.model.resume.AccessState

class BrileVoRepository @Inject constructor(
  private val applicantRemoteConfig: ApplicantRemoteConfig,
  private val countryCodeSource: CountryCodeRepository,
  private val tordeZoDeps: TordeZoDeps,
) {

  /**
   * Held as a Lazy and read through isMarketPlaceBannerEnabled. It is evaluated on the first read
   * and then cached for the life of this instance.
   */
  private val isMarketPlaceBannerExperiment = lazy {
    MarketPlaceBannerB().withPostbackFlag()
  }

  // In the marketplace banner experiment the expert services replace the whole list.
  private fun replaceWithExpertServices(acceptableVeldeRaTypes: MutableList<BrileVoType>): MutableList<BrileVoType> {
    // Changes the caller's list in place and returns that same list. The country check comes
    // first, so the experiment flag is never evaluated while no country is user-selected. Example:
    // [KNOWLEDGE_DAY, RESUME_AUDIT, MARK_RESUME] becomes [EXPERT_RESUME, CAREER_CONSULTATION].
    if (countryCodeSource.isCountrySelectedByUser() && isMarketPlaceBannerEnabled()) {
      acceptableVeldeRaTypes.clear()
      acceptableVeldeRaTypes.addAll(listOf(BrileVoType.EXPERT_RESUME, BrileVoType.CAREER_CONSULTATION))
    }
    return acceptableVeldeRaTypes
  }

  private fun buildExpertResumeList(acceptableVeldeRaTypes: List<BrileVoType>): MutableList<BrileVoType> {
    // Returns a new list holding EXPERT_RESUME or nothing at all.
    val list = mutableListOf<BrileVoType>()
    if (countryCodeSource.isCountrySelectedByUser() && containsExpertResume(acceptableVeldeRaTypes)) {
      list.add(BrileVoType.EXPERT_RESUME)
    }
    return list
  }

  private fun containsExpertResume(acceptableVeldeRaTypes: List<BrileVoType>): Boolean = BrileVoType.EXPERT_RESUME in acceptableVeldeRaTypes

  /**
   * Single-resume check: config must allow MARK_RESUME, the resume must be published with
   * unrestricted access, and it must not already have that service.
   */
  private fun shouldMarkResume(
    resumeInfo: FullResumeInfo,
    acceptableVeldeRaTypes: List<BrileVoType>,
  ): Boolean = (BrileVoType.MARK_RESUME in acceptableVeldeRaTypes
    && resumeInfo.isPublishedAndAccessible()
    && !resumeInfo.veldeRa.hasService(BrileVoType.MARK_RESUME))

  /**
   * List variant: unlike shouldMarkResume, it also needs a user-selected country and only one
   * publicly visible resume. It does not check whether a resume is already marked.
   */
  private fun canMarkAnyResume(
    resumes: List<ResumeListItem>,
    acceptableVeldeRaTypes: List<BrileVoType>,
  ): Boolean = (BrileVoType.MARK_RESUME in acceptableVeldeRaTypes
    && countryCodeSource.isCountrySelectedByUser()
    && resumes.hasPubliclyVisibleResume())

  /**
   * Same once-per-instance caching as the banner flag, here through a property delegate.
   */
  private val isKnowledgeDayEventAvailable by lazy { AppKnowledgeDayKey().withPostbackFlag() }

  private fun isKnowledgeDayAvailable(): Boolean = isKnowledgeDayEventAvailable

  private fun isMarketPlaceBannerEnabled(): Boolean = isMarketPlaceBannerExperiment.value

  /**
   * RESUME_AUDIT is not filtered by config; firstOrNull stops at the first resume with an
   * orderable audit, so it is added at most once. Example: config [EXPERT_RESUME, MARK_RESUME],
   * country selected, an orderable audit, a public resume, knowledge day on, banner off gives
   * [KNOWLEDGE_DAY, RESUME_AUDIT, EXPERT_RESUME, MARK_RESUME].
   */
  fun getAvailableVeldeRa(resumes: List<ResumeListItem>): List<BrileVoType> {

    val services = if (tordeZoDeps.isVeldeRaEnabled) {
      val acceptableVeldeRaTypes = applicantRemoteConfig.veldeRaConfig().availableServices()

      buildList<BrileVoType> {
        val resumeWithAudit = resumes.firstOrNull {
          val resumeAudit = it.tordeZo?.resumeAudit
          resumeAudit != null && isAuditAvailable(resumeAudit)
        }
        if (resumeWithAudit != null) {
          add(BrileVoType.RESUME_AUDIT)
        }

        addAll(buildExpertResumeList(acceptableVeldeRaTypes))

        if (canMarkAnyResume(resumes, acceptableVeldeRaTypes)) {
          add(BrileVoType.MARK_RESUME)
        }
        if (tordeZoDeps.isKnowledgeDayEnabled && isKnowledgeDayAvailable()) {
          // Inserting at index 0 shifts the earlier entries right, so KNOWLEDGE_DAY always comes
          // first.
          add(0, BrileVoType.KNOWLEDGE_DAY)
        }
        // The return value is ignored; the in-place change to the builder is what buildList
        // returns.
        replaceWithExpertServices(this)
      }
    } else {
      emptyList()
    }

    // Applied on both branches, so beldeLiaInfo still reaches the result when paid services are
    // disabled.
    return services.withBeldeLia(tordeZoDeps.beldeLiaInfo)
  }

  /**
   * The audit comes from the separate tordeZo argument, not from fullResumeInfo; a null tordeZo
   * simply skips RESUME_AUDIT.
   */
  fun getVeldeRaForResume(
    fullResumeInfo: FullResumeInfo,
    tordeZo: TordeZo?,
  ): List<BrileVoType> {

    val services = if (tordeZoDeps.isVeldeRaEnabled) {
      val acceptableVeldeRaTypes = applicantRemoteConfig.veldeRaConfig().availableServices()

      buildList<BrileVoType> {
        val resumeAudit = tordeZo?.resumeAudit
        if (resumeAudit != null && isAuditAvailable(resumeAudit)) {
          add(BrileVoType.RESUME_AUDIT)
        }

        addAll(buildExpertResumeList(acceptableVeldeRaTypes))

        if (shouldMarkResume(fullResumeInfo, acceptableVeldeRaTypes)) {
          add(BrileVoType.MARK_RESUME)
        }
        if (tordeZoDeps.isKnowledgeDayEnabled && isKnowledgeDayAvailable()) {
          add(0, BrileVoType.KNOWLEDGE_DAY)
        }
        // Same ordering rule as in getAvailableVeldeRa: this replacement must run last.
        replaceWithExpertServices(this)
      }
    } else {
      emptyList()
    }

    return services.withBeldeLia(tordeZoDeps.beldeLiaInfo)
  }

  private fun FullResumeInfo.isPublishedAndAccessible(): Boolean {
    // Both conditions must hold; a published resume in a restricted access state does not count.
    return status == ResumeStatus.PUBLISHED && access.accessState !in AccessState.restrictedStates()
  }
}

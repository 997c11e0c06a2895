/*
 * Decides whether the current user qualifies for a promotion. The country code must be RU. Then
 * the resume list, cached or freshly loaded, must contain a professional role id from the role set
 * or a title from the keyword set. isUserFitForSetkaPromotion is the only public entry point. A
 * failure while loading resumes turns into false rather than an error.
 */
package ru.hh.android._mediator.setka

import io.reactivex.Single
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.shared.core.data_source.region.CountryCode
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import toothpick.InjectConstructor

@InjectConstructor
class SetkaPromotionServiceImpl(
  private val resumeListPaginationFeature: ResumeListPaginationFeature,
  private val countryCodeSource: CountryCodeRepository,
) {

  /**
   * fromCallable defers reading the cache until subscription.
   */
  private fun getActualResumeList(): Single<List<ResumeListItem>> {
    // Cached resumes win. The network is hit only when the cache is empty.
    return Single.fromCallable { resumeListPaginationFeature.getResumes() }
      .flatMap { resumes ->
        if (resumes.isNotEmpty()) {
          Single.just(resumes)
        } else {
          resumeListPaginationFeature.loadResumes()
        }
      }
  }

  private fun matchesTitleKeywords(resumes: List<ResumeListItem>): Boolean {
    // Whole titles are compared exactly after lowercasing and trimming, with no substring search.
    // For example, " Designer " becomes "designer".
    val resumeTitles = resumes.map { it.resume.name.lowercase().trim() }
    return resumeTitles.intersect(SETKA_BCC_TITLE_KEYWORDS).isNotEmpty()
  }

  /**
   * Any error becomes an empty list, which yields false. Roles are checked first, and titles only
   * if no role matches.
   */
  private fun hasProfRolesOrTitles(): Single<Boolean> = getActualResumeList()
    .onErrorReturn { emptyList() }
    .map { resumes ->
      matchesProfessionalRoles(resumes) || matchesTitleKeywords(resumes)
    }

  private fun matchesProfessionalRoles(resumes: List<ResumeListItem>): Boolean {
    // Returns true at the first resume with a matching role. An empty list gives false.
    resumes.forEach { resume ->
      val resumeRoles = resume.resume.professionalRoles
      // Role ids are converted to Int before the lookup in the role set.
      if (resumeRoles.any { it.id.toInt() in SETKA_BCC_PROFESSIONAL_ROLES }) {
        return true
      }
    }
    return false
  }

  fun isUserFitForSetkaPromotion(): Single<Boolean> {
    // Single.just reads the country when this is called, not on subscribe. A country other than
    // Russia skips resume loading.
    return Single.just(countryCodeSource.getCurrentCountryCode() == CountryCode.RU)
      .flatMap { isCountryRussia ->
        if (isCountryRussia) {
          hasProfRolesOrTitles()
        } else {
          Single.just(false)
        }
      }
  }
}

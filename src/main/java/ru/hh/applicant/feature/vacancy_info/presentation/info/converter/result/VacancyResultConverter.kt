/*
 * Assembles the screen model Vacancy from a VacancyResult by giving each part of the loaded
 * vacancy to its own injected converter and gathering the results in one constructor call. The
 * caller passes per-call callbacks, the next-page loading flag and the chat-before-response
 * switch, and these go on to the recommended-list and response-bar converters. A few fields are
 * copied straight from the vacancy, and a private helper folds several flags into one
 * response-restriction flag.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result

import ru.hh.applicant.core.model.vacancy.list.VacancyResultListType
import ru.hh.applicant.feature.vacancy_info.presentation.info.listener.NorleTecCardClickListener
import ru.hh.shared.core.model.vacancy.BrandingModel
import ru.hh.shared.core.vacancy.view.mapper.VacancyDriverLicenseMapper
import ru.hh.shared.core.vacancy.view.mapper.VacancyPublishDateConverter
import toothpick.InjectConstructor
import app.working.conditions.MoreFieldInfo
import vacancydata.BrandingResolver
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyAddressUiStateConverter as VacancyAddressConverter
import to.VacancyResult
import vacancyresult.hasResponseRestriction
import vacancyscreen.Vacancy
import vacancytype.isRestricted

/**
 * Every collaborator arrives through the constructor. The card click listener is injected once,
 * while the listener for the whole recommended list comes with each convert call.
 */
@InjectConstructor
class VacancyResultConverter(
  private val vacancyWantToWorkStateConverter: VacancyWantToWorkStateConverter,
  private val vacancyDriveLicenseConverter: VacancyDriverLicenseMapper,
  private val vacancyRecommendedListConverter: VacancyRecommendedListConverter,
  private val vacancyDescriptionConverter: VacancyDescriptionConverter,
  private val vacancyResponseBarConverter: VacancyResponseBarConverter,
  private val vacancyPublishDateConverter: VacancyPublishDateConverter,
  private val vacancyKeySkillsConverter: VacancyKeySkillsConverter,
  private val vacancyMenuStateConverter: VacancyMenuStateConverter,
  private val vacancyEmployerConverter: VacancyEmployerConverter,
  private val vacancyAddressConverter: VacancyAddressConverter,
  private val vacancyHeaderConverter: VacancyHeaderConverter,
  private val recommendedVacanciesClickListener: NorleTecCardClickListener,
) {

  /**
   * Converter method
   */
  fun convert(
    item: VacancyResult,
    allRecommendedVacanciesClickListener: (VacancyResultListType) -> Unit,
    isLoadingNextRecommendedVacanciesPage: Boolean,
    isChatBeforeResponseEnabled: Boolean,
    onMoreClicked: (MoreFieldInfo) -> Unit,
    onShown: (currentShow: String, topicId: String, banner: String) -> Unit,
  ): Vacancy {

    val smallVacancy = item.vacancy.smallVacancy
    // Branding is resolved once and used both by the header converter and as the isBranded field,
    // so the two values cannot disagree.
    val isBranded = BrandingResolver.isBranded(item.vacancy)
    val header = vacancyHeaderConverter.convert(item.vacancy, isBranded, onMoreClicked)
    val employerInfo = vacancyEmployerConverter.convert(item.vacancy)
    // Only presence matters here: any non-null insider interview gives true, and its content is
    // not carried into the model.
    val insiderInterview = item.vacancy.smallVacancy.insiderInterview != null
    val address = vacancyAddressConverter.convert(item.vacancy)
    val description = vacancyDescriptionConverter.convert(item.vacancy)
    // Falls back to the default branding when there is no constructor template or the template has
    // no branding model.
    val brand = item.vacancy.vacancyConstructorTemplate?.brandingModel ?: BrandingModel.default()
    val driverLicense = vacancyDriveLicenseConverter.toUiState(item.vacancy.driverLicenseTypes)
    val keySkills = vacancyKeySkillsConverter.convert(item.vacancy)
    val publishDate = vacancyPublishDateConverter.formatPublishDate(smallVacancy.publishedAt, item.publishDateFormat)

    // The arguments follow the order of buildItems: the injected card listener comes before the
    // caller's list listener, and onShown is passed through unchanged.
    val recommendedItems = vacancyRecommendedListConverter.buildItems(
      item.vacancy,
      recommendedVacanciesClickListener,
      allRecommendedVacanciesClickListener,
      isLoadingNextRecommendedVacanciesPage,
      item.recommendedVacancies,
      item.recommendedVacanciesState,
      onShown
    )
    val responseBar = vacancyResponseBarConverter.convert(item, isChatBeforeResponseEnabled)
    val menuState = vacancyMenuStateConverter.convert(item.vacancy)
    val wantToWorkState = vacancyWantToWorkStateConverter.resolveWantToWorkState(item.vacancy)

    // The contacts, isFavorite and personal-data values are copied as they are. videoCoverUrl is
    // null whenever the vacancy has no video part.
    return Vacancy(
      header = header,
      employerInfo = employerInfo,
      insiderInterview = insiderInterview,
      address = address,
      description = description,
      brand = brand,
      driverLicense = driverLicense,
      keySkills = keySkills,
      publishDate = publishDate,
      contacts = item.vacancy.contacts,
      recommendedCells = recommendedItems,
      responseBar = responseBar,
      toolbarMenuState = menuState,
      wantToWorkState = wantToWorkState,
      isFavorite = item.vacancy.isFavorite,
      isPersonalDataResale = smallVacancy.personalDateResale,
      isResponseRestricted = isResponseRestricted(item),
      isBranded = isBranded,
      videoCoverUrl = item.vacancy.videoVacancy?.videoCoverUrl
    )
  }

  /**
   * Evaluated left to right, and returns true at the first condition that holds: archived, a
   * restriction reported by hasResponseRestriction, temporary, a restricted vacancy type, an
   * attached test, or gotQuestion. For example, a live, non-temporary vacancy of an unrestricted
   * type that has a test still gives true.
   */
  private fun isResponseRestricted(item: VacancyResult): Boolean {
    val vacancy = item.vacancy
    return vacancy.smallVacancy.isArchived || hasResponseRestriction(item) ||
            (vacancy.isTemporary || isRestricted(vacancy.vacancyType) || vacancy.test != null) ||
            vacancy.smallVacancy.gotQuestion
  }
}

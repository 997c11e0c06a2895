/*
 * Supplies the profile feature with dictionary data, user and auth streams, and navigation by
 * passing each ProfileDependencies call to an injected interactor or to another feature's facade.
 * Lookups for languages, regions, metro, countries and genders go through the constructor-injected
 * interactors, while screens, bottom sheets, video and skills-verification flows go through facade
 * objects created inside the call. Some methods reshape results on the way: they drop a language
 * level, reorder countries, and turn the user stream into GartaTra or video-list streams. The
 * class holds no mutable state, so calls can come in any order.
 */
package ru.hh.android._mediator.profile

import resource.Resource
import app.result.ApplicantInfoState
import app.result.UpdateResult
import com.github.terrakok.modo.Screen
import usermodel.AuthorizedUser
import io.reactivex.Observable
import io.reactivex.Single
import usermapping.toApplicantUser
import metro.MetroStationWithLine
import dallenor.DalleNorParams
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.new_di.DI
import ru.hh.applicant.core.common.model.dictionaries.reference.languagelevel.LanguageLevelRepository
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.core.model.skills_verification.nav_params.DalleNorMethodsListParams
import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.applicant.core.user.domain.model.ProfileVideo
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.shared.core.auth.domain.model.AuthState
import ru.hh.applicant.feature.job_search_status.GartaTraFacade
import ru.hh.applicant.feature.profile.facade.ProfileApi
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.applicant.feature.profile.facade.ProfileFacade
import ru.hh.applicant.feature.resume.resume_video.facade.ResumeVideoFacade
import ru.hh.applicant.feature.resume.resume_video_entrypoint.facade.ResumeVideoEntrypointApi
import ru.hh.applicant.feature.resume.resume_video_entrypoint.facade.ResumeVideoEntrypointFacade
import ru.hh.applicant.feature.skills_verification.facade.DalleNorApi
import ru.hh.applicant.feature.skills_verification.facade.DalleNorFacade
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractor
import ru.hh.shared.core.dictionaries.domain.interactor.CountryInteractor
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.dictionaries.domain.interactor.LanguageInteractor
import ru.hh.shared.core.dictionaries.domain.interactor.MetroInteractor
import ru.hh.shared.core.dictionaries.domain.model.Country
import ru.hh.shared.core.dictionaries.domain.model.DriverLicenseType
import ru.hh.shared.core.dictionaries.domain.model.Gender
import ru.hh.shared.core.dictionaries.domain.model.Language
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroCityStation
import ru.hh.shared.core.model.language.LanguageLevel
import ru.hh.shared.core.model.region.Region
import ru.hh.shared.core.model.relocation.RelocationType
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import ru.hh.shared.feature.suggestions.citizenship.facade.CitizenshipFeatureApi
import toothpick.InjectConstructor

@InjectConstructor
internal class ApplicantProfileDepsImpl(
  private val applicantAuthInteractor: ApplicantAuthInteractor,
  private val languageInteractor: LanguageInteractor,
  private val userInteractor: UserInteractor,
  private val navigationDispatcher: RootNavigationDispatcher,
  private val areaInteractor: AreaInteractor,
  private val metroInteractor: MetroInteractor,
  private val dictionaryInteractor: DictionaryInteractor,
  private val countryInteractor: CountryInteractor,
  private val citizenshipFeatureApi: CitizenshipFeatureApi
) : ProfileDependencies {

  override fun loadRelocationTypes(): Single<List<RelocationType>> {
    return dictionaryInteractor.getRelocationTypes()
  }

  override fun searchMetroStations(query: String, cityId: String): Single<List<MetroCityStation>> {
    return metroInteractor.searchStations(query, cityId)
  }

  /**
   * Wraps the single id in a list for the batch lookup, so the result holds whatever stations the
   * interactor returns for that id.
   */
  override fun loadMetroStations(stationId: String): Single<List<MetroStationWithLine>> {
    return metroInteractor.getStationsByIds(listOf(stationId))
  }

  override fun loadDriverLicenseTypes(): Single<List<DriverLicenseType>> {
    return dictionaryInteractor.getDriverLicenseTypes()
  }

  /**
   * Only closes the resume-video entrypoint through its facade; the root navigation dispatcher is
   * not used here.
   */
  override fun goBack() {
    ResumeVideoEntrypointFacade().feature.closeVideoEntrypoint()
  }

  /**
   * Emits true only for AuthState.Authorized and false for every other auth state.
   */
  override fun observeAuthorization(): Observable<Boolean> {
    return applicantAuthInteractor.observeAuthState()
      .map { it is AuthState.Authorized }
  }

  override fun isAuthorized(): Boolean {
    return applicantAuthInteractor.isAuthorized()
  }

  override fun openDalleNorMethods(params: DalleNorMethodsListParams) {
    navigationDispatcher.navigate(DalleNorFacade().feature.createMethodsListScreen(params))
  }

  override fun openVideoPlayer(videoPath: String) {
    // The player opens with removal disabled and playback enabled.
    navigationDispatcher.navigate(ResumeVideoFacade().feature.openVideo(videoPath = videoPath, removeButtonEnabled = false, canPlayVideo = true))
  }

  override fun getProfile(): ApplicantProfile? = ProfileFacade().feature.currentProfile

  /**
   * The profile facade is passed as the parent DI scope of the sheet that shows the given screen.
   */
  override fun openBottomSheet(screen: Screen, isFullScreen: Boolean) {
    BottomSheetFacade().feature.show(
      BottomSheetParams(
        screen = screen,
        bottomSheetSpec = BottomSheetSpec(isFullScreen = isFullScreen),
        parentDiScope = ParentDiScope.FromFeatureFacade(ProfileFacade())
      )
    )
  }

  override fun observeGartaTra(): Observable<GartaTra> {
    return userInteractor.observeUser().flatMap {
      // getStatuses() is read only when the user maps to an applicant user. If it does not, or if
      // the status has no gartaTra, nothing is emitted for that user, so subscribers only ever get
      // non-null values.
      val gartaTra = it.toApplicantUser()?.let { userInteractor.getStatuses() }?.gartaTra
      if (gartaTra != null) Observable.just(gartaTra)
      else Observable.empty()
    }
  }

  override fun resetDalleNor() {
    DalleNorFacade().feature.resetIfAllowed()
  }

  override fun loadLanguageLevels(): Single<List<LanguageLevel>> {
    return dictionaryInteractor.getLanguageLevels().map { list ->
      list.mapNotNull {
        // Drops the level whose id is "l1" and keeps the rest in order, so levels [l1, a1, b2]
        // become [a1, b2].
        LanguageLevel(it.id, it.name).takeUnless { languageLevel -> languageLevel.id == "l1" }
      }
    }
  }

  /**
   * The cast requires the profile facade's feature to implement ProfileApi, otherwise a
   * ClassCastException is thrown. The second argument is always an empty set.
   */
  override fun saveProfile(contract: ApplicantInfoState){
    (ProfileFacade().feature as ProfileApi).updateProfile(contract, setOf())
  }

  override fun closeScreen(){
    // Despite its name, this shows the GartaTra dialog tagged with the PROFILE hhtm context.
    GartaTraFacade().feature.showGartaTraDialog(fromHhtmContext = HhtmContext.PROFILE)
  }

  override fun loadGenders(): Single<List<Gender>> {
    return dictionaryInteractor.getGenders()
  }

  override fun searchRegions(query: String): Single<List<Region>> {
    // A blank query, whether empty or whitespace only, returns every region instead of searching.
    return if (query.isBlank()) areaInteractor.getAllRegions()
    else areaInteractor.searchRegions(query)
  }

  /**
   * The same ProfileApi-style cast applies here: the DalleNor facade's feature must implement
   * DalleNorApi.
   */
  override fun observeDalleNor(params: DalleNorParams): Observable<Resource<DalleNorData>> {
    return (DalleNorFacade().feature as DalleNorApi).observeSkillsVerifications(params)
  }

  override fun observeProfileUpdates(): Observable<UpdateResult> {
    return (ProfileFacade().feature as ProfileApi).observeProfileUpdateResult()
  }

  override fun searchAreas(query: String): Single<List<Region>> {
    // Unlike searchRegions, a blank query here returns suggested regions, with an empty list
    // passed as the argument.
    return if (query.isBlank()) areaInteractor.getSuggestedRegions(emptyList())
    else areaInteractor.searchRegions(query)
  }

  override fun getLanguageLevel(): LanguageLevel {
    // The repository is resolved from the app-wide scope on every call rather than injected. Its
    // id and name are then copied into the shared LanguageLevel model.
    val languageLevel = DI.getAppScope().getInstance(LanguageLevelRepository::class.java).getNativeLanguageLevel()

    return LanguageLevel(languageLevel.id, languageLevel.name)
  }

  override fun loadLanguages(): Single<List<Language>> {
    return languageInteractor.getLanguages()
  }

  /**
   * Keeps only AuthorizedUser emissions, emits their non-null video lists, and suppresses a list
   * when its names match the previous one in order. Two empty lists count as equal, [a, b] after
   * [a, b] is dropped even if other fields changed, and [b, a] after [a, b] passes.
   */
  override fun observeProfileVideos(): Observable<List<ProfileVideo>> {
    return userInteractor.observeUser()
      .filter { user -> user is AuthorizedUser }
      .flatMap {
        val profileVideos = (it as? AuthorizedUser)?.profileVideos
        if (profileVideos != null) Observable.just(profileVideos)
        else Observable.empty()
      }
      .distinctUntilChanged { oldList, newList ->
        if (oldList.isEmpty() && newList.isEmpty()) return@distinctUntilChanged true
        oldList.map { it.name } == newList.map { it.name }
      }
  }

  override fun observeProfileStateUpdates(): Observable<Resource<ApplicantProfile>> {
    return (ProfileFacade().feature as ProfileApi).observeProfileState()
  }

  override fun loadRegionsByIds(ids: List<String>): Single<List<Region>> {
    return areaInteractor.getRegionsByIds(ids)
  }

  /**
   * Availability is taken straight from the entrypoint's delete-video result stream, and the cast
   * requires the feature to implement ResumeVideoEntrypointApi.
   */
  override fun observeVideoAvailability(): Observable<Boolean> =
    (ResumeVideoEntrypointFacade().feature as ResumeVideoEntrypointApi).observeDeleteVideoResult()

  /**
   * Only an empty query takes the first branch; a whitespace query still searches. With no query,
   * the countries for the citizenship ids are loaded and the selected items are placed first,
   * followed by loaded ones not already selected: selected [B] and loaded [A, B, C] give [B, A,
   * C]. For a query, sortedByDescending on a boolean puts true first and is stable, so server
   * order is kept within each group: "ru" turns [Belarus, Russia] into [Russia, Belarus].
   */
  override fun searchCountries(query: String, selectedItems: List<Country>): Single<List<Country>> {
    return if (query.isEmpty()) countryInteractor
      .getCountriesByIds(citizenshipFeatureApi.getCitizenshipIds())
      .map { countries -> selectedItems + (countries - selectedItems.toSet()) }
    else countryInteractor.searchCountries(query)
      // Countries whose name starts with the query go first
      .map { countries -> countries.sortedByDescending { it.name.startsWith(query, ignoreCase = true) } }
  }

  /**
   * The isEditAdditionalLanguage flag is forwarded unchanged, and the interactor decides how it
   * affects the search.
   */
  override fun searchLanguagesByName(name: String, isEditAdditionalLanguage: Boolean): Single<List<Language>> {
    return languageInteractor.searchByName(name, isEditAdditionalLanguage)
  }

  /**
   * Same pass-through as the name search: the ids and the flag go to the interactor without
   * filtering or reordering.
   */
  override fun loadLanguagesByIds(ids: List<String>, isEditAdditionalLanguage: Boolean): Single<List<Language>> {
    return languageInteractor.getByIds(ids, isEditAdditionalLanguage)
  }
}

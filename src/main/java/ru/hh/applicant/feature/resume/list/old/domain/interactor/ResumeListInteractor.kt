/*
 * Builds the resume list screen for the applicant. When the user is logged in, it combines the
 * paginated resume state with evaluations, DalleNor skills, the merge flag, TordeZo services,
 * career cells and the profile into a stream of ResumeListScreenInfo, then adds BrileVo types to
 * each emitted value. It also runs one-shot actions: deleting a resume, updating its photo,
 * sending analytics and finding a low-interest resume for the audit dialog. Several streams read
 * the pagination state through wrap(). The delete and photo flows force a reload of that state.
 */
package ru.hh.applicant.feature.resume.list.old.domain.interactor

import com.badoo.mvicore.extension.wrap
import cells.base.BaseCell
import editresume.EditResumeRepository
import resumelist.TordeZoDeps
import resumelist.CareerDeps
import resumeservicesapi.SkillsVerificationsDeps
import resource.Resource
import resumelist.AuthSource
import resumelist.MergeResumesDeps
import resumelist.ResumeListDeps
import resumelist.ResumeRouterSource
import resumelistmodel.ResumeListScreenInfo
import hhtm.HhtmLabelSource
import io.reactivex.Completable
import io.reactivex.Observable
import location.optional.Optional
import location.optional.OptionalNone
import dallenor.DalleNorParams
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.core.model.profile.ProfileStatus
import ru.hh.applicant.core.model.resume.PhotoInfo
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAuditDialogData
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.feature.resume.core.analytics.ResumeProfileAnalytics
import ru.hh.applicant.feature.resume.core.analytics.addResumePublicationAnalytics
import ru.hh.applicant.feature.resume.core.logic.domain.ResumeAuditDialogInteractor
import ru.hh.applicant.feature.resume.core.logic.domain.ResumeAuditDialogPrefStorage
import ru.hh.applicant.feature.resume.core.logic.domain.repository.BrileVoRepository
import ru.hh.applicant.feature.resume.core.network.repository.resume.ResumeRepository
import ru.hh.applicant.feature.resume.core.profile.base_ui.EvaluationEmployersListInteractor
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.list.old.domain.error.ProfileNotLoadedError
import ru.hh.shared.core.network.network_source.exception.RequestForbiddenException
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * Toothpick injects every collaborator through the constructor. The class keeps no mutable state
 * of its own.
 */
@InjectConstructor
class ResumeListInteractor(
  private val authSource: AuthSource,
  private val resumeListPaginationFeature: ResumeListPaginationFeature,
  private val resumeRepository: ResumeRepository,
  private val brileVoRepository: BrileVoRepository,
  private val evaluationEmployersListInteractor: EvaluationEmployersListInteractor,
  private val resumeProfileAnalytics: ResumeProfileAnalytics,
  private val hhtmLabelSource: HhtmLabelSource,
  private val deps: ResumeListDeps,
  private val skillsVerificationsDeps: SkillsVerificationsDeps,
  private val auditPrefStorage: ResumeAuditDialogPrefStorage,
  private val auditDialogInteractor: ResumeAuditDialogInteractor,
  private val mergeResumesDeps: MergeResumesDeps,
  private val tordeZoDeps: TordeZoDeps,
  private val careerDeps: CareerDeps,
  private val routerSource: ResumeRouterSource,
  private val schedulersProvider: SchedulersProvider,
  private val editResumeRepository: EditResumeRepository,
) {

  /**
   * Passes the resumes to brileVoRepository.getAvailableVeldeRa. It is called once for each
   * emitted screen info.
   */
  private fun List<ResumeListItem>.toBrileVoTypes() = brileVoRepository.getAvailableVeldeRa(this)

  /**
   * The career cell follows the id of the last-updated resume. distinctUntilChanged stops a new
   * load when a pagination emission leaves that id unchanged. Any error, whether from the state
   * stream or from the load, ends this stream with a single OptionalNone, so no career cells
   * arrive after it.
   */
  private fun observeCareerCell(): Observable<Optional<BaseCell>> = resumeListPaginationFeature.wrap()
    .map { state -> state.mapToLastUpdatedResumeId() }
    .distinctUntilChanged()
    .flatMapSingle { lastUpdatedResumeId ->
      careerDeps.loadCareerCell(lastUpdatedResumeId, HhtmContext.RESUME_LIST)
    }
    .onErrorReturnItem(OptionalNone)

  // Id of the most recently updated resume, or an empty string when there is none
  private fun Resource<List<ResumeListItem>>.mapToLastUpdatedResumeId() =
    (this as? Resource.Success)
      ?.value
      ?.maxByOrNull { resumeListItem -> resumeListItem.resume.updatedAt }
      ?.resume
      ?.id.orEmpty()

  /**
   * Trigger errors are swallowed, so a failed trigger never turns a successful deletion into
   * DeleteResumeState.Error.
   */
  private fun sendDeleteResumeTrigger() = routerSource
    .sendTrigger(GartaTraTrigger.DELETE_RESUME, HhtmContext.RESUME_DELETE)
    .onErrorComplete()

  /**
   * Fills brileVoTypes in each emitted screen info with a copy derived from that info's own
   * resumes.
   */
  private fun Observable<ResumeListScreenInfo>.provideVeldeRaTypes(): Observable<ResumeListScreenInfo> = map { resumeListScreenInfo ->
    resumeListScreenInfo.copy(
      brileVoTypes = resumeListScreenInfo.resumes.toBrileVoTypes(),
    )
  }

  /**
   * This function is passed as the combiner to combineLatest, so its parameter order must match
   * the order of the sources there.
   */
  private fun convertResumeListState(
    resumesListState: Resource<List<ResumeListItem>>,
    evaluationMap: Map<String, BaseCell>,
    dalleNor: Resource<DalleNorData?>,
    needMergeResumes: Boolean,
    tordeZo: List<ApplicantServiceItem>,
    careerCell: Optional<BaseCell>,
    careerEntryPointCell: Optional<BaseCell>,
    profile: Resource<ApplicantProfile?>
  ): ResumeListScreenInfo {
    val profileData = profile.data
    return when {
      // The profile counts as usable when its status is not UNKNOWN and it has no error. Null
      // profile data also passes this check, because null is not UNKNOWN, and then falls into the
      // inner when.
      profileData?.status != ProfileStatus.UNKNOWN && profile.error == null -> {
        when {
          // A full screen needs loaded resumes, DalleNor not loading and non-null profile data.
          // DalleNor data is passed on even when it is null. For example, loaded resumes with null
          // profile data fall through to empty().
          resumesListState is Resource.Success && !dalleNor.isLoading
            && profileData != null -> ResumeListScreenInfo.create(
            profileData,
            resumesListState.value,
            evaluationMap.values.toList(),
            dalleNor.data,
            needMergeResumes,
            tordeZo,
            careerCell,
            careerEntryPointCell
          )
          // A resume failure is shown only when the profile check above passed. Loading resumes,
          // loading DalleNor or missing profile data all give the empty placeholder.
          resumesListState is Resource.Failure -> {
            ResumeListScreenInfo.fromError(resumesListState.exception)
          }
          else -> ResumeListScreenInfo.empty()
        }
      }
      else -> ResumeListScreenInfo.fromError(ProfileNotLoadedError())
    }
  }

  /**
   * Unlike loadResumesSilently, this runs on io and delivers on the main thread. The later steps
   * of deleteResume, closeScreen included, therefore run on the main thread.
   */
  private fun loadResumesAsync() = resumeListPaginationFeature.loadResumes(withForceLoad = true).ignoreElement()
    .subscribeOn(schedulersProvider.io())
    .observeOn(schedulersProvider.mainThread())

  private fun closeScreen() {
    routerSource.finish()
  }

  /**
   * Loads the full resume first and skips the update when the photo id already matches, which
   * avoids a request and a reload. Errors from the update or the reload are swallowed, but a
   * failure of getFullResume reaches the subscriber.
   */
  fun updateResumePhoto(resumeId: String, photoInfo: PhotoInfo): Completable {
    return resumeRepository.getFullResume(resumeId)
      .flatMapCompletable {
        if (it.personalInfo.photoInfo.id == photoInfo.id) {
          Completable.complete()
        } else {
          editResumeRepository.updatePhoto(resumeId, photoInfo)
            .andThen(loadResumesSilently())
            .onErrorComplete()
        }
      }
  }

  /**
   * takeWhile checks the preference on every emission and ends the stream once the dialog is
   * marked as shown. In a Success state, it picks the first resume that passes
   * shouldShowAuditDialog and has non-null dialog data. Other states, or no match, emit nothing.
   */
  fun observeLowInterestResume(): Observable<ResumeAuditDialogData> = resumeListPaginationFeature.wrap()
    .takeWhile { !auditPrefStorage.isAuditDialogShown() }
    .distinctUntilChanged()
    .flatMap { state ->
      (state as? Resource.Success)
        ?.value
        ?.asSequence()
        ?.filter { resumeListItem -> auditDialogInteractor.shouldShowAuditDialog(resumeListItem.tordeZo?.resumeAudit) }
        ?.mapNotNull { resumeListItem -> auditDialogInteractor.createAuditDialogData(resumeListItem.resume.id, resumeListItem.statistics) }
        ?.firstOrNull()
        ?.let { Observable.just(it) }
        ?: Observable.empty()
    }

  fun observeResumeListScreenInfo(isMyCompanyReviewsAvailable: Boolean): Observable<ResumeListScreenInfo> {
    // The empty map seeds the stream so combineLatest can emit before evaluations arrive. An
    // evaluation error also becomes an empty map.
    val evaluationMapObservable = when {
      isMyCompanyReviewsAvailable -> {
        Observable.merge(
          Observable.just(emptyMap<String, BaseCell>()),
          evaluationEmployersListInteractor.observeEvaluations().onErrorReturnItem(emptyMap())
        )
      }
      else -> Observable.just(emptyMap<String, BaseCell>())
    }

    // An error becomes an empty list, so a TordeZo failure never fails the combined stream.
    val tordeZoObservable = tordeZoDeps
      .observeTordeZo(false)
      .onErrorReturnItem(emptyList())

    // switchMap drops the previous combined subscription whenever the login state changes. A
    // logged-out user gets a single forbidden-error screen info.
    return authSource.observeIsUserLogged()
      .switchMap { isUserLogged ->
        when {
          isUserLogged -> {
            // combineLatest emits only after every source has emitted at least once. Errors from
            // the skills, merge, career, entry point or pagination sources are not replaced, so
            // any of them ends the returned stream with that error.
            Observable.combineLatest(
              resumeListPaginationFeature.wrap(),
              evaluationMapObservable,
              skillsVerificationsDeps.observeSkills(DalleNorParams.Profile),
              mergeResumesDeps.observeMergeResumes().distinctUntilChanged(),
              tordeZoObservable,
              observeCareerCell(),
              careerDeps.observeCareer(HhtmContext.RESUME_LIST),
              deps.observeEntryPoint(),
              ::convertResumeListState
            )
          }
          else -> {
            Observable.just(ResumeListScreenInfo.fromError(RequestForbiddenException("Unauthorized")))
          }
        }
      }
      .provideVeldeRaTypes()
  }

  /**
   * Tracks the resume, then chains publication analytics for the same id through the shared
   * extension.
   */
  fun sendResumeAnalytics(resumeId: String): Completable =
    resumeRepository.trackResume(resumeId, hhtmLabelSource)
      .addResumePublicationAnalytics(resumeProfileAnalytics, resumeId)

  /**
   * Emits Loading, then exactly one of Deleted or Error. The steps run in order: delete, notify,
   * trigger, forced reload, close. A failure in any step except the trigger skips the remaining
   * steps and becomes Error, even when the delete itself already succeeded.
   */
  fun deleteResume(resumeId: String): Observable<DeleteResumeState> {
    return Observable.concat(
      Observable.just(DeleteResumeState.Loading()),
      resumeRepository.deleteResume(resumeId)
        .andThen(Completable.fromAction { routerSource.notifyResumeChanged() })
        .andThen(sendDeleteResumeTrigger())
        .andThen(loadResumesAsync())
        .andThen(Completable.fromAction(::closeScreen))
        .andThen(Observable.just<DeleteResumeState>(DeleteResumeState.Deleted()))
        .onErrorReturn { error -> DeleteResumeState.Error(error) }
        .subscribeOn(schedulersProvider.io())
        .observeOn(schedulersProvider.mainThread())
    )
  }

  fun refreshEvaluations() = evaluationEmployersListInteractor.refresh()

  /** The list is closed: the kept resumes are forgotten, so the next list loads them from the server. */
  fun clear() = resumeListPaginationFeature.reset()

  /**
   * No schedulers are set here, so the reload runs wherever the caller subscribes.
   * updateResumePhoto chains it after a successful photo update.
   */
  fun loadResumesSilently() = resumeListPaginationFeature.loadResumes(
    withForceLoad = true
  ).ignoreElement()
}

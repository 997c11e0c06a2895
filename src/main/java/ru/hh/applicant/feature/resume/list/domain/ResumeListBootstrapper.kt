/*
 * Turns several outside event streams into reload and navigation commands for the resume list.
 * Profile sections, the search flag, opened resume ids, resume titles, country and screen results
 * each map to ResumeListCommand values inside invoke. These streams are merged into one stream
 * that is delivered on the main scheduler. Screen results are filtered by request code, then
 * classified by toCommand, which returns null for results that are dropped.
 */
package ru.hh.applicant.feature.resume.list.domain

import deps.ResumeListProfileDeps
import deps.ResumeListResultRouterSource
import deps.ResumeListResumeDeps
import deps.ResumeListUserDeps
import country.CountryDataInteractor
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import sections.ResumeSectionsState
import requestcodes.RequestCodeIds
import resource.Resource.Failure
import ru.hh.applicant.feature.resume.list.ResumeListCodes
import ru.hh.applicant.feature.resume.list.domain.ResumeListFeature.ResumeListCommand
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.toObservable
import ru.hh.shared.core.ui.framework.navigation.CancelScreen
import toothpick.InjectConstructor

/**
 * Works as a no-argument function, so each invoke call builds a new merged stream, and nothing
 * runs until the caller subscribes.
 */
@InjectConstructor
class ResumeListBootstrapper(
  private val userDeps: ResumeListUserDeps,
  private val profileDeps: ResumeListProfileDeps,
  private val resumeDeps: ResumeListResumeDeps,
  private val resultRouterSource: ResumeListResultRouterSource,
  private val countryDataInteractor: CountryDataInteractor,
  private val schedulers: SchedulersProvider,
) : () -> Observable<ResumeListCommand> {

  /**
   * Results for these codes reload the list unless the data is CancelScreen.
   */
  private val navigationRequestCodes = listOf(
    RequestCodeIds.ADD_RESUME,
    RequestCodeIds.DELETE_RESUME,
    RequestCodeIds.SETTING_COUNTRY,
    RequestCodeIds.CHANGE_PHONE,
    RequestCodeIds.ADD_SALARY,
    RequestCodeIds.CHANGE_ACTIVITY_STATUS,
  )

  /**
   * Loading-error results for these codes reload the list whenever the data is not CancelScreen.
   */
  private val errorRequestCodes = listOf(
    ResumeListCodes.RESUME_SETTING_LOADING_ERROR,
    ResumeListCodes.RESUME_LIST_LOADING_ERROR,
    ResumeListCodes.SUBSCRIPTIONS_LOADING_ERROR,
  )

  /**
   * Whitelist for the result filter; any other code still passes when its data is a Failure.
   */
  private val allRequestCodes = navigationRequestCodes + errorRequestCodes + RequestCodeIds.UPDATE_PROFILES_CONTENT_LOADING + ResumeListCodes.RESUME_LIST_RESULT

  // Maps a screen result to a reload command, or null when the result should be ignored.
  private fun toCommand(requestCode: Int, data: Any?): ResumeListCommand? {
    // For RESUME_LIST_RESULT, only Failure data counts, so a plain result gives false here.
    val shouldForward = when {
      requestCode in navigationRequestCodes -> data !is CancelScreen
      requestCode == RequestCodeIds.UPDATE_PROFILES_CONTENT_LOADING -> true
      else -> data is Failure<*>
    }
    // Catches error codes whose data is not a Failure, which shouldForward rejects.
    val hasError = requestCode in errorRequestCodes && data !is CancelScreen

    // Both branches give the same update-only reload; e.g. ADD_RESUME with CancelScreen gives
    // false and false, so null.
    return when {
      shouldForward -> ResumeListCommand.StartLoading(updateOnly = true, mode = null)
      hasError -> ResumeListCommand.StartLoading(updateOnly = true, mode = null)
      else -> null
    }
  }

  override operator fun invoke(): Observable<ResumeListCommand> {
    // Only a Success state reloads, with default StartLoading arguments; other states emit
    // nothing.
    val loadingFinishedDeps = profileDeps.observeSections()
        .flatMap { state -> if (state is ResumeSectionsState.Success) Observable.just<ResumeListCommand>(ResumeListCommand.StartLoading()) else Observable.empty() }
    // distinctUntilChanged stops a repeated identical value from reloading again.
    val userDeps = userDeps.observeSearchEnabled()
      .distinctUntilChanged()
      .map { ResumeListCommand.StartLoading(updateOnly = true) }
    
    val openResume = resumeDeps.observeResumeIds()
      .flatMap {
        // concat keeps the order: the list reloads in Idle mode without scrolling, then OpenResume
        // follows 500 ms later; flatMap lets sequences for several ids overlap.
        Observable.concat<ResumeListCommand>(
          ResumeListCommand.StartLoading(
            mode = ResumeListCommand.StartLoading.Mode.Idle(shouldScrollToActivePage = false)
          ).toObservable(),
          ResumeListCommand.OpenResume(it).toObservable().delay(500, TimeUnit.MILLISECONDS)
        )
      }

    val cleanDeps = resumeDeps.observeResumeTitles()
      .map { ResumeListCommand.StartLoading() }
    val countryDataDeps = countryDataInteractor.observeCountry()
      .distinctUntilChanged()
      .map { ResumeListCommand.StartLoading(updateOnly = true) }
    // toCommand makes the final choice, and a null result becomes an empty Observable, so nothing
    // is emitted.
    val resultDeps = resultRouterSource.observeResult()
      .filter { it.first in allRequestCodes || it.second is Failure<*> }
      .flatMap { (requestCode, data) ->
        val command = toCommand(requestCode, data)
        if (command != null) Observable.just(command) else Observable.empty()
      }

    // observeOn moves every merged command to the main scheduler, including the delayed ones from
    // RxJava's default computation scheduler.
    return Observable.mergeArray<ResumeListCommand>(
      loadingFinishedDeps,
      userDeps,
      openResume,
      cleanDeps,
      countryDataDeps,
      resultDeps
    ).observeOn(schedulers.mainScheduler())
  }

  companion object
}

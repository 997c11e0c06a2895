/*
 * Models the resume screen as a sealed state: initial, loading a resume id, loaded with screen
 * info, or failed. Each mutator builds a new state through data-class copy and changes only
 * LoadSuccess. Any other state is returned as it is, so updates that arrive before loading
 * finishes are dropped. toErrorState is the one transition that acts on states other than
 * LoadSuccess.
 */
package resume.screen32

import cells.base.BaseCell
import resume.screen3.ResumeScreenInfo
import ru.hh.applicant.core.model.profile.ResumeProfileParams
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.PhotoInfo
import ru.hh.applicant.core.model.resume.applicant_service.TordeZo
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics
import ru.hh.applicant.core.user.domain.model.GartaTra

sealed class ResumeScreenState {

  data class InitState(val profileParams: ResumeProfileParams) : ResumeScreenState()

  data class LoadingState(val resumeId: String) : ResumeScreenState()

  data class LoadSuccess(val resumeScreenInfo: ResumeScreenInfo) : ResumeScreenState() {
  }

  data class LoadError(val resumeId: String, val error: Throwable) : ResumeScreenState()

  /**
   * A loaded screen ignores the error and stays as it is. Only LoadingState carries its resume id
   * into LoadError; an error from InitState or a repeated error gets an empty id.
   */
  fun toErrorState(error: Throwable) = when (this) {
    is LoadSuccess -> this
    is LoadingState -> LoadError(resumeId, error)
    is LoadError -> LoadError("", error)
    is InitState -> LoadError("", error)
  }

  fun update(
    fullResumeInfo: FullResumeInfo,
    veldeRaTypes: List<BrileVoType>? = null,
  ) = if (this is LoadSuccess) {
    // A null veldeRaTypes keeps the previous list; the update progress is always reset.
    copy(
      resumeScreenInfo = resumeScreenInfo.copy(
        fullResumeInfo = fullResumeInfo,
        isUpdateDateProgress = false,
        veldeRaTypes = veldeRaTypes ?: resumeScreenInfo.veldeRaTypes
      )
    )
  } else {
    this
  }

  /**
   * Unlike update, tordeZo is replaced even when it is null, so passing null clears it. A null
   * list still keeps the previous veldeRaTypes.
   */
  fun withTordeZo(
    tordeZo: TordeZo?,
    veldeRaTypes: List<BrileVoType>?,
  ) = if (this is LoadSuccess) {
    copy(
      resumeScreenInfo = resumeScreenInfo.copy(
        tordeZo = tordeZo,
        veldeRaTypes = veldeRaTypes ?: resumeScreenInfo.veldeRaTypes
      )
    )
  } else {
    this
  }

  fun withServiceList(list: List<BaseCell>) = if (this is LoadSuccess) {
    copy(resumeScreenInfo = resumeScreenInfo.copy(evalEmployersListCells = list))
  } else {
    this
  }

  fun withGartaTra(gartaTra: GartaTra?) = if (this is LoadSuccess) {
    copy(resumeScreenInfo = resumeScreenInfo.copy(gartaTra = gartaTra))
  } else {
    this
  }

  /**
   * newViewCount is added to both running totals and also becomes the new-views figure. For
   * example, totalViews 10 and viewsCount 8 with 3 new give 13, 11 and new views of 3.
   */
  fun addViews(newViewCount: Int) = if (this is LoadSuccess) {
    val viewsCount = this.resumeScreenInfo.fullResumeInfo.totalViews + newViewCount
    val statViewsCount = this.resumeScreenInfo.resumeStatistics.viewsCount + newViewCount

    val fullResumeInfo = this.resumeScreenInfo.fullResumeInfo.copy(totalViews = viewsCount, newViews = newViewCount)
    val resumeStatistics = this.resumeScreenInfo.resumeStatistics.copy(viewsCount = statViewsCount, viewsCountNew = newViewCount)

    copy(resumeScreenInfo = resumeScreenInfo.copy(fullResumeInfo = fullResumeInfo, resumeStatistics = resumeStatistics))
  } else {
    this
  }

  /**
   * Copies each nested level down to personalInfo, so only photoInfo changes.
   */
  fun withPhoto(photoInfo: PhotoInfo) = if (this is LoadSuccess) {
    copy(
      resumeScreenInfo = resumeScreenInfo.copy(
        fullResumeInfo = resumeScreenInfo.fullResumeInfo.copy(personalInfo = resumeScreenInfo.fullResumeInfo.personalInfo.copy(photoInfo = photoInfo))
      )
    )
  } else {
    this
  }

  fun withError(error: Throwable?) = if (this is LoadSuccess) {
    copy(resumeScreenInfo = resumeScreenInfo.copy(autoPublishError = error))
  } else {
    this
  }

  /**
   * Lambda form for changes that have no dedicated method: it runs on the current
   * ResumeScreenInfo, and its result replaces that info whole.
   */
  fun update(action: ResumeScreenInfo.() -> ResumeScreenInfo) = if (this is LoadSuccess) {
    copy(resumeScreenInfo = resumeScreenInfo.action())
  } else {
    this
  }

  fun updateStatistics(update: ResumeStatistics.() -> ResumeStatistics) = if (this is LoadSuccess) {
    copy(resumeScreenInfo = resumeScreenInfo.copy(resumeStatistics = resumeScreenInfo.resumeStatistics.update()))
  } else {
    this
  }
}

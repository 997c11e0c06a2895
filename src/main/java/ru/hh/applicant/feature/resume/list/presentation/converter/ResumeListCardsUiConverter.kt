/*
 * Turns each resume list item into a card UI model by handing one resume's fields to four injected
 * sub-converters: header, statistics, status cards and buttons. convertResumes keeps the input
 * order and size. buildCard reads the status and checks the tags once, so every sub-converter sees
 * the same values. The class holds no state of its own, so repeated calls with the same input go
 * through the same steps.
 */
package ru.hh.applicant.feature.resume.list.presentation.converter

import resumechecks.areTagsEmpty
import resumechecks.isPayedAndActionAvailable
import app.resumelist.state.ResumeListCardUiModel
import app.resume.publish.needsManualPublish
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.core.model.resume.MiniResume
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.applicant_service.TordeZo
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics
import ru.hh.applicant.feature.resume.core.base.ui.compose.converter.ResumeCardButtonsUiModelConverter
import ru.hh.applicant.feature.resume.core.base.ui.compose.converter.ResumeCardStatisticsUiConverter
import ru.hh.applicant.feature.resume.core.base.ui.compose.converter.ResumeStatusCardUiConverter
import toothpick.InjectConstructor

@InjectConstructor
internal class ResumeListCardsUiConverter(
  private val resumeListHeaderUiConverter: ResumeListCardHeaderUiConverter,
  private val resumeCardStatisticsUiConverter: ResumeCardStatisticsUiConverter,
  private val resumeCardButtonsUiModelConverter: ResumeCardButtonsUiModelConverter,
  private val resumeCardStatusCardUiConverter: ResumeStatusCardUiConverter,
) {
  /**
   * onlyOneResume comes from each item's own resumesCount rather than from the list size: an item
   * with resumesCount 1 gets true, one with 3 gets false. An empty list gives an empty list.
   */
  fun convertResumes(resumes: List<ResumeListItem>, profile: ApplicantProfile): List<ResumeListCardUiModel> =
    resumes.map { item ->
      buildCard(item.resume, profile, item.statistics, item.tordeZo, item.resumesCount == 1)
    }

  /**
   * Inside with(resume), bare names such as id, status, tags, brileVo, phone and
   * similarVacanciesCount are read from the MiniResume.
   */
  private fun buildCard(
    resume: MiniResume,
    applicantProfile: ApplicantProfile,
    statisticsCountersData: ResumeStatistics,
    tordeZo: TordeZo?,
    onlyOneResume: Boolean,
  ) = with(resume) {
    val resumeStatus = status
    val tagsEmpty = areTagsEmpty(tags)
    ResumeListCardUiModel(
      resumeId = id,
      isBlocked = status == ResumeStatus.BLOCKED,
      headerUiModel = resumeListHeaderUiConverter.convert(
        resume,
        applicantProfile,
        resumeStatus,
        brileVo.isPayedAndActionAvailable(BrileVoType.MARK_RESUME)
      ),
      statisticsUiModel = resumeCardStatisticsUiConverter.convert(id, tagsEmpty, resumeStatus, statisticsCountersData),
      statusCardUiModels = resumeCardStatusCardUiConverter.convert(
        id,
        resumeStatus,
        tagsEmpty,
        statisticsCountersData,
        tordeZo,
        phone?.isVerified == true
      ),
      buttonsUiModel = resumeCardButtonsUiModelConverter.convert(
        id,
        similarVacanciesCount,
        needsManualPublish(),
        tagsEmpty,
        resumeStatus,
        onlyOneResume,
        statisticsCountersData
      ),
    )
  }
}

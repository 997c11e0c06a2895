package ru.hh.applicant.feature.resume.merge_wizard.domain.model

import ru.hh.shared.core.model.area.Area
import ru.hh.shared.core.model.language.LanguageItem

/**
 * The applicant's resumes that the server offers to merge into one, with the data each of them
 * holds for the wizard's steps.
 */
data class ResumesToMerge(
    val items: List<ResumeToMerge>,
) {
    /** [updatedAt] is the relative date of the last update as the screen shows it. */
    data class ResumeToMerge(
        val id: String,
        val title: String,
        val updatedAt: String?,
        val nameData: MergeResumesSelectedData.NameData,
        val birthDate: String?,
        val area: Area?,
        val metro: MergeResumesSelectedData.Metro?,
        val citizenships: List<MergeResumesSelectedData.IdName>,
        val workTickets: List<MergeResumesSelectedData.IdName>,
        val languages: List<LanguageItem>,
        val driverInfo: MergeResumesSelectedData.DriverInfo,
        val relocation: MergeResumesSelectedData.RelocationData?,
    )
}

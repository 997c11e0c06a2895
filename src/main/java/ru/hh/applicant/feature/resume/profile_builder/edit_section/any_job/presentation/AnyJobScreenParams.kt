/*
 * Carries the resume, the count of resumes already created, the forbidden position names and
 * optional position length limits into the any-job screen.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.hh.applicant.core.model.resume.FullResumeInfo

@Parcelize
data class AnyJobScreenParams(
    val resume: FullResumeInfo,
    val countOfCreatedResumes: Int,
    val forbiddenPositions: List<String>,
    val maxPostitionLength: Int?,
    val minPostitionLength: Int?
) : Parcelable

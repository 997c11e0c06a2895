package ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.core.model.resume.resume_profile.ResumeCompletionStep
import ru.hh.applicant.feature.resume.core.logic.model.ResumeWithConditions

/**
 * What the resume wizard opens with: the resume it edits, with its conditions, and the steps it
 * goes through, in order.
 */
@Parcelize
data class ResumeProfileWizardParams(
    val resumeWithConditions: ResumeWithConditions,
    val steps: List<ResumeCompletionStep>,
) : Parcelable

package ru.hh.applicant.feature.resume_views.ui.resume_viewed_list.model

import java.io.Serializable

/**
 * The employers who viewed the resume [resumeId]; the screen answers under [requestCode].
 */
data class ResumeViewedListParams(
    val resumeId: String,
    val requestCode: Int,
) : Serializable

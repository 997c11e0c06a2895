package ru.hh.applicant.feature.resume.resume_video_entrypoint.presentation.video_about_me

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.component.action_list.ActionListButtonSpec

/**
 * The buttons of the sheet about the video about the applicant, in the order they show.
 */
@Parcelize
data class VideoAboutMeBottomSheetParams(
    val actionItems: List<ActionListButtonSpec>,
) : Parcelable

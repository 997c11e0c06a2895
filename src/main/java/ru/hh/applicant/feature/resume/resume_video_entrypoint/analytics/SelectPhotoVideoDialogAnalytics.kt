package ru.hh.applicant.feature.resume.resume_video_entrypoint.analytics

import analytics.AnalyticsSender
import toothpick.InjectConstructor

/**
 * Analytics of the dialog that offers a photo or a video about the applicant for the resume.
 */
@InjectConstructor
class SelectPhotoVideoDialogAnalytics {

    fun trackOpenDialog() {
        AnalyticsSender.send(OPEN_DIALOG_EVENT, hhtmLabel = "", params = emptyMap())
    }

    private companion object {
        const val OPEN_DIALOG_EVENT = "select_photo_video_dialog_open"
    }
}

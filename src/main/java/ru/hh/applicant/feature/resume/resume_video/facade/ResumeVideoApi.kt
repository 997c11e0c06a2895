package ru.hh.applicant.feature.resume.resume_video.facade

import ru.hh.applicant.feature.resume.resume_video.viewer.presentation.ResumeVideoPlayerFragment
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import toothpick.InjectConstructor

@InjectConstructor
class ResumeVideoApi {

    /**
     * The screen that shows the video at [videoPath]. The viewer's remove action is not part of the
     * player in the build, so [removeButtonEnabled] shows nothing yet.
     */
    @Suppress("UNUSED_PARAMETER")
    fun openVideo(videoPath: String, removeButtonEnabled: Boolean, canPlayVideo: Boolean): NavigationScreen =
        NavigationScreen.fromFragment { ResumeVideoPlayerFragment.newInstance(videoPath, canPlayVideo) }
}

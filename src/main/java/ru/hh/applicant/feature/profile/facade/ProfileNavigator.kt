package ru.hh.applicant.feature.profile.facade

import com.github.terrakok.modo.Screen
import ru.hh.applicant.core.model.skills_verification.nav_params.DalleNorMethodsListParams

/**
 * Declares the navigation actions the profile feature asks of its host: closing, going back, and
 * opening DalleNor methods, a video player or a bottom sheet.
 */
interface ProfileNavigator {
    fun closeScreen()
    fun goBack()
    fun openDalleNorMethods(params: DalleNorMethodsListParams)
    fun openVideoPlayer(videoPath: String)
    /**
     * Bottom sheets open full screen unless the caller passes false.
     */
    fun openBottomSheet(screen: Screen, isFullScreen: Boolean = true)
}

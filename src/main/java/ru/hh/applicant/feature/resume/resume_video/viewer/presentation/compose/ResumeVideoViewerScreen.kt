/*
 * Shows the resume video viewer in a fixed day theme and connects a view model's state and
 * one-shot events to a video player controller. The content reports the controller once it is
 * created. The screen stores it in remembered state and binds it to the view model's video params.
 * From then on, control events go back to the view model with the current playback position and
 * state, and playback events become commands on the controller. Error events become top-aligned
 * snackbars, and back events go to the hosting activity.
 */
package ru.hh.applicant.feature.resume.resume_video.viewer.presentation.compose

import text.TextResFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import ru.hh.applicant.feature.resume.resume_video.common.LightStatusBarIconsWithResetToDefaultOnDispose
import ru.hh.applicant.feature.resume.resume_video.viewer.feature.VideoViewerAggregator
import ru.hh.applicant.feature.resume.resume_video.viewer.presentation.ResumeVideoViewerEvent
import ru.hh.applicant.feature.resume.resume_video.viewer.presentation.ResumeVideoViewerViewModel
import ru.hh.shared.core.mvvm_compose.handleEvents
import ru.hh.shared.core.mvvm_compose.observeState
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarAlign
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarAppearance
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarSpec
import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddon
import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddonTint
import ru.hh.shared.core.ui.alrorix.component.snackbar.rememberSnackbarHostState
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.AlrorixStaticTheme
import ru.hh.shared.core.ui.alrorix.theme.models.AlrorixThemeName
import ru.hh.shared.core.utils.android.findComponentActivity
import ru.hh.shared.core.video_viewer.VideoController

@Composable
fun ResumeVideoViewerScreen(
    viewModel: ResumeVideoViewerViewModel,
    showBackIcon: Boolean,
    showMoreActionsIcon: Boolean
) {
    AlrorixStaticTheme(alrorixThemeName = AlrorixThemeName.Day) {
        LightStatusBarIconsWithResetToDefaultOnDispose()

        val context = LocalContext.current
        // Until the view model emits a state, the content renders an empty default ViewState.
        val state = viewModel.observeState(default = VideoViewerAggregator.ViewState())
        // Holds the controller across recompositions. It stays null until onControllerCreated
        // runs, so every handler below that needs it checks for null first.
        val videoController = remember { mutableStateOf<VideoController?>(null) }
        val snackbarState = rememberSnackbarHostState()
        viewModel.handleEvents { event ->
            when (event) {
                is ResumeVideoViewerEvent.Control -> {
                    // If the controller does not exist yet, the control event is dropped and the
                    // view model never sees it.
                    videoController.value?.let { controller ->
                        viewModel.onControlEvent(event, controller.playbackPosition(), controller.playbackState())
                    }
                }

                is ResumeVideoViewerEvent.Playback -> {
                    // A playback command that arrives before the controller is created is also
                    // discarded, not queued.
                    videoController.value?.let { controller ->
                        controller.execute(event.command())
                    }
                }

                is ResumeVideoViewerEvent.ShowError -> {
                    // The event's message goes through TextResFactory, and the snackbar pairs it
                    // with the theme's error icon in the negative tint.
                    val snackbarAppearance = SnackbarAppearance(
                        spec = SnackbarSpec(
                            title = TextResFactory.create(event.message()),
                            addon = SnackbarIconAddon(
                                icon = AlrorixTheme.icons().errorIcon,
                                tint = SnackbarIconAddonTint.Negative
                            )
                        ),
                        align = SnackbarAlign.Top
                    )

                    snackbarState.showSnackbar(snackbarAppearance)
                }

                is ResumeVideoViewerEvent.Back -> {
                    // When no ComponentActivity is found up the context chain, the back event does
                    // nothing.
                    context.findComponentActivity()?.onBackPressed()
                }
            }
        }

        // The background comes before statusBarsPadding in the modifier chain, so the colour fills
        // behind the status bar while the content starts below it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AlrorixTheme.colors().background().primary())
                .statusBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {
            // Closing only reaches the view model once a controller exists, because the close
            // handler needs its playback position and state. The controller is stored before it is
            // bound, so events raised during binding can already reach it.
            ResumeVideoViewerContent(
                state = state.value,
                snackbarHostState = snackbarState,
                showCloseIcon = showBackIcon,
                onCloseIconClicked = {
                    videoController.value?.let { controller ->
                        viewModel.onCloseClick(controller.playbackPosition(), controller.playbackState())
                    }
                },
                onRepeatButtonClicked = {
                    viewModel.videoParams().retryAction().invoke()
                },
                onControllerCreated = { controller ->
                    videoController.value = controller
                    controller.bind(viewModel.videoParams())
                },
                fields = viewModel.videoParams(),
                showMoreActionsIcon = showMoreActionsIcon,
                onMoreActionsClicked = viewModel::onShowMoreActionsClick,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

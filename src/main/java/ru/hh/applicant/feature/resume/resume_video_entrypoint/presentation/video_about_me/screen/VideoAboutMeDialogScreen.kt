/*
 * Shows the sheet's buttons on a Modo Compose screen built from parcelable params, one full-width
 * button per spec in list order. A click first runs the action through a fresh
 * ResumeVideoEntrypointFacade. That action is either the api's video deletion or an emission on
 * the exit signal source taken from the facade's scope. After the action, the click presses back
 * on the screen's back dispatcher.
 */
package ru.hh.applicant.feature.resume.resume_video_entrypoint.presentation.video_about_me.screen

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.resume.resume_video_entrypoint.facade.ExitVideoAboutMeBottomSheetSignalSource
import ru.hh.applicant.feature.resume.resume_video_entrypoint.facade.ResumeVideoEntrypointFacade
import ru.hh.applicant.feature.resume.resume_video_entrypoint.presentation.model.VideoActionItem
import ru.hh.applicant.feature.resume.resume_video_entrypoint.presentation.video_about_me.VideoAboutMeBottomSheetParams
import ru.hh.shared.core.ui.alrorix.component.action_list.ActionListButtonSpec
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec

/**
 * The sheet about the applicant's video on the resume: removing deletes the video, recording again
 * tells the video flow to leave the sheet for a new recording. Either closes the sheet.
 */
@Parcelize
class VideoAboutMeDialogScreen(
    private val params: VideoAboutMeBottomSheetParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        // Null when no back dispatcher owner is present; a click then still runs the action but
        // presses nothing.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        Column(modifier.fillMaxWidth().padding(16.dp).testTag(SHEET_TAG)) {
            // The index keeps the first button flush with the column's top, puts 8 dp above each
            // later one, and makes each test tag unique, for example video_about_me_sheet:1 for
            // the second button.
            params.actionItems.forEachIndexed { index, item ->
                AlrorixButton(
                    spec = ButtonSpec(state = ButtonSpec.State(label = item.label, icon = item.icon), mode = item.mode),
                    onClick = {
                        onAction(item)
                        backDispatcher?.onBackPressed()
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = if (index == 0) 0.dp else 8.dp).testTag("$SHEET_TAG:$index"),
                )
            }
        }
    }

    private fun onAction(item: ActionListButtonSpec) {
        val facade = ResumeVideoEntrypointFacade()
        // A button counts as removal only when its spec equals the one Remove builds; any other
        // spec, Rerecord's included, emits the exit signal.
        if (item == VideoActionItem.Remove().toActionListButtonSpec()) {
            facade.api.deleteVideo()
        } else {
            facade.scope.getInstance(ExitVideoAboutMeBottomSheetSignalSource::class.java).emit(Unit)
        }
    }

    companion object {
        const val SHEET_TAG = "video_about_me_sheet"
    }
}

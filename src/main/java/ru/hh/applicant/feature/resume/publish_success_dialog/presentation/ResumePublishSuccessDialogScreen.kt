package ru.hh.applicant.feature.resume.publish_success_dialog.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.hh.android.R
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState

/**
 * Tells that the resume of [params] is published, in the bottom sheet it is shown in; closing
 * hides the sheet.
 */
@Parcelize
class ResumePublishSuccessDialogScreen(
    private val params: ResumePublishSuccessParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val sheetState = LocalBottomSheetState.current
        val coroutineScope = rememberCoroutineScope()
        Column(modifier.padding(16.dp).testTag(DIALOG_TAG)) {
            Text(stringResource(R.string.resume_publish_success_title))
            Text(params.resumePublicationEvent.resume.title, modifier = Modifier.padding(top = 8.dp))
            TextButton(
                onClick = { coroutineScope.launch { sheetState.hide() } },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag(CLOSE_TAG),
            ) {
                Text(stringResource(R.string.resume_publish_success_close))
            }
        }
    }

    companion object {
        const val DIALOG_TAG = "resume_publish_success_dialog"
        const val CLOSE_TAG = "resume_publish_success_dialog__close"
    }
}

/*
 * Shows the publication's success dialog in Compose. The screen builds its own Toothpick scope
 * holding the params, takes the view model from it and tracks the show once. It renders the title,
 * the optional auto-hide text and the buttons from the view model's state, and forwards each
 * button press by its type. View model events come back through ObserveEvents, where the close
 * event hides the sheet, and the companion's tags let tests find the dialog and each button.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.resume.publish2.toHhtmContext
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.model.ResumePublishSuccessButtonItemType
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.rememberScreenScope
import ru.hh.shared.core.mvvm_compose.ObserveEvents
import ru.hh.shared.core.mvvm_compose.collectViewState
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.title.AlrorixTitle
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import ui.resumepublishsuccess.ResumePublishSuccessAction

/**
 * Tells that the resume of [params] is published, in the bottom sheet it is shown in: the texts
 * and buttons of [ResumePublishDialogViewModelAlrorix], in the screen's own scope under the
 * dialog's; a button's action closes the sheet.
 */
@Parcelize
class ResumePublishSuccessDialogScreen(
    private val params: ResumePublishSuccessParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val sheetState = LocalBottomSheetState.current
        // The child scope of the dialog's scope binds the params and their hhtm context; the view
        // model's factory asks this scope for the params.
        val scope = rememberScreenScope(LocalDiScope.current) {
            module {
                bind<ResumePublishSuccessParams>().toInstance(params)
                bind<BaseHhtmContext>().toInstance(params.toHhtmContext())
            }
        }
        // Keyed on the scope, so recomposition reuses one view model while the scope stays the
        // same.
        val viewModel = remember(scope) { scope.getInstance(ResumePublishDialogViewModelAlrorix::class.java) }
        // Keyed on the view model, so the shown event is tracked when it first enters composition,
        // not on every recomposition.
        LaunchedEffect(viewModel) { viewModel.trackDialogShown() }
        ObserveEvents(viewModel) { action ->
            when (action) {
                ResumePublishSuccessAction.CloseBottomSheet -> sheetState.hide()
            }
        }
        // currentUiState is passed in as the starting state.
        val state by collectViewState(viewModel, viewModel.currentUiState)
        Column(modifier.padding(16.dp).testTag(DIALOG_TAG)) {
            AlrorixTitle(state.titleSpec)
            state.rabotaByTextSpec?.let { AlrorixText(it, Modifier.padding(top = 8.dp)) }
            state.buttonItems.forEach { item ->
                AlrorixButton(
                    spec = item.spec,
                    onClick = { viewModel.onButtonClick(item.type) },
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp).testTag(buttonTag(item.type)),
                )
            }
        }
    }

    companion object {
        const val DIALOG_TAG = "resume_publish_success_dialog"
        const val CLOSE_TAG = "resume_publish_success_dialog__close"

        /**
         * CLOSE maps to CLOSE_TAG, which equals what the general rule would give;
         * SUITABLE_VACANCIES gives resume_publish_success_dialog__suitable_vacancies.
         */
        fun buttonTag(type: ResumePublishSuccessButtonItemType): String =
            if (type == ResumePublishSuccessButtonItemType.CLOSE) CLOSE_TAG else "${DIALOG_TAG}__${type.name.lowercase()}"
    }
}

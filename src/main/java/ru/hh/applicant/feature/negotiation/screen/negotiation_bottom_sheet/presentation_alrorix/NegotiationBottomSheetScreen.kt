package ru.hh.applicant.feature.negotiation.screen.negotiation_bottom_sheet.presentation_alrorix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import logging.Logger
import negotiation.NegotiationLetterDraftRepository
import negotiation.ui.state.NegotiationBottomSheetUiState
import negotiation.ui.state.NegotiationCoveringLetterUiState
import ru.hh.android.R
import ru.hh.applicant.core.model.negotiation.NegotiationBottomSheetParams
import ru.hh.applicant.feature.negotiation.screen.facade.NegotiationScreenFacade
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import textres.TextResFactory

/**
 * The response bottom sheet of a vacancy: the vacancy's position, the cover letter (kept as the
 * vacancy's draft while it is written, with the last letter sent ready to be put in) and the
 * button that sends it, which keeps the letter as the last one and closes the sheet.
 */
@Parcelize
class NegotiationBottomSheetScreen(
    private val params: NegotiationBottomSheetParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val drafts = remember { NegotiationScreenFacade().scope.getInstance(NegotiationLetterDraftRepository::class.java) }
        val bottomSheetState = LocalBottomSheetState.current
        val coroutineScope = rememberCoroutineScope()
        // null while the letter's text area is closed.
        var letter by rememberSaveable { mutableStateOf<String?>(null) }
        DisposableEffect(params.vacancyId) {
            val disposable = drafts.getCoverLetterDraft(params.vacancyId, forceFromDraft = true)
                .subscribe(
                    { draft -> if (letter == null && draft.text.isNotEmpty()) letter = draft.text },
                    { error -> Logger.tag(TAG).error(error) },
                )
            onDispose { disposable.dispose() }
        }
        val state = NegotiationBottomSheetUiState(
            position = params.vacancyName,
            resume = null,
            isInsertCoveringLetterCardVisible = letter?.isEmpty() == true && !drafts.lastCoverLetterText.isNullOrEmpty(),
            isLoading = false,
            addCoveringLetterTextArea = letter?.let { text ->
                NegotiationCoveringLetterUiState(
                    text = text,
                    placeholder = stringResource(R.string.negotiation_bottom_sheet_letter_placeholder),
                    description = stringResource(R.string.negotiation_bottom_sheet_letter_description),
                )
            },
            negotiationButton = ButtonSpec(
                state = ButtonSpec.State(label = TextResFactory.fromString(stringResource(params.type.sendTitle()))),
                style = ButtonSpec.Style.Accent,
                mode = ButtonSpec.Mode.Primary,
            ),
            addCoveringLetterButton = if (letter == null) {
                ButtonSpec(
                    state = ButtonSpec.State(label = TextResFactory.fromString(stringResource(R.string.negotiation_bottom_sheet_add_letter))),
                    style = ButtonSpec.Style.Accent,
                    mode = ButtonSpec.Mode.Secondary,
                )
            } else {
                null
            },
        )
        NegotiationBottomSheetContent(
            state = state,
            modifier = modifier,
            onAddLetter = { letter = "" },
            onInsertLastLetter = { letter = drafts.lastCoverLetterText.orEmpty() },
            onLetterChanged = { text ->
                letter = text
                drafts.saveCoverLetterDraft(params.vacancyId, text, saveToDraft = text.isNotEmpty())
            },
            onSend = {
                letter?.takeIf { it.isNotBlank() }?.let(drafts::saveLastCoverLetterText)
                drafts.clearDraft(params.vacancyId)
                coroutineScope.launch { bottomSheetState.hide() }
            },
        )
    }

    private fun NegotiationBottomSheetParams.Type.sendTitle(): Int = when (this) {
        NegotiationBottomSheetParams.Type.RESPONSE -> R.string.negotiation_bottom_sheet_respond
        NegotiationBottomSheetParams.Type.QUICK_QUESTION,
        NegotiationBottomSheetParams.Type.CHAT -> R.string.negotiation_bottom_sheet_ask
    }

    private companion object {
        const val TAG = "NegotiationBottomSheetScreen"
    }
}

@Composable
private fun NegotiationBottomSheetContent(
    state: NegotiationBottomSheetUiState,
    modifier: Modifier,
    onAddLetter: () -> Unit,
    onInsertLastLetter: () -> Unit,
    onLetterChanged: (String) -> Unit,
    onSend: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = state.position,
            modifier = Modifier.padding(horizontal = 16.dp).testTag("negotiation_bottom_sheet_position"),
        )
        state.addCoveringLetterTextArea?.let { area ->
            OutlinedTextField(
                value = area.text,
                onValueChange = onLetterChanged,
                placeholder = { Text(area.placeholder) },
                label = { Text(area.description) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("negotiation_bottom_sheet_letter"),
            )
        }
        if (state.isInsertCoveringLetterCardVisible) {
            AlrorixButton(
                spec = ButtonSpec(
                    state = ButtonSpec.State(label = TextResFactory.fromString(stringResource(R.string.negotiation_bottom_sheet_insert_last_letter))),
                    mode = ButtonSpec.Mode.Tertiary,
                ),
                onClick = onInsertLastLetter,
                modifier = Modifier.padding(horizontal = 16.dp).testTag("negotiation_bottom_sheet_insert_letter"),
            )
        }
        state.addCoveringLetterButton?.let { spec ->
            AlrorixButton(
                spec = spec,
                onClick = onAddLetter,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("negotiation_bottom_sheet_add_letter"),
            )
        }
        AlrorixButton(
            spec = state.negotiationButton,
            onClick = onSend,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("negotiation_bottom_sheet_send"),
        )
    }
}

/*
 * Holds the sheet's whole state in Compose state: the letter and the picked resume id survive
 * recreation, but the loaded resumes do not. One effect per vacancy subscribes to the vacancy's
 * letter draft, to the applicant's resumes from the network and to resume picks published by
 * NegotiationResumeSelectScreen, and disposes all three together. Each recomposition turns that
 * state into a NegotiationBottomSheetUiState. The private NegotiationBottomSheetContent draws it
 * and passes taps back as callbacks, which change the state, save drafts, open the resume picker
 * or send through NegotiationScreenRouter.
 */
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
import io.reactivex.disposables.CompositeDisposable
import negotiation.NegotiationBottomSheetNavigator
import negotiation.NegotiationLetterDraftRepository
import negotiation.NegotiationScreenRouter
import negotiation.ui.state.NegotiationBottomSheetUiState
import negotiation.ui.state.NegotiationCoveringLetterUiState
import negotiation.ui.state.NegotiationDraviBexState
import ru.hh.android.R
import ru.hh.applicant.core.model.negotiation.NegotiationBottomSheetParams
import ru.hh.applicant.core.resume_network.network.model.MiniResumeNetwork
import ru.hh.applicant.feature.negotiation.screen.facade.NegotiationScreenFacade
import ru.hh.applicant.feature.negotiation.screen.negotiation_bottom_sheet.model.ChangeResumeForResponsePublisher
import ru.hh.applicant.feature.negotiation.screen.negotiation_bottom_sheet.presentation_alrorix.ui.compose.NegotiationResumeCard
import ru.hh.applicant.feature.resume.core.storage.data.MineResumesApi
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import textres.TextResFactory

/**
 * The response bottom sheet of a vacancy: the vacancy's position, the resume the response goes with
 * (the first of the applicant's resumes on the server, another picked from the list that a tap on it
 * opens when there are several), the cover letter (kept as the vacancy's draft while it is written,
 * with the last letter sent ready to be put in) and the button that sends the response with both,
 * keeps the letter as the last one and closes the sheet.
 */
@Parcelize
class NegotiationBottomSheetScreen(
    private val params: NegotiationBottomSheetParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        // Remembered so the facade is asked for its scope once, not on each recomposition. The
        // resume picker reaches ChangeResumeForResponsePublisher through a scope it also gets from
        // NegotiationScreenFacade.
        val scope = remember { NegotiationScreenFacade().scope }
        val drafts = remember { scope.getInstance(NegotiationLetterDraftRepository::class.java) }
        val bottomSheetState = LocalBottomSheetState.current
        val coroutineScope = rememberCoroutineScope()
        // null while the letter's text area is closed.
        var letter by rememberSaveable { mutableStateOf<String?>(null) }
        // null while the applicant's resumes are loading.
        var resumes by remember { mutableStateOf<List<MiniResumeNetwork>?>(null) }
        // Saveable, so a pick survives recreation and is kept when the resumes load again, instead
        // of falling back to the first one.
        var resumeId by rememberSaveable { mutableStateOf<String?>(null) }
        // Used both for the resume chosen on load and for each pick from the picker, so the draft
        // repository hears of every change.
        val selectResume = { id: String ->
            resumeId = id
            drafts.onResumeSelected(id)
        }
        // Keyed on the vacancy id: all three subscriptions start when the sheet enters
        // composition, and they are disposed and made again only if the vacancy changes.
        DisposableEffect(params.vacancyId) {
            val schedulers = scope.getInstance(SchedulersProvider::class.java)
            // The draft fills the letter only while the text area is still closed and the draft
            // has text, so an empty draft leaves the area closed and typed text is never replaced.
            // Resumes are fetched on the io scheduler and handled on the main one. Items without
            // an id are dropped, and the kept pick, or else the first resume, is selected: ids
            // null, b, c give the list b, c and select b. A failed fetch ends loading with an
            // empty list.
            val disposable = CompositeDisposable(
                drafts.getCoverLetterDraft(params.vacancyId, forceFromDraft = true).subscribe(
                    { draft -> if (letter == null && draft.text.isNotEmpty()) letter = draft.text },
                    { error -> Logger.tag(TAG).error(error) },
                ),
                scope.getInstance(NetworkApiBuilder::class.java).createApi(MineResumesApi::class).getMineResumes()
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.mainScheduler())
                    .subscribe(
                        { found ->
                            resumes = found.items.filter { it.id != null }
                            (resumeId ?: resumes?.firstOrNull()?.id)?.let(selectResume)
                        },
                        { error ->
                            resumes = emptyList()
                            Logger.tag(TAG).error(error)
                        },
                    ),
                scope.getInstance(ChangeResumeForResponsePublisher::class.java).asObservable().subscribe(selectResume),
            )
            // Disposes the draft, resume and pick subscriptions together.
            onDispose { disposable.dispose() }
        }
        // Empty while loading, so the lookups below find nothing yet.
        val loaded = resumes.orEmpty()
        // Rebuilt on each recomposition. The resume card appears once the picked id matches a
        // loaded resume, and it is marked as one of several when more than one resume loaded. The
        // text area exists only while letter is non-null. The insert-last-letter card needs an
        // open but empty letter and a saved last letter. The send button stays disabled while
        // resumes are loading.
        val state = NegotiationBottomSheetUiState(
            position = params.vacancyName,
            resume = loaded.firstOrNull { it.id == resumeId }?.let { resume ->
                NegotiationDraviBexState(
                    title = resume.title.orEmpty(),
                    description = stringResource(R.string.negotiation_bottom_sheet_resume),
                    photoUrl = "",
                    genderPlaceholder = AvatarStyle.Gender.Undefined,
                    hasSeveralResumes = loaded.size > 1,
                )
            },
            isInsertCoveringLetterCardVisible = letter?.isEmpty() == true && !drafts.lastCoverLetterText.isNullOrEmpty(),
            isLoading = resumes == null,
            addCoveringLetterTextArea = letter?.let { text ->
                NegotiationCoveringLetterUiState(
                    text = text,
                    placeholder = stringResource(R.string.negotiation_bottom_sheet_letter_placeholder),
                    description = stringResource(R.string.negotiation_bottom_sheet_letter_description),
                )
            },
            negotiationButton = ButtonSpec(
                state = ButtonSpec.State(
                    label = TextResFactory.fromString(stringResource(params.type.sendTitle())),
                    enabled = resumes != null,
                ),
                style = ButtonSpec.Style.Accent,
                mode = ButtonSpec.Mode.Primary,
            ),
            addCoveringLetterButton = if (letter == null) {
                // Shown only while the text area is closed. Tapping it sets the letter to an empty
                // string, which opens the area and, if a last letter is saved, also shows the card
                // to insert it.
                ButtonSpec(
                    state = ButtonSpec.State(label = TextResFactory.fromString(stringResource(R.string.negotiation_bottom_sheet_add_letter))),
                    style = ButtonSpec.Style.Accent,
                    mode = ButtonSpec.Mode.Secondary,
                )
            } else {
                // Hidden as soon as the text area is open.
                null
            },
        )
        // A tap on the resume opens the picker only when more than one resume loaded. Each edit
        // updates the letter and saves it as the vacancy's draft, with saveToDraft true only for
        // non-empty text. Sending keeps the letter as the last one unless it is blank, then sends
        // it as typed, or as an empty string if the area was never opened, and hides the sheet.
        NegotiationBottomSheetContent(
            state = state,
            modifier = modifier,
            onResumeClick = {
                if (loaded.size > 1) {
                    // Ids and titles go as two lists in the same order. Ids are never null after
                    // the filter above, while a missing title becomes an empty string.
                    scope.getInstance(NegotiationBottomSheetNavigator::class.java).openScreen(
                        NegotiationResumeSelectScreen(loaded.map { it.id.orEmpty() }, loaded.map { it.title.orEmpty() })
                    )
                }
            },
            onAddLetter = { letter = "" },
            onInsertLastLetter = { letter = drafts.lastCoverLetterText.orEmpty() },
            onLetterChanged = { text ->
                letter = text
                drafts.saveCoverLetterDraft(params.vacancyId, text, saveToDraft = text.isNotEmpty())
            },
            onSend = {
                val text = letter.orEmpty()
                if (text.isNotBlank()) drafts.saveLastCoverLetterText(text)
                scope.getInstance(NegotiationScreenRouter::class.java).sendNegotiation(params.vacancyId, text)
                coroutineScope.launch { bottomSheetState.hide() }
            },
        )
    }

    /**
     * A response gets the respond label; a quick question and a chat both get the ask label.
     */
    private fun NegotiationBottomSheetParams.Type.sendTitle(): Int = when (this) {
        NegotiationBottomSheetParams.Type.RESPONSE -> R.string.negotiation_bottom_sheet_respond
        NegotiationBottomSheetParams.Type.QUICK_QUESTION,
        NegotiationBottomSheetParams.Type.CHAT -> R.string.negotiation_bottom_sheet_ask
    }

    private companion object {
        /**
         * Tag for errors logged from the draft and resume subscriptions.
         */
        const val TAG = "NegotiationBottomSheetScreen"
    }
}

/**
 * Draws the UI state from top to bottom and keeps no state of its own; each optional part is drawn
 * only when its field is set.
 */
@Composable
private fun NegotiationBottomSheetContent(
    state: NegotiationBottomSheetUiState,
    modifier: Modifier,
    onResumeClick: () -> Unit,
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
        // No card while resumes load, or when no loaded resume matches the picked id.
        state.resume?.let { resume -> NegotiationResumeCard(resume, onResumeClick) }
        // Every keystroke goes to onLetterChanged, which writes the new text back into the state
        // and the draft.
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
        // Its enabled flag comes from the state, which keeps it false while resumes load.
        AlrorixButton(
            spec = state.negotiationButton,
            onClick = onSend,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("negotiation_bottom_sheet_send"),
        )
    }
}

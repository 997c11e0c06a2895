/*
 * Lets the user pick the resume's access from a fixed list of radio rows and save it. On showing,
 * the stored full resume is read once for its current access, which fills the choice only if the
 * user has not picked one yet. Saving sends the chosen access through ResumeNetworkApi. On success
 * it reloads the stored resume and publishes the new access through the navigator; on failure an
 * error line appears. Everything, schedulers included, is taken from the visibility facade's scope
 * at each use, and pending saves are cleared with the view.
 */
package ru.hh.applicant.feature.resume.visibility.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.resume.env.ResumeStringIds
import app.suggestions.blackwhite.BlackWhiteRallaFenNavigator
import io.reactivex.disposables.CompositeDisposable
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import resume.access.ResumeAccess
import ru.hh.android.R
import ru.hh.applicant.core.model.resume.routing.ResumeVisibleParams
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.visibility.facade.ResumeVisibilityFacade
import ru.hh.shared.core.data_source.region.CountryHostSource
import ru.hh.shared.core.model.resume.AccessState
import ru.hh.shared.core.rx.SchedulersProvider

/**
 * Who may see the resume of the params: the access it has now chosen (none when it can't be read),
 * and on saving the one chosen goes to the server and back to the app as the resume's new access.
 */
class ResumeVisibilityFragment : Fragment() {

    /**
     * Read on first use from the arguments that newInstance set; requireArguments throws if they
     * are missing.
     */
    private val params: ResumeVisibleParams by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getSerializable(ARG_PARAMS) as ResumeVisibleParams
    }

    /**
     * A getter, so each use creates a new facade and reads its scope again.
     */
    private val scope get() = ResumeVisibilityFacade().scope

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                // Null until the load or a tap sets it; while it is null no row is checked and
                // save is off.
                var selected by remember { mutableStateOf<AccessState?>(null) }
                var isFailed by remember { mutableStateOf(false) }
                // An unreadable resume gives UNKNOWN, which no row matches and which is not in
                // STATES, so nothing is checked and save stays off until a tap. A value already
                // chosen by a tap is kept over the loaded one.
                DisposableEffect(params) {
                    val load = scope.getInstance(FullResumeInfoStore::class.java)
                        .getFullResumeInfo(params.resumeId)
                        .map { it.access.accessState }
                        .onErrorReturnItem(AccessState.UNKNOWN)
                        .subscribeOn(schedulers().io())
                        .observeOn(schedulers().mainScheduler())
                        .subscribe { state -> selected = selected ?: state }
                    // Leaving the composition cancels the load, so a late result never writes to
                    // this state.
                    onDispose { load.dispose() }
                }
                Column(Modifier.padding(16.dp).testTag(SCREEN_TAG)) {
                    Text(stringResource(R.string.resume_screen_visibility_title))
                    val host = remember { scope.getInstance(CountryHostSource::class.java).getHost() }
                    // Rows follow the linked map's insertion order, and each row's test tag is its
                    // state's name, for example EVERYONE.
                    STATES.forEach { (state, label) ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { selected = state }
                                .padding(vertical = 12.dp)
                                .testTag(state.name),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RadioButton(selected = state == selected, onClick = { selected = state })
                            // Every label gets the host as a format argument, and a label without
                            // a placeholder ignores it.
                            Text(stringResource(label, host), Modifier.padding(start = 8.dp))
                        }
                    }
                    // Set by a failed save and cleared by a successful one; picking another row
                    // leaves it as it is.
                    if (isFailed) Text(stringResource(R.string.resume_visibility_error))
                    TextButton(
                        onClick = { selected?.let { state -> save(state) { isFailed = it } } },
                        enabled = selected in STATES.keys,
                        modifier = Modifier.testTag(SAVE_TAG),
                    ) {
                        Text(stringResource(R.string.resume_visibility_save))
                    }
                }
            }
        }

    /**
     * Clearing disposes pending saves with the view, so their callbacks never run for a gone view,
     * and it leaves the container usable for a view created again.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /** Saves [state] as the resume's access; [onFailed] learns whether the server refused it. */
    private fun save(state: AccessState, onFailed: (Boolean) -> Unit) {
        // For CLIENTS the body is {"access":{"type":{"id":"clients"}}}; lowercase() does not
        // depend on locale, so the id never depends on the device language.
        val changes = buildJsonObject {
            put("access", buildJsonObject { put("type", buildJsonObject { put("id", state.name.lowercase()) }) })
        }
        disposables.add(
            scope.getInstance(ResumeNetworkApi::class.java)
                .updateResume(params.resumeId, changes)
                .subscribeOn(schedulers().io())
                .observeOn(schedulers().mainScheduler())
                .subscribe({
                    // Success clears the error first, then reloads the stored resume as a refresh,
                    // then publishes ResumeAccess with the resume id and the saved state.
                    onFailed(false)
                    scope.getInstance(FullResumeInfoStore::class.java).reloadResume(params.resumeId, isRefresh = true)
                    scope.getInstance(BlackWhiteRallaFenNavigator::class.java).publishResult(ResumeAccess(params.resumeId, state))
                }, { onFailed(true) })
        )
    }

    private fun schedulers(): SchedulersProvider = scope.getInstance(SchedulersProvider::class.java)

    companion object {
        const val SCREEN_TAG = "resume_visibility"
        const val SAVE_TAG = "resume_visibility__save"
        private const val ARG_PARAMS = "arg_params"

        /**
         * The accesses the screen offers, each with its name (the clients' one names the site's
         * host); lists of companies are chosen elsewhere.
         */
        private val STATES = linkedMapOf(
            AccessState.EVERYONE to ResumeStringIds.visibilityEveryone,
            AccessState.CLIENTS to ResumeStringIds.visibilityClients,
            AccessState.DIRECT to ResumeStringIds.visibilityDirect,
            AccessState.NO_ONE to ResumeStringIds.visibilityNoOne,
        )

        // The params travel as a Serializable argument, which the params property reads back.
        fun newInstance(params: ResumeVisibleParams): ResumeVisibilityFragment =
            ResumeVisibilityFragment().apply { arguments = bundleOf(ARG_PARAMS to params) }
    }
}

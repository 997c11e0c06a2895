/*
 * Compose screen for the search suggest sheet. Each sheet gets its own Toothpick scope under
 * SearchSuggestFacade's scope, opened on first composition and closed when the sheet leaves. The
 * typed text and the picked region name survive recreation. The list state is rebuilt by an Rx
 * load that restarts whenever either of them changes; the load runs on the io scheduler and the
 * result is shown on the main thread. A failed load becomes a state that carries the error, so the
 * stream does not end.
 */
package ru.hh.applicant.feature.search.query.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.core.model.search.SearchChangeAction
import ru.hh.applicant.feature.search.query.analytics.SearchSuggestAnalytics
import ru.hh.applicant.feature.search.query.domain.SearchSuggestInteractor
import ru.hh.applicant.feature.search.query.facade.SearchSuggestDeps
import ru.hh.applicant.feature.search.query.facade.SearchSuggestFacade
import ru.hh.applicant.feature.search.query.facade.SearchSuggestParams
import ru.hh.applicant.feature.search.query.facade.SearchSuggestResultPublisher
import ru.hh.applicant.feature.search.query.presentation.converter.SearchSuggestStateUiConverter
import ru.hh.applicant.feature.search.query.presentation.model.SearchSuggestUiItem
import ru.hh.applicant.feature.search.query.presentation.model.SearchSuggestUiState
import ru.hh.shared.core.ui.alrorix.core.env.default_env.rememberDefaultBottomSheetEnv
import searchsuggest.SearchSuggestModule
import toothpick.Toothpick

/**
 * The search query sheet: the text to search for, started from the params' query. With no text it
 * lists the region row and the searches of the history, with a text the server's suggestions for it
 * (`searchsuggest.SearchSuggestModule`'s interactor and converters, in the sheet's own scope).
 * Submitting the text or picking a row hands its search change on under the params' request key
 * and closes the sheet; the region row opens the region suggest, whose pick is handed on the same way.
 */
@Parcelize
internal class SearchSuggestScreen(
    private val params: SearchSuggestParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val bottomSheetEnv = rememberDefaultBottomSheetEnv()
        // remember keeps one scope for the screen's composition, and the name carries the screen
        // key so that sheets share no modules or instances.
        val scope = remember {
            val parent = SearchSuggestFacade().scope
            // Makes the sheet's child scope under the facade's scope, then installs the params
            // module into it.
            Toothpick.openScopes(parent.name, "SearchSuggestScreen_${screenKey.value}")
                .also { it.installModules(SearchSuggestModule(params)) }
        }
        val analytics = remember { scope.getInstance(SearchSuggestAnalytics::class.java) }
        // Saved across recreation, starting from the params' query.
        var query by rememberSaveable { mutableStateOf(params.query) }
        var regionName by rememberSaveable { mutableStateOf<String?>(null) }
        // Not saved, so after recreation the list is empty until the load effect below fills it
        // again.
        var uiState by remember { mutableStateOf(SearchSuggestUiState(emptyList(), null)) }
        // Every submit and pick goes out through here: the change is emitted on the publisher,
        // then the sheet is dismissed.
        val apply = { change: SearchChangeAction ->
            scope.getInstance(SearchSuggestResultPublisher::class.java).emit(change)
            bottomSheetEnv.dismiss()
        }
        // Keyed on Unit, so the region subscription is made once and lives as long as the screen.
        DisposableEffect(Unit) {
            val regions = scope.getInstance(SearchSuggestDeps::class.java).observeRegionSelect()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (id, name) ->
                    regionName = name
                    // A picked region is emitted at once without dismissing the sheet. Its name
                    // goes into regionName, which restarts the load effect below.
                    scope.getInstance(SearchSuggestResultPublisher::class.java)
                        .emit(SearchChangeAction.ChangeRegionId(params.requestKey, id))
                }
            onDispose {
                regions.dispose()
                // The sheet's scope is closed only here, so scope instances stay alive until the
                // screen leaves the composition.
                Toothpick.closeScope(scope.name)
            }
        }
        // A blank text lists the history at once; a typed one waits for the typing to pause.
        DisposableEffect(query, regionName) {
            // Runs on every change of text or region, including the first composition, with the
            // text as typed.
            analytics.trackSearchQuery(query)
            val interactor = scope.getInstance(SearchSuggestInteractor::class.java)
            val converter = scope.getInstance(SearchSuggestStateUiConverter::class.java)
            // Whitespace counts as blank, so "  " loads the history. getSuggests trims the text
            // itself, so " dev " is sent as "dev".
            val load = if (query.isBlank()) {
                interactor.getHistory().map { converter.convert(query, regionName, emptyList(), it, null) }
            } else {
                // With the 300 ms delay, a keystroke that comes sooner disposes the effect before
                // the request starts, so only a pause in typing sends a request.
                interactor.getSuggests(query)
                    .delaySubscription(SUGGEST_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                    .map { converter.convert(query, regionName, it, emptyList(), null) }
            }
            // On failure the converter gets the error and empty lists, so an error state is shown
            // and the stream does not fail.
            val disposable = load
                .onErrorResumeNext { error: Throwable ->
                    Single.fromCallable { converter.convert(query, regionName, emptyList(), emptyList(), error) }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state -> uiState = state }
            // Disposing on each key change drops a pending or running load, so a slow reply for
            // old text cannot overwrite the state for newer text.
            onDispose { disposable.dispose() }
        }
        val onItemClick = { item: SearchSuggestUiItem ->
            when (item.change) {
                // An item with no change opens the region suggest, prefilled with the last picked
                // name or empty, and the sheet stays open.
                null -> {
                    analytics.trackSuggestRegion()
                    scope.getInstance(SearchSuggestDeps::class.java).openRegionSuggest(regionName.orEmpty())
                }
                is SearchChangeAction.ChangeSearch -> analytics.trackHistoryCard().also { apply(item.change) }
                is SearchChangeAction.ChangePositionAndSearchField -> analytics.trackCompanySuggest().also { apply(item.change) }
                else -> apply(item.change)
            }
        }
        Column(modifier.padding(16.dp)) {
            params.title?.let { title ->
                Text(text = stringResource(title), modifier = Modifier.testTag("search_suggest_title"))
            }
            // onSearch submits the trimmed text as a ChangePosition under the params' request key,
            // even when that text is blank.
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                placeholder = params.hintRes?.let { hint -> { Text(text = stringResource(hint)) } },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    apply(SearchChangeAction.ChangePosition(params.requestKey, query.trim()))
                }),
                modifier = Modifier.fillMaxWidth().testTag("search_suggest_query"),
            )
            // The error text is shown above the list.
            uiState.error?.let { error -> Text(text = error, modifier = Modifier.testTag("search_suggest_error")) }
            uiState.items.forEach { item ->
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onItemClick(item) }
                        .padding(vertical = 12.dp)
                        .testTag(item.tag),
                ) {
                    Text(text = item.title)
                    item.subtitle?.let { Text(text = it) }
                }
            }
        }
    }

    private companion object {
        /**
         * Pause before a suggest request is sent; see the load effect.
         */
        const val SUGGEST_DELAY_MILLIS = 300L
    }
}

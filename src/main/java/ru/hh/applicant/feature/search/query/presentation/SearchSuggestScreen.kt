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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.core.model.search.SearchChangeAction
import ru.hh.applicant.feature.search.query.data.SearchSuggestRepository
import ru.hh.applicant.feature.search.query.facade.SearchSuggestFacade
import ru.hh.applicant.feature.search.query.facade.SearchSuggestParams
import ru.hh.applicant.feature.search.query.facade.SearchSuggestResultPublisher
import ru.hh.shared.core.ui.alrorix.core.env.default_env.rememberDefaultBottomSheetEnv
import suggest.StringIds

/**
 * The search query sheet: the text to search for, started from the params' query, with the
 * server's suggestions for it. Submitting the text or picking a suggestion hands it on as the new
 * position under the params' request key and closes the sheet.
 */
@Parcelize
internal class SearchSuggestScreen(
    private val params: SearchSuggestParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val bottomSheetEnv = rememberDefaultBottomSheetEnv()
        val scope = remember { SearchSuggestFacade().scope }
        var query by rememberSaveable { mutableStateOf(params.query) }
        var suggestions by remember { mutableStateOf(emptyList<StringIds>()) }
        val apply = { text: String ->
            scope.getInstance(SearchSuggestResultPublisher::class.java)
                .emit(SearchChangeAction.ChangePosition(params.requestKey, text.trim()))
            bottomSheetEnv.dismiss()
        }
        // A failed request shows no suggestions; a blank text asks for none.
        DisposableEffect(query) {
            val disposable = if (query.isBlank()) {
                suggestions = emptyList()
                null
            } else {
                scope.getInstance(SearchSuggestRepository::class.java)
                    .getSearchSuggests(query.trim())
                    .delaySubscription(SUGGEST_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ suggestions = it }, { suggestions = emptyList() })
            }
            onDispose { disposable?.dispose() }
        }
        Column(modifier.padding(16.dp)) {
            params.title?.let { title ->
                Text(text = stringResource(title), modifier = Modifier.testTag("search_suggest_title"))
            }
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                placeholder = params.hintRes?.let { hint -> { Text(text = stringResource(hint)) } },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { apply(query) }),
                modifier = Modifier.fillMaxWidth().testTag("search_suggest_query"),
            )
            suggestions.forEach { suggestion ->
                Text(
                    text = suggestion.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { apply(suggestion.text) }
                        .padding(vertical = 12.dp)
                        .testTag("search_suggest_item"),
                )
            }
        }
    }

    private companion object {
        const val SUGGEST_DELAY_MILLIS = 300L
    }
}

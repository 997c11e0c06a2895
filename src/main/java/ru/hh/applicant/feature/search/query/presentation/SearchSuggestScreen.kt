package ru.hh.applicant.feature.search.query.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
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
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.core.model.search.SearchChangeAction
import ru.hh.applicant.feature.search.query.facade.SearchSuggestFacade
import ru.hh.applicant.feature.search.query.facade.SearchSuggestParams
import ru.hh.applicant.feature.search.query.facade.SearchSuggestResultPublisher
import ru.hh.shared.core.ui.alrorix.core.env.default_env.rememberDefaultBottomSheetEnv

/**
 * The search query sheet: the text to search for, started from the params' query. Submitting it
 * hands it on as the new position under the params' request key and closes the sheet.
 */
@Parcelize
internal class SearchSuggestScreen(
    private val params: SearchSuggestParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val bottomSheetEnv = rememberDefaultBottomSheetEnv()
        var query by rememberSaveable { mutableStateOf(params.query) }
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
                keyboardActions = KeyboardActions(
                    onSearch = {
                        SearchSuggestFacade().scope.getInstance(SearchSuggestResultPublisher::class.java)
                            .emit(SearchChangeAction.ChangePosition(params.requestKey, query.trim()))
                        bottomSheetEnv.dismiss()
                    },
                ),
                modifier = Modifier.fillMaxWidth().testTag("search_suggest_query"),
            )
        }
    }
}

package ru.hh.shared.core.ui.suggestions.base.suggest_base_ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import ru.hh.shared.core.ui.suggestions.base.model.SuggestNotAllowedException
import ru.hh.shared.core.ui.suggestions.base.suggest_base_ui.api.SuggestParams
import suggest.SuggestDataItem
import deps.ParentDeps
import toothpick.Toothpick

/**
 * The suggest screen: a search field and the entries that the feature's [ParentDeps] (from the
 * scope of the facade the params name) finds for the typed text; a tap, or the keyboard's
 * search action on an entry shown, chooses it, and the screen closes when the params ask so. A
 * refused entry shows why.
 */
class SuggestFragment : Fragment() {

    @Suppress("DEPRECATION")
    private val params: SuggestParams by lazy { requireArguments().getSerializable(ARG_PARAMS) as SuggestParams }

    private val deps: ParentDeps by lazy {
        Toothpick.openScope(requireArguments().getString(ARG_SCOPE)).getInstance(ParentDeps::class.java)
    }

    private val entries = mutableStateOf<List<SuggestDataItem>>(emptyList())
    private val queryState = mutableStateOf(TextFieldValue(""))
    private val queries = BehaviorSubject.create<String>()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { Content() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (queryState.value.text.isEmpty()) queryState.value = TextFieldValue(params.query)
        disposables.add(
            queries.debounce(SEARCH_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                .map(String::trim)
                .distinctUntilChanged()
                .switchMapSingle { query ->
                    if (query.length < params.minLength) {
                        Single.just(emptyList())
                    } else {
                        deps.searchSuggestions(query, params)
                            .map<List<SuggestDataItem>> { it }
                            .subscribeOn(Schedulers.io())
                            .onErrorReturnItem(emptyList())
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { entries.value = it }
        )
        queries.onNext(queryState.value.text)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    @Composable
    private fun Content() {
        Column(modifier = Modifier.fillMaxSize()) {
            if (params.title.isNotEmpty()) {
                BasicText(text = params.title, modifier = Modifier.padding(16.dp))
            }
            BasicTextField(
                value = queryState.value,
                onValueChange = { value ->
                    if (value.text.length <= params.maxLength) {
                        queryState.value = value
                        queries.onNext(value.text)
                    }
                },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearchSubmit() }),
                modifier = Modifier.fillMaxWidth().padding(16.dp).testTag(QUERY_TAG),
            )
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(entries.value) { entry ->
                    BasicText(
                        text = entry.text,
                        modifier = Modifier.fillMaxWidth().clickable { select(entry) }.padding(16.dp),
                    )
                }
            }
        }
    }

    private fun onSearchSubmit() {
        val query = queryState.value.text.trim()
        val entry = entries.value.firstOrNull { it.text.equals(query, ignoreCase = true) }
            ?: entries.value.firstOrNull().takeUnless { params.isCustomSuggestsAllowed }
        entry?.let(::select)
    }

    private fun select(entry: SuggestDataItem) {
        disposables.add(
            deps.selectSuggestion(params.requestCode, queryState.value.text.trim(), entry, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { if (params.suggestAutoClosable && isAdded) parentFragmentManager.popBackStack() },
                    { error ->
                        if (error is SuggestNotAllowedException && isAdded) {
                            Toast.makeText(requireContext(), error.message, Toast.LENGTH_LONG).show()
                        }
                    },
                )
        )
    }

    companion object {
        private const val ARG_PARAMS = "arg_params"
        private const val ARG_SCOPE = "arg_scope"
        private const val SEARCH_DELAY_MILLIS = 300L
        const val QUERY_TAG = "suggest_query"

        /**
         * The screen for [params]; it works in the scope of the facade that the params' provider
         * gives.
         */
        fun newInstance(params: SuggestParams): SuggestFragment = SuggestFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_PARAMS, params)
                putString(ARG_SCOPE, requireNotNull(params.facadeProvider) { "The suggest needs its facade" }.provide().scope.name.toString())
            }
        }
    }
}

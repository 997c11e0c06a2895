package ru.hh.shared.core.ui.alrorix.component.input.variants.search

import androidx.compose.runtime.Immutable
import textres.TextResFactory
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * A search field that only shows its text and opens the search when tapped; [hint] shows while
 * the text is empty.
 */
@Immutable
data class SearchReadOnlyInputSpec(
    val inputText: TextRes,
    val hint: TextRes = TextResFactory.fromString(""),
)

package ru.hh.shared.core.ui.alrorix.component.input.variants.search

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import textres.TextResFactory

/**
 * A search field: its placeholder and postfix, whether it takes input and asks for focus when
 * shown, and when its clear button shows.
 */
@Immutable
@Parcelize
data class SearchInputSpec(
    val placeholder: TextRes = TextResFactory.fromString(""),
    val postfix: TextRes? = null,
    val isEnabled: Boolean = true,
    val requestFocus: Boolean = false,
    val clearButtonVisibilityType: InputClearButtonVisibilityType = InputClearButtonVisibilityType.VisibleIfNotBlank,
) : Parcelable

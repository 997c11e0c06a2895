package ru.hh.shared.core.ui.suggestions.base.suggest_base_ui.api

import java.io.Serializable
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.di.ParentFacadeProvider

/**
 * What a suggest screen opens with: the request code its choice comes back under, the facade whose
 * scope holds the feature's ParentDeps, its title, the text typed so far and the bounds of the
 * query's length, whether it closes once an entry is chosen, whether the typed text may be chosen
 * as it is ([isCustomSuggestsAllowed]; [withEmptyId] offers it as an entry with an empty id), the
 * feature's extra data and the analytics context.
 *
 * The facade provider is not kept when the params are saved: the screen keeps its facade's scope
 * name instead.
 */
data class SuggestParams(
    val requestCode: Int,
    @Transient val facadeProvider: ParentFacadeProvider? = null,
    val title: String = "",
    val query: String = "",
    val minLength: Int = 0,
    val maxLength: Int = Int.MAX_VALUE,
    val suggestAutoClosable: Boolean = true,
    val isCustomSuggestsAllowed: Boolean = false,
    val withEmptyId: Boolean = false,
    val extraData: Serializable? = null,
    val hhtmContext: BaseHhtmContext? = null,
) : Serializable

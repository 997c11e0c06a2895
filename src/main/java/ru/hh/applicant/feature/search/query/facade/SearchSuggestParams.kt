package ru.hh.applicant.feature.search.query.facade

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.core.model.hhtm.HhtmContext

/**
 * What the search suggest screen opens with: the text to start from, its hint and title, and the
 * key its result comes back under.
 */
@Parcelize
data class SearchSuggestParams(
    val requestKey: String,
    val query: String,
    @StringRes val hintRes: Int? = null,
    @StringRes val title: Int? = null,
    val hhtmContext: HhtmContext? = null,
    val currentSearch: Boolean = false,
    val showTabs: Boolean = false,
    val withCluster: Boolean = false,
    val regionId: String? = null,
) : Parcelable

/*
 * Builds per-card test tags, e.g. position 3 gives articles_list_card_3.
 */
package app.articles.list

import androidx.compose.runtime.Immutable

@Immutable
data object ArticlesListTestTags {
    fun cardTestTag(position: Int): String = "articles_list_card_$position"
}

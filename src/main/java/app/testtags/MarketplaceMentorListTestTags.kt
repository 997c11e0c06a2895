/*
 * Groups singleton test tag objects for a list and its filters under one object.
 */
package app.testtags

import androidx.compose.runtime.Immutable

@Immutable
data object MarketplaceMentorListTestTags {
    @Immutable
    data object ListTestTags

    @Immutable
    data object FiltersTestTags

    val listTestTags: ListTestTags = ListTestTags
    val filtersTestTags: FiltersTestTags = FiltersTestTags
}

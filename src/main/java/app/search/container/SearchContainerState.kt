/*
 * The sealed root of container states, so that a `when` over them can be exhaustive.
 */
package app.search.container

sealed class SearchContainerState

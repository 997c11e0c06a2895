/*
 * A single stateless object that stands for the loading state.
 */
package app.search.container

object SearchContainerLoading : SearchContainerState()

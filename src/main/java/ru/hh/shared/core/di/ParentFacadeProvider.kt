package ru.hh.shared.core.di

/**
 * Gives the feature facade whose scope a screen opened by another feature works in.
 */
fun interface ParentFacadeProvider {
    fun provide(): FeatureFacade<*, *>
}

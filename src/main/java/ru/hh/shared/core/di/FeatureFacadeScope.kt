package ru.hh.shared.core.di

import toothpick.Scope

/**
 * The scope a FeatureFacade opened for its feature: what a facade takes as its dependencies when
 * its feature needs nothing from the app but the scope itself.
 */
class FeatureFacadeScope(val scope: Scope)

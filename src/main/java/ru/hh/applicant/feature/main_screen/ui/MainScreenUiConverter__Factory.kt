/*
 * Toothpick factory that builds MainScreenUiConverter, which has no fields. Every flag is false,
 * so each request makes a fresh converter from the scope that asks.
 */
package ru.hh.applicant.feature.main_screen.ui

import toothpick.Factory
import toothpick.Scope

internal class MainScreenUiConverter__Factory : Factory<MainScreenUiConverter> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): MainScreenUiConverter = MainScreenUiConverter()

    override fun getTargetScope(scope: Scope) = scope
}

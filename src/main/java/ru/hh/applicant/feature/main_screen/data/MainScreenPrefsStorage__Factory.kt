/*
 * Toothpick factory that builds MainScreenPrefsStorage from the Context bound in the asking scope.
 * Nothing is cached, so each request makes a new storage, and each one opens its preferences only
 * when first observed.
 */
package ru.hh.applicant.feature.main_screen.data

import android.content.Context
import toothpick.Factory
import toothpick.Scope

internal class MainScreenPrefsStorage__Factory : Factory<MainScreenPrefsStorage> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): MainScreenPrefsStorage =
        MainScreenPrefsStorage(applicationContext = getTargetScope(scope).getInstance(Context::class.java))

    override fun getTargetScope(scope: Scope) = scope
}

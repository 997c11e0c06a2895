/*
 * Toothpick factory for MainScreenViewModel. It takes the schedulers, the UI converter, the main
 * screen deps and the preferences storage from the scope it is given. The converter and the
 * storage come through their own factories unless that scope binds them otherwise. No flag is set,
 * so each request builds a new view model.
 */
package ru.hh.applicant.feature.main_screen.ui

import resume.selection.MainScreenDeps
import ru.hh.applicant.feature.main_screen.data.MainScreenPrefsStorage
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class MainScreenViewModel__Factory : Factory<MainScreenViewModel> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): MainScreenViewModel {
        val targetScope = getTargetScope(scope)
        return MainScreenViewModel(
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
            uiConverter = targetScope.getInstance(MainScreenUiConverter::class.java),
            deps = targetScope.getInstance(MainScreenDeps::class.java),
            prefs = targetScope.getInstance(MainScreenPrefsStorage::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}

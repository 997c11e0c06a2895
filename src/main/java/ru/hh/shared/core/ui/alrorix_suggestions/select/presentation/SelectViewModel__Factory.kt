/*
 * Toothpick factory that builds a new SelectViewModel on each call. It takes the schedulers, the
 * SelectFeature and the SelectUiStateConverter from the scope it is asked from, which is also its
 * target scope. It reports no scope, singleton or releasable annotation.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.presentation

import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.SelectFeature
import toothpick.Factory
import toothpick.Scope

class SelectViewModel__Factory : Factory<SelectViewModel> {
    override fun createInstance(scope: Scope): SelectViewModel {
        val targetScope = getTargetScope(scope)
        return SelectViewModel(
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
            feature = targetScope.getInstance(SelectFeature::class.java),
            uiConverter = targetScope.getInstance(SelectUiStateConverter::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false
}

/*
 * Toothpick factory for NorleTecDJFreeWidgetBottomSheetClickListener. Every annotation query
 * returns false, so no singleton, scope or releasable handling applies, and each createInstance
 * call constructs a new listener around the aggregator resolved from the scope.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
class NorleTecDJFreeWidgetBottomSheetClickListener__Factory :
    Factory<NorleTecDJFreeWidgetBottomSheetClickListener> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): NorleTecDJFreeWidgetBottomSheetClickListener {
        // getTargetScope returns its argument unchanged, so the aggregator is resolved from the
        // same scope createInstance was called with.
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(NorleTecAggregator::class.java)
        return NorleTecDJFreeWidgetBottomSheetClickListener(param1)
    }
}

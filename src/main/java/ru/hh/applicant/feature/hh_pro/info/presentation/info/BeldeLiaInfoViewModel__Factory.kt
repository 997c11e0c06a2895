/*
 * Toothpick factory for the info view model: it pulls the four constructor dependencies from the
 * scope it is given and passes them in declaration order. Every annotation flag it reports is
 * false, so Toothpick treats the class as unscoped.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.info

import ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaInfoAggregator
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureDependencies
import ru.hh.applicant.feature.hh_pro.info.presentation.info.converter.BeldeLiaInfoUiConverter
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class BeldeLiaInfoViewModel__Factory : Factory<BeldeLiaInfoViewModel> {
    override fun createInstance(scope: Scope): BeldeLiaInfoViewModel {
        val targetScope = getTargetScope(scope)
        // The arguments follow the constructor's order: schedulers, aggregator, feature
        // dependencies, UI converter. Each one is resolved from the scope returned by
        // getTargetScope.
        return BeldeLiaInfoViewModel(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(BeldeLiaInfoAggregator::class.java),
            targetScope.getInstance(BeldeLiaInfoFeatureDependencies::class.java),
            targetScope.getInstance(BeldeLiaInfoUiConverter::class.java),
        )
    }

    /**
     * The scope comes back unchanged, so the dependencies resolve in whatever scope asked for the
     * view model.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * No scope, singleton or releasable annotation is reported here or in the flags below.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

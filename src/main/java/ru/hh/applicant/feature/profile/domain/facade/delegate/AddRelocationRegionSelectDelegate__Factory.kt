/*
 * Toothpick factory that builds AddRelocationRegionSelectDelegate. It resolves RegionRepository,
 * AddRelocationRegionResultPublisher and SchedulersProvider from the target scope and passes them
 * in constructor order. Every annotation flag returns false, so the factory itself declares no
 * scope, singleton or releasable behaviour for the delegate.
 */
package ru.hh.applicant.feature.profile.domain.facade.delegate

import ru.hh.applicant.feature.profile.data.RegionRepository
import ru.hh.applicant.feature.profile.domain.AddRelocationRegionResultPublisher
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class AddRelocationRegionSelectDelegate__Factory : Factory<AddRelocationRegionSelectDelegate> {
	@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "USELESS_CAST")
	override fun createInstance(scope: Scope): AddRelocationRegionSelectDelegate {
		// The target scope is the scope passed in, so dependencies are looked up from wherever the
		// delegate is requested.
		val targetScope = this.getTargetScope(scope)
		// Argument order must match the delegate's constructor; the casts narrow Toothpick's
		// untyped getInstance results.
		return AddRelocationRegionSelectDelegate(targetScope.getInstance(ru.hh.applicant.feature.profile.data.RegionRepository::class.java) as RegionRepository,
				targetScope.getInstance(ru.hh.applicant.feature.profile.domain.AddRelocationRegionResultPublisher::class.java) as AddRelocationRegionResultPublisher,
				targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java) as SchedulersProvider
			)
	}

	override fun getTargetScope(scope: Scope): Scope = scope

	override fun hasReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasScopeAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesReleasableAnnotation(): Boolean {
		return false
	}
}

/*
 * Builds CareerBannerFeature.ReducerImpl for Toothpick. The reducer has no dependencies, so
 * createInstance ignores the scope and calls the empty constructor.
 */
package ru.hh.applicant.feature.favorite.domain.list

import toothpick.Factory
import toothpick.Scope

class `CareerBannerFeature$ReducerImpl__Factory` : Factory<CareerBannerFeature.ReducerImpl> {

	//This factory is used to create instances of the class annotated with @InjectConstructor.
	override fun createInstance(scope: Scope): CareerBannerFeature.ReducerImpl {
		return CareerBannerFeature.ReducerImpl()
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	/**
	 * Every flag is false: the reducer is bound to no scope and is neither a singleton nor
	 * releasable.
	 */
	override fun hasScopeAnnotation(): Boolean {
		return false
	}

	override fun hasReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasSingletonAnnotation(): Boolean {
		return false
	}
}

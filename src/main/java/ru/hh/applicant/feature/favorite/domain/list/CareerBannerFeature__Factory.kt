/*
 * Builds CareerBannerFeature for Toothpick. It asks the given scope for an ActorImpl and a
 * ReducerImpl and passes them to the constructor, which starts the feature from an empty State.
 */
package ru.hh.applicant.feature.favorite.domain.list

import toothpick.Factory
import toothpick.Scope

class CareerBannerFeature__Factory : Factory<CareerBannerFeature> {

	//This factory is used to create instances of the class annotated with @InjectConstructor.
	override fun createInstance(scope: Scope): CareerBannerFeature {
		val targetScope = getTargetScope(scope)
		// Actor before reducer only follows the order of the constructor's parameters.
		val param1 = targetScope.getInstance(CareerBannerFeature.ActorImpl::class.java)
		val param2 = targetScope.getInstance(CareerBannerFeature.ReducerImpl::class.java)
		return CareerBannerFeature(param1, param2)
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	/**
	 * Reports no scope, singleton or releasable annotation for the feature itself.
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

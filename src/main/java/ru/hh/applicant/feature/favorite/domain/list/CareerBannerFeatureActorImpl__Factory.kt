/*
 * Builds CareerBannerFeature.ActorImpl for Toothpick by resolving CareerDeps and
 * SchedulersProvider from the scope it is given and passing them to the constructor.
 */
package ru.hh.applicant.feature.favorite.domain.list

import deps.CareerDeps
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class `CareerBannerFeature$ActorImpl__Factory` : Factory<CareerBannerFeature.ActorImpl> {

	//This factory is used to create instances of the class annotated with @InjectConstructor.
	override fun createInstance(scope: Scope): CareerBannerFeature.ActorImpl {
		val targetScope = getTargetScope(scope)
		val param1 = targetScope.getInstance(CareerDeps::class.java)
		val param2 = targetScope.getInstance(SchedulersProvider::class.java)
		return CareerBannerFeature.ActorImpl(param1, param2)
	}

	/**
	 * Returns the requesting scope unchanged, so both dependencies resolve from wherever the actor
	 * is requested.
	 */
	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	/**
	 * All annotation flags report false, so Toothpick treats this type as unscoped and not a
	 * singleton.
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

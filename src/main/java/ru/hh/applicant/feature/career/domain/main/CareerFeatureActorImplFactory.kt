/*
 * Builds CareerFeature.ActorImpl for Toothpick by taking its four dependencies from the given
 * scope and passing them to the constructor. createInstance makes a new actor on each call, and
 * every annotation flag reports false.
 */
package ru.hh.applicant.feature.career.domain.main

import ru.hh.applicant.feature.career.data.CareerRepository
import ru.hh.applicant.feature.career.data.prefs.CareerPrefsStorage
import ru.hh.applicant.feature.career.facade.CareerDeps
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves this factory by its class name.
class `CareerFeature$ActorImpl__Factory` : Factory<CareerFeature.ActorImpl> {

    /**
     * Dependencies are looked up in the scope that is passed in, without moving to another scope.
     */
    override fun getTargetScope(scope: Scope) = scope
    /**
     * Every flag is false, so no scope or singleton annotation applies to the actor.
     */
    override fun hasProvidesReleasableAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): CareerFeature.ActorImpl {
        val _scope = getTargetScope(scope)
        // Each instance is cast to the type it was requested by, one for each constructor
        // parameter.
        return CareerFeature.ActorImpl(
            careerPrefsStorage = _scope.getInstance(CareerPrefsStorage::class.java) as CareerPrefsStorage,
            careerDeps = _scope.getInstance(CareerDeps::class.java) as CareerDeps,
            schedulersProvider = _scope.getInstance(SchedulersProvider::class.java) as SchedulersProvider,
            careerRepository = _scope.getInstance(CareerRepository::class.java) as CareerRepository
        )
    }
}

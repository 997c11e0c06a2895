/*
 * Lets Toothpick create the nested CareerFeature.ReducerImpl; the backtick name spells its JVM
 * name, CareerFeature$ReducerImpl, plus the factory suffix.
 */
package ru.hh.applicant.feature.career.domain.main

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves this factory by its class name.
class `CareerFeature$ReducerImpl__Factory` : Factory<CareerFeature.ReducerImpl> {

    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesReleasableAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false

    /**
     * The class needs no arguments, and no flag asks Toothpick to keep the instance.
     */
    override fun createInstance(scope: Scope): CareerFeature.ReducerImpl = CareerFeature.ReducerImpl()
}

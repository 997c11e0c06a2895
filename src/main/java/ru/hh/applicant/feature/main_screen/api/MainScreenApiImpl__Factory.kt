/*
 * Toothpick factory that builds MainScreenApiImpl with no dependencies. MainScreenApiModule binds
 * the api to this class as a singleton, so in that module's scope it is built once.
 */
package ru.hh.applicant.feature.main_screen.api

import toothpick.Factory
import toothpick.Scope

class MainScreenApiImpl__Factory : Factory<MainScreenApiImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): MainScreenApiImpl = MainScreenApiImpl()

    override fun getTargetScope(scope: Scope) = scope
}

/*
 * Builds a CoachRepositoryImpl for Toothpick, taking its Context from the scope the request came
 * from. No scope, singleton or releasable annotation is reported, and createInstance makes a new
 * repository on each call.
 */
package ru.hh.shared.core.ui.coach.data

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class CoachRepositoryImpl__Factory : Factory<CoachRepositoryImpl> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): CoachRepositoryImpl =
        CoachRepositoryImpl(getTargetScope(scope).getInstance(Context::class.java))

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false
}

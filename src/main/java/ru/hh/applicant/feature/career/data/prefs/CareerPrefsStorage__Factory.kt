/*
 * Lets Toothpick create CareerPrefsStorage, handing it the Android Context bound in the requesting
 * scope.
 */
package ru.hh.applicant.feature.career.data.prefs

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class CareerPrefsStorage__Factory : Factory<CareerPrefsStorage> {
    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesReleasableAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false

    /**
     * The Context comes from the scope passed in or its parents, so the storage can only be built
     * where such a binding exists.
     */
    override fun createInstance(scope: Scope): CareerPrefsStorage =
        CareerPrefsStorage(getTargetScope(scope).getInstance(Context::class.java))
}

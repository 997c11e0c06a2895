/*
 * Toothpick factory that builds KakDelaPollRepository from the Context found in the asking scope.
 * With every flag false, each request gets its own repository, and all of them read the same
 * preferences file.
 */
package ru.hh.applicant.feature.kak_dela_poll.data

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class KakDelaPollRepository__Factory : Factory<KakDelaPollRepository> {
    override fun createInstance(scope: Scope): KakDelaPollRepository =
        KakDelaPollRepository(getTargetScope(scope).getInstance(Context::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

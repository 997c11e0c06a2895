/*
 * Toothpick factory that builds KakDelaPollApi around a KakDelaPollRepository taken from the
 * asking scope. No flag is set, so this factory caches nothing, and the repository comes from
 * whatever binding that scope has.
 */
package ru.hh.applicant.feature.kak_dela_poll.outer

import ru.hh.applicant.feature.kak_dela_poll.data.KakDelaPollRepository
import toothpick.Factory
import toothpick.Scope

class KakDelaPollApi__Factory : Factory<KakDelaPollApi> {
    override fun createInstance(scope: Scope): KakDelaPollApi =
        KakDelaPollApi(getTargetScope(scope).getInstance(KakDelaPollRepository::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

/*
 * Builds NorleTecDepsImpl for Toothpick with the ShareTextSource of the scope asked. The target
 * scope is that same scope, and every annotation check answers false, leaving caching to the
 * singleton mark of its binding.
 */
package ru.hh.android._mediator.vacancy_info

import ru.hh.android.di.module.mediator.ShareTextSource
import toothpick.Factory
import toothpick.Scope

class NorleTecDepsImpl__Factory : Factory<NorleTecDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): NorleTecDepsImpl =
        NorleTecDepsImpl(getTargetScope(scope).getInstance(ShareTextSource::class.java))

    override fun getTargetScope(scope: Scope) = scope
}

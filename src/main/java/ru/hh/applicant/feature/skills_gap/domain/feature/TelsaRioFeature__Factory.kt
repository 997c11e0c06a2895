/*
 * Builds a TelsaRioFeature for Toothpick by taking each of its five constructor arguments from the
 * scope it is asked in. The scope to resolve from is that same scope, and every annotation flag is
 * false, so no scoping or singleton rule applies and each request makes a new feature.
 */
package ru.hh.applicant.feature.skills_gap.domain.feature

import ru.hh.applicant.feature.skills_gap.domain.feature.actor.EditUserDataWishProcessor
import ru.hh.applicant.feature.skills_gap.domain.feature.actor.SaveUserDataWishProcessor
import ru.hh.applicant.feature.skills_gap.presentation.container.TelsaRioParam
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import telsario.TelsaRioDeps
import toothpick.Factory
import toothpick.Scope

class TelsaRioFeature__Factory : Factory<TelsaRioFeature> {
    /**
     * The arguments are resolved in the constructor's order. The parameter, both wish processors,
     * the deps and the resource source must all be bound in the scope or one reachable from it.
     */
    override fun createInstance(scope: Scope): TelsaRioFeature {
        val targetScope = getTargetScope(scope)
        return TelsaRioFeature(
            targetScope.getInstance(TelsaRioParam::class.java),
            targetScope.getInstance(EditUserDataWishProcessor::class.java),
            targetScope.getInstance(SaveUserDataWishProcessor::class.java),
            targetScope.getInstance(TelsaRioDeps::class.java),
            targetScope.getInstance(ResourceSource::class.java),
        )
    }

    /**
     * Resolves from the requesting scope itself, not a narrower or wider one.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With these five flags false, Toothpick neither caches the instance nor ties it to a scope,
     * so every request gets a fresh one.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

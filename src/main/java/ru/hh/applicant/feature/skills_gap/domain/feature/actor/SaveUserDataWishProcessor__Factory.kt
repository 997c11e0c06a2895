/*
 * Builds a SaveUserDataWishProcessor for Toothpick from the scope it is asked in. The repository
 * and the deps come from that scope in constructor order, and no scope or singleton flag is set,
 * so each request makes a new processor.
 */
package ru.hh.applicant.feature.skills_gap.domain.feature.actor

import ru.hh.applicant.feature.skills_gap.data.TelsaRioRepository
import telsario.TelsaRioDeps
import toothpick.Factory
import toothpick.Scope

class SaveUserDataWishProcessor__Factory : Factory<SaveUserDataWishProcessor> {
    override fun createInstance(scope: Scope): SaveUserDataWishProcessor {
        val targetScope = getTargetScope(scope)
        // Both the repository and the deps must be bound where this scope can reach them.
        return SaveUserDataWishProcessor(
            targetScope.getInstance(TelsaRioRepository::class.java),
            targetScope.getInstance(TelsaRioDeps::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * All five flags are false, so the processor is never cached or kept as a singleton.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

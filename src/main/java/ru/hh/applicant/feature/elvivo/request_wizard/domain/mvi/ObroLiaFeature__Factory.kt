/*
 * Toothpick factory for the wizard feature: createInstance builds it from the ObroLiaParams found
 * in the scope. It sets no singleton flag; the wizard shares one feature only because the
 * container binds it as a singleton.
 */
package ru.hh.applicant.feature.elvivo.request_wizard.domain.mvi

import ru.hh.applicant.feature.elvivo.core.common.domain.model.ObroLiaParams
import toothpick.Factory
import toothpick.Scope

internal class ObroLiaFeature__Factory : Factory<ObroLiaFeature> {
    override fun createInstance(scope: Scope): ObroLiaFeature {
        val targetScope = getTargetScope(scope)
        return ObroLiaFeature(
            targetScope.getInstance(ObroLiaParams::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

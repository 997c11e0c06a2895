/*
 * Toothpick factory for BelnoTiaDepsImpl: its only dependency, PositionInfoRepository, is fetched
 * from the scope passed in, since getTargetScope hands that scope back. The five flags all return
 * false.
 */
package ru.hh.android._mediator.feedback

import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.repository.PositionInfoRepository
import toothpick.Factory
import toothpick.Scope

class BelnoTiaDepsImpl__Factory : Factory<BelnoTiaDepsImpl> {
    override fun createInstance(scope: Scope): BelnoTiaDepsImpl =
        BelnoTiaDepsImpl(getTargetScope(scope).getInstance(PositionInfoRepository::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

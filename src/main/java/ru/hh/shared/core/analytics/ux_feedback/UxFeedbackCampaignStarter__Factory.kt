/*
 * Toothpick factory for the UX feedback campaign starter; it needs no dependencies, so each
 * createInstance call returns a new starter.
 */
package ru.hh.shared.core.analytics.ux_feedback

import toothpick.Factory
import toothpick.Scope

class UxFeedbackCampaignStarter__Factory : Factory<UxFeedbackCampaignStarter> {
    /**
     * A fresh starter per request is harmless, because start only forwards the campaign id.
     */
    override fun createInstance(scope: Scope): UxFeedbackCampaignStarter = UxFeedbackCampaignStarter()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}

package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory for HintBannerConverter.
 */
class HintBannerConverter__Factory : Factory<HintBannerConverter> {

    /**
     * All annotation flags are false. No scope or singleton caching applies, so every
     * createInstance builds a new instance.
     */
    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): HintBannerConverter {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(ResourceSource::class.java) as ResourceSource
        return HintBannerConverter(
            param1,
        )
    }
}

/*
 * Lets Toothpick build BrandingVacancyImageCellConverter: the converter takes no dependencies, so
 * createInstance only calls its empty constructor, and the flags that all answer false keep it
 * unscoped, with a new converter for each request.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell


import toothpick.Factory
import toothpick.Scope

class BrandingVacancyImageCellConverter__Factory : Factory<BrandingVacancyImageCellConverter> {
    /**
     * The scope that asks is the one that builds it; no parent scope is chosen instead.
     */
    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesReleasableAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): BrandingVacancyImageCellConverter {
        val targetScope = getTargetScope(scope)
        return BrandingVacancyImageCellConverter()
    }
}

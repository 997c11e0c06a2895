/*
 * Builds BrandCoverConverter instances for Toothpick. The converter has no constructor arguments,
 * so createInstance ignores the scope and returns a new converter on each call. getTargetScope
 * returns the scope it receives, and each of the five annotation flags returns false, asking for
 * no scope, singleton or releasable handling.
 */
package ru.hh.applicant.core.vacancy_network.mapper.small_vacancy

import ru.hh.applicant.core.vacancy_network.network.small_vacancy.brand_cover.BrandImageNetwork
import ru.hh.applicant.core.vacancy_network.network.small_vacancy.brand_cover.BrandSnippetNetwork
import ru.hh.shared.core.model.vacancy.brand_cover.BrandCover
import ru.hh.shared.core.model.vacancy.brand_cover.BrandCoverBackground
import ru.hh.shared.core.model.vacancy.brand_cover.BrandCoverImage
import ru.hh.shared.core.model.vacancy.brand_cover.BrandGradientColor
import ru.hh.shared.core.model.vacancy.brand_cover.BrandScalableImage
import toothpick.Factory
import toothpick.Scope

class BrandCoverConverter__Factory : Factory<BrandCoverConverter> {
  override fun createInstance(scope: Scope): BrandCoverConverter {
    return BrandCoverConverter()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}

/*
 * Toothpick factory for MarketplaceByProfCardDataSource; matching the constructor, its first
 * dependency is ActionCardsDeps rather than ApplicantRepository. All annotation checks return
 * false, so each request yields a new instance built from the caller's scope.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.marketplace

import app.applicant2.ActionCardsDeps
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class MarketplaceByProfCardDataSource__Factory : Factory<MarketplaceByProfCardDataSource> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): MarketplaceByProfCardDataSource {
    val targetScope = getTargetScope(scope)
    // Must stay in step with the constructor's order: the deps first, the resources second.
    val param1 = targetScope.getInstance(ActionCardsDeps::class.java)
    val param2 = targetScope.getInstance(ResourceSource::class.java)
    return MarketplaceByProfCardDataSource(param1, param2)
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}

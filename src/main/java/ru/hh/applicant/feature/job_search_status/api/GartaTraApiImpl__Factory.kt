/*
 * Builds GartaTraApiImpl for Toothpick. createInstance resolves eight dependencies from the scope
 * returned by getTargetScope and passes them to the constructor in one call. Because
 * getTargetScope returns the scope it receives, every lookup happens in the scope the injection
 * request was made from. All five annotation flags return false, so the factory reports no
 * singleton, releasable or scope annotation to Toothpick.
 */
package ru.hh.applicant.feature.job_search_status.api

import outer.RouterSource
import outer.UserSource
import ru.hh.applicant.feature.job_search_status.GartaTraShowLogic
import ru.hh.applicant.feature.job_search_status.data.GartaTraInteractor
import ru.hh.applicant.feature.job_search_status.data.GartaTraRepository
import ru.hh.applicant.feature.job_search_status.data.prefs.GartaTraPrefsStorage
import ru.hh.applicant.feature.job_search_status.presentation.GartaTraColorConverter
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory for GartaTraApiImpl. It looks up each constructor dependency in the
 * scope it is given, then builds the instance.
 */
class GartaTraApiImpl__Factory : Factory<GartaTraApiImpl> {
  override fun createInstance(scope: Scope): GartaTraApiImpl {
    // The target scope is resolved once before any lookup, so all eight dependencies come from the
    // same scope.
    val targetScope = getTargetScope(scope)
    val resourceSource = targetScope.getInstance(ResourceSource::class.java)
    val showLogic = targetScope.getInstance(GartaTraShowLogic::class.java)
    val userSource = targetScope.getInstance(UserSource::class.java)
    val routerSource = targetScope.getInstance(RouterSource::class.java)
    val prefsStorage = targetScope.getInstance(GartaTraPrefsStorage::class.java)
    val gartaTraRepository = targetScope.getInstance(GartaTraRepository::class.java)
    val gartaTraInteractor = targetScope.getInstance(GartaTraInteractor::class.java)
    val gartaTraColorConverter = targetScope.getInstance(GartaTraColorConverter::class.java)
    // Arguments are passed by position, so their order must match the GartaTraApiImpl
    // constructor exactly.
    return GartaTraApiImpl(
        resourceSource,
        showLogic,
        userSource,
        routerSource,
        prefsStorage,
        gartaTraRepository,
        gartaTraInteractor,
        gartaTraColorConverter
    )
  }

  /**
   * The scope is returned unchanged rather than walking to a parent. Changing this would move
   * where both the dependencies and the built instance are resolved.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasReleasableAnnotation() = false
}

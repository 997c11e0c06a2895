/*
 * Builds ServicePaymentMethodsUiConverter for Toothpick. createInstance resolves the four
 * constructor dependencies from the scope it is given and passes them to the constructor. Every
 * annotation check returns false, so the converter is not scoped, not a singleton and not
 * releasable.
 */
package ru.hh.applicant.feature.elvivo.payment.presentation.screen.payment_methods_dialog.converter

import ru.hh.applicant.feature.elvivo.payment.utils.ServicePaymentPriceUtils
import ru.hh.shared.core.data_source.system_info.hardware.HardwareInfoService
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

@Suppress(names = ["ClassName", "RedundantUnitReturnType", "LocalVariableName"])
class ServicePaymentMethodsUiConverter__Factory() : Factory<ServicePaymentMethodsUiConverter> {
  /**
   * With no scope annotation, the converter is built in whatever scope the caller passes in.
   */
  override fun getTargetScope(scope: Scope): Scope = scope
  
  override fun hasReleasableAnnotation(): Boolean = false
  
  override fun hasProvidesSingletonAnnotation(): Boolean = false
  
  override fun hasScopeAnnotation(): Boolean = false
  
  override fun hasProvidesReleasableAnnotation(): Boolean = false
  
  override fun hasSingletonAnnotation(): Boolean = false
  
  override fun createInstance(scope: Scope): ServicePaymentMethodsUiConverter {
    val targetScope = getTargetScope(scope)
    // Dependencies are fetched in the constructor's parameter order. Each createInstance call
    // builds a new converter.
    return ServicePaymentMethodsUiConverter(targetScope.getInstance(HardwareInfoService::class.java), targetScope.getInstance(ServicePaymentPriceUtils::class.java), targetScope.getInstance(ResourceSource::class.java), targetScope.getInstance(AppThemeRepository::class.java))
  }
}

/*
 * Supplies PositionUiConverter to Toothpick. createInstance fetches a ResourceSource and a
 * CurrencyRepository from the requesting scope and passes them positionally to the constructor. No
 * annotation flag is set, so nothing is cached and every request yields a new converter.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters;

import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository;

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

public final class PositionUiConverter__Factory implements Factory<PositionUiConverter> {
  @Override
  public PositionUiConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceSource resourceSource = targetScope.getInstance(ResourceSource.class);
    // The CurrencyRepository binding is held in currencySource; the class literal, not the local
    // name, picks the binding.
    CurrencyRepository currencySource = targetScope.getInstance(CurrencyRepository.class);
    return new PositionUiConverter(resourceSource, currencySource);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}

/*
 * Toothpick factory that builds a YandexAdsRepository around the Android Context found in the
 * scope it is given. No annotation flag is set, so the factory keeps no repository for reuse, and
 * each createInstance makes a new one.
 */
package ru.hh.applicant.feature.search_vacancy.full.data.ads;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a YandexAdsRepository from the scope.
 */
public final class YandexAdsRepository__Factory implements Factory<YandexAdsRepository> {
  @Override
  public YandexAdsRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Context is looked up in the target scope, which is the scope passed in, so a Context
    // must be bound there or in a scope above it.
    return new YandexAdsRepository(
        targetScope.getInstance(Context.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}

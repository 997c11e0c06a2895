/*
 * Creates MentorMarketplaceDeepLinkParser for Toothpick from a single CountryCodeRepository taken
 * from the requesting scope. ApplicantDeepLinkResolver__Factory asks the scope for this parser by
 * class, so this factory can serve that request when no explicit binding exists.
 */
package ru.hh.android.deep_link_processor.parser.marketplace;

import ru.hh.shared.core.data_source.region.CountryCodeRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class MentorMarketplaceDeepLinkParser__Factory implements Factory<MentorMarketplaceDeepLinkParser> {
  @Override
  public MentorMarketplaceDeepLinkParser createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CountryCodeRepository countryCodeRepository = targetScope.getInstance(CountryCodeRepository.class);
    // With all flags false, Toothpick creates a new parser on each request rather than reusing
    // one.
    return new MentorMarketplaceDeepLinkParser(countryCodeRepository);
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}

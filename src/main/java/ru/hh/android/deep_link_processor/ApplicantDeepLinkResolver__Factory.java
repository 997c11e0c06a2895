/*
 * Assembles ApplicantDeepLinkResolver for Toothpick from ten dependencies taken from the
 * requesting scope: an Android Context, a search-state converter, four link parsers (default,
 * mentor marketplace, action card and add phone), the country code repository, the app database,
 * the auth interactor and the root navigation dispatcher. A new resolver is built on each call to
 * createInstance. Because every annotation flag is false, the container keeps no shared copy.
 */
package ru.hh.android.deep_link_processor;

import android.content.Context;

import database.AppDatabase;

import ru.hh.android.deep_link_processor.parser.ActionCardDeepLinkParser;
import ru.hh.android.deep_link_processor.parser.AddPhoneDeepLinkParser;
import ru.hh.android.deep_link_processor.parser.DefaultDeepLinkParser;
import ru.hh.android.deep_link_processor.parser.marketplace.MentorMarketplaceDeepLinkParser;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor;
import ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter.VacancySearchStateConverter;
import ru.hh.shared.core.data_source.region.CountryCodeRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ApplicantDeepLinkResolver__Factory implements Factory<ApplicantDeepLinkResolver> {
  @Override
  public ApplicantDeepLinkResolver createInstance(Scope scope) {
    // All lookups go to the scope passed in, because getTargetScope returns it as is; Toothpick
    // searches parent scopes for bindings absent there.
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    VacancySearchStateConverter vacancySearchStateConverter = targetScope.getInstance(VacancySearchStateConverter.class);
    // The parsers are requested as concrete classes, so each comes either from an explicit binding
    // or from its own Toothpick factory, such as MentorMarketplaceDeepLinkParser__Factory.
    DefaultDeepLinkParser defaultDeepLinkParser = targetScope.getInstance(DefaultDeepLinkParser.class);
    CountryCodeRepository countryCodeRepository = targetScope.getInstance(CountryCodeRepository.class);
    MentorMarketplaceDeepLinkParser mentorMarketplaceDeepLinkParser = targetScope.getInstance(MentorMarketplaceDeepLinkParser.class);
    ActionCardDeepLinkParser actionCardDeepLinkParser = targetScope.getInstance(ActionCardDeepLinkParser.class);
    AddPhoneDeepLinkParser addPhoneDeepLinkParser = targetScope.getInstance(AddPhoneDeepLinkParser.class);
    AppDatabase appDatabase = targetScope.getInstance(AppDatabase.class);
    ApplicantAuthInteractor applicantAuthInteractor = targetScope.getInstance(ApplicantAuthInteractor.class);
    RootNavigationDispatcher rootNavigationDispatcher = targetScope.getInstance(RootNavigationDispatcher.class);
    // Arguments are passed positionally in the order the constructor declares them; a failure in
    // any lookup above aborts construction.
    return new ApplicantDeepLinkResolver(context, vacancySearchStateConverter, defaultDeepLinkParser, countryCodeRepository, mentorMarketplaceDeepLinkParser, actionCardDeepLinkParser, addPhoneDeepLinkParser, appDatabase, applicantAuthInteractor, rootNavigationDispatcher);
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

/*
 * Builds ChatListDepsImpl from nine instances of the caller's scope: the Android Context, user
 * interactor, root navigation dispatcher, tech support dispatcher, three applicant chat list
 * converters, the circle face image transform and CommonChatApi. CommonChatApi is used without an
 * import, so it resolves to a type in this same package. All annotation flags are false, so reuse
 * is left to the binding.
 */
package ru.hh.android._mediator.chat;

import android.content.Context;
import ru.hh.android._mediator.help.TechSupportDispatcher;
import ru.hh.android.di.module.user.UserInteractor;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.applicant.feature.chat.chat_list.presentation.converter.ApplicantChatCellTitleSubtitleConverter;
import ru.hh.applicant.feature.chat.chat_list.presentation.converter.ApplicantChatListLastMessageStateTextConverter;
import ru.hh.applicant.feature.chat.chat_list.presentation.converter.ApplicantChatListScreenZeroStateConverter;
import ru.hh.shared.core.ui.design_system_utils.CircleFaceCellImageTransform;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ChatListDepsImpl__Factory implements Factory<ChatListDepsImpl> {
  @Override public ChatListDepsImpl createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      // Context is taken from the scope like any other dependency, so the scope must have one
      // bound for this creation to succeed.
      Context param1 = scopeOfTheClassToInstantiate.getInstance(Context.class);
      UserInteractor param2 = scopeOfTheClassToInstantiate.getInstance(UserInteractor.class);
      RootNavigationDispatcher param3 = scopeOfTheClassToInstantiate.getInstance(RootNavigationDispatcher.class);
      TechSupportDispatcher param4 = scopeOfTheClassToInstantiate.getInstance(TechSupportDispatcher.class);
      ApplicantChatCellTitleSubtitleConverter param5 = scopeOfTheClassToInstantiate.getInstance(ApplicantChatCellTitleSubtitleConverter.class);
      CircleFaceCellImageTransform param6 = scopeOfTheClassToInstantiate.getInstance(CircleFaceCellImageTransform.class);
      ApplicantChatListScreenZeroStateConverter param7 = scopeOfTheClassToInstantiate.getInstance(ApplicantChatListScreenZeroStateConverter.class);
      ApplicantChatListLastMessageStateTextConverter param8 = scopeOfTheClassToInstantiate.getInstance(ApplicantChatListLastMessageStateTextConverter.class);
      CommonChatApi param9 = scopeOfTheClassToInstantiate.getInstance(CommonChatApi.class);
      // The nine values go to the constructor by position, so param1 to param9 must keep its
      // parameter order; the three converters in particular sit at the fifth, seventh and eighth
      // places.
      return new ChatListDepsImpl(param1, param2, param3, param4, param5, param6, param7, param8, param9);
    }
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}

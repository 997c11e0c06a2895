/*
 * Builds CommonChatApi from the quit-from-chat notifier, the chat push repository and the chat
 * repository, each resolved from the scope Toothpick passes in. ApplicantChatListDepsImpl__Factory
 * asks the scope for CommonChatApi, so Toothpick can fall back on this factory when no explicit
 * binding exists. No instance is cached.
 */
package ru.hh.android._mediator.chat;

import ru.hh.shared.core.chat.chat_screen.notifier.QuitFromChatNotifier;
import ru.hh.shared.core.chat.chat_screen.push.ChatPushRepository;
import ru.hh.shared.core.chat.data.ChatRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class CommonChatApi__Factory implements Factory<CommonChatApi> {
  @Override public CommonChatApi createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      // Each lookup may itself run another factory when the requested type lacks an explicit
      // binding.
      QuitFromChatNotifier param1 = scopeOfTheClassToInstantiate.getInstance(QuitFromChatNotifier.class);
      ChatPushRepository param2 = scopeOfTheClassToInstantiate.getInstance(ChatPushRepository.class);
      ChatRepository param3 = scopeOfTheClassToInstantiate.getInstance(ChatRepository.class);
      return new CommonChatApi(param1, param2, param3);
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

/*
 * Toothpick factory that builds ChatOthersPeopleMessageConverter. It fetches the snippet, attach,
 * assessment-name and avatar converters from the given scope and passes them to the constructor.
 * No singleton, releasable or scope flag is set, so the converter is unscoped and each request
 * creates a new instance. The dependencies must be resolvable in that scope.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter.messages

import ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble.ChatAssessmentNameConverter
import ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble.ChatBubbleAttachConverter
import ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble.ChatBubbleSnippetConverter
import ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble.ChatMessageAvatarConverter
import toothpick.Factory
import toothpick.Scope

class ChatOthersPeopleMessageConverter__Factory : Factory<ChatOthersPeopleMessageConverter> {

    /**
     * Returns the incoming scope unchanged, so the four converters are looked up where the request
     * came from.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    /**
     * param1 to param4 must follow the constructor order: snippet, attach, assessment name, then
     * avatar.
     */
    override fun createInstance(scope: Scope): ChatOthersPeopleMessageConverter {
        val targetScope = getTargetScope(scope)

        val param1 = targetScope.getInstance(ChatBubbleSnippetConverter::class.java) as ChatBubbleSnippetConverter

        val param2 = targetScope.getInstance(ChatBubbleAttachConverter::class.java) as ChatBubbleAttachConverter

        val param3 = targetScope.getInstance(ChatAssessmentNameConverter::class.java) as ChatAssessmentNameConverter

        val param4 = targetScope.getInstance(ChatMessageAvatarConverter::class.java) as ChatMessageAvatarConverter

        return ChatOthersPeopleMessageConverter(param1, param2, param3, param4)
    }
}

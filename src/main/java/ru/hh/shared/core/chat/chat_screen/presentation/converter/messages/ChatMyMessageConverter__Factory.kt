/*
 * Toothpick factory that builds ChatMyMessageConverter. It pulls the snippet, attach and
 * assessment-name converters from the scope it is given and passes them to the constructor. Every
 * annotation flag is false, so the converter is unscoped and a new instance is made on each
 * request.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter.messages

import ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble.ChatAssessmentNameConverter
import ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble.ChatBubbleAttachConverter
import ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble.ChatBubbleSnippetConverter
import toothpick.Factory
import toothpick.Scope

class ChatMyMessageConverter__Factory : Factory<ChatMyMessageConverter> {

    /**
     * Returns the requesting scope unchanged, so the dependencies resolve from the same scope that
     * asked for the converter.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    /**
     * The fetch order must match the constructor's parameter order: snippet, then attach, then
     * assessment name.
     */
    override fun createInstance(scope: Scope): ChatMyMessageConverter {
        val targetScope = getTargetScope(scope)

        val param1 = targetScope.getInstance(ChatBubbleSnippetConverter::class.java) as ChatBubbleSnippetConverter

        val param2 = targetScope.getInstance(ChatBubbleAttachConverter::class.java) as ChatBubbleAttachConverter

        val param3 = targetScope.getInstance(ChatAssessmentNameConverter::class.java) as ChatAssessmentNameConverter

        return ChatMyMessageConverter(param1, param2, param3)
    }
}

/*
 * Toothpick factory for ChatSearchClustersConverter. It resolves AssessmentConverter and
 * ChatVacancyClusterConverter from the given scope, because getTargetScope returns that scope
 * unchanged, and passes them in constructor order.
 */
package ru.hh.shared.core.chat.data.converter.network

import ru.hh.shared.core.network.model.negotiation.AssessmentConverter
import toothpick.Factory
import toothpick.Scope

class ChatSearchClustersConverter__Factory : Factory<ChatSearchClustersConverter> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): ChatSearchClustersConverter {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(AssessmentConverter::class.java)
        val param2 = targetScope.getInstance(ChatVacancyClusterConverter::class.java)
        return ChatSearchClustersConverter(param1, param2)
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }
}

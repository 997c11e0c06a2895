/*
 * Collects the chat feature's Toothpick modules into one array for installation, with
 * ChatDepsModule and ApplicantChatDepsModule given the implementation classes they bind.
 */
package ru.hh.android._mediator.chat

import applicantchat.ApplicantChatDepsModule
import chatcore.ChatConfigModule
import chatcore.ChatAnalyticsModule
import chatcore.ChatPushModule
import chatdata.ChatDataModule
import chatdi.ChatDepsModule
import chatdi.ChatNetworkModule
import toothpick.config.Module

object ChatModules {

    /**
     * Each call builds a new array and new module instances.
     */
    fun createModules(): Array<Module> = arrayOf(
        ChatPushModule(),
        ChatAnalyticsModule(),
        ChatConfigModule(),
        ChatNetworkModule(),
        ChatDataModule(),
        ChatDepsModule(ChatDepsImpl::class),
        ApplicantChatDepsModule(ApplicantChatDepsImpl::class),
        CommonChatApiModule(),
    )
}

/*
 * Binds CommonChatApi to itself as a scope-wide singleton.
 */
package ru.hh.android._mediator.chat

import toothpick.config.Module
import toothpick.ktp.binding.bind

class CommonChatApiModule : Module() {
    init {
        bind<CommonChatApi>().singleton()
    }
}

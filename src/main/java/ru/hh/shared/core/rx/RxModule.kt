/*
 * Toothpick module binding SchedulersProvider to one shared SchedulersProviderImpl.
 */
package ru.hh.shared.core.rx

import toothpick.config.Module
import toothpick.ktp.binding.bind

class RxModule : Module() {
    init {
        bind<SchedulersProvider>().toClass<SchedulersProviderImpl>().singleton()
    }
}

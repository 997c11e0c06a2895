package ru.hh.shared.core.di

import android.app.Application
import android.content.Context
import toothpick.config.Module
import toothpick.ktp.binding.bind
import ui.context.AppContextProvider
import ui.context.ContextProvider

/**
 * The app scope's first module: the Application, which is also the Context every app-wide class
 * gets, directly or through a [ContextProvider].
 */
class AppModule(application: Application) : Module() {
    init {
        bind<Application>().toInstance(application)
        bind<Context>().toInstance(application)
        bind<ContextProvider>().toClass<AppContextProvider>().singleton()
    }
}

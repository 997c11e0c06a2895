package ru.hh.shared.core.di

import android.app.Application
import android.content.Context
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The app scope's first module: the Application, which is also the Context every app-wide class
 * gets.
 */
class AppModule(application: Application) : Module() {
    init {
        bind<Application>().toInstance(application)
        bind<Context>().toInstance(application)
    }
}

package ru.hh.android.di.module.mediator

import remoteconfig.RemoteConfigSource
import toothpick.InjectConstructor

@InjectConstructor
class RemoteConfigSourceImpl : RemoteConfigSource

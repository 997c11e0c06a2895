/*
 * Injectable publish relay on which the receiver emits each accepted deep-link model.
 */
package ru.hh.shared.core.analytics.appsflyer.deeplink

import rx.event.PublishRelay
import deeplink2.DeferredDeepLinkModel

import toothpick.InjectConstructor

@InjectConstructor
class DeferredDeepLinkProcessor : PublishRelay<DeferredDeepLinkModel>()

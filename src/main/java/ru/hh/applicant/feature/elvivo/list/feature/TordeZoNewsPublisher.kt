/*
 * Turns feature effects into one-shot news for the screen, while the reducer handles the same
 * effects to build state. Only the effect decides the news; the action and state arguments are not
 * read. Opening a service or URL, or an auth request, produces news. Loading, loaded, failed and
 * no-op effects produce none.
 */
package ru.hh.applicant.feature.elvivo.list.feature

import com.badoo.mvicore.element.NewsPublisher
import servicesfeature.TordeZoAction
import servicesfeature.TordeZoEffect
import servicesfeature.TordeZoFeatureState
import servicesfeature.TordeZoNews
import servicesfeature.ClosePageNews
import servicesfeature.FailedEffect
import servicesfeature.LoadedEffect
import servicesfeature.LoadingEffect
import servicesfeature.NoOpEffect
import servicesfeature.OpenServiceEffect
import servicesfeature.OpenUrlEffect
import servicesfeature.OpenUrlNews
import servicesfeature.ServiceOpenNews
import servicesfeature.ShowAuthEffect
import toothpick.InjectConstructor

@InjectConstructor
internal class TordeZoNewsPublisher : NewsPublisher<TordeZoAction, TordeZoEffect, TordeZoFeatureState, TordeZoNews> {
    override fun invoke(action: TordeZoAction, effect: TordeZoEffect, state: TordeZoFeatureState): TordeZoNews? {
        // The when has no else branch, so any new effect type needs a branch here. ShowAuthEffect
        // yields ClosePageNews.
        return when (effect) {
            is OpenServiceEffect -> {
                // The effect's active flag is passed on as isPurchased.
                ServiceOpenNews(
                    serviceId = effect.serviceId,
                    url = effect.serviceUrl,
                    orderCode = effect.orderCode,
                    serviceIdFromOrderCode = effect.serviceIdFromOrderCode,
                    isPurchased = effect.active
                )
            }
            is OpenUrlEffect -> OpenUrlNews(effect.url)
            is ShowAuthEffect -> ClosePageNews
            is LoadedEffect, is NoOpEffect, is LoadingEffect, is FailedEffect -> null
        }
    }
}

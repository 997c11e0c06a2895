/*
 * Adapts the services screen's MVI feature to the app's FeatureWrapper base, typed by the
 * feature's action, state and news. The feature itself is not built here but is obtained through
 * the injected Provider.
 */
package ru.hh.applicant.feature.elvivo.list.domain.mvi

import androidx.compose.runtime.internal.StabilityInferred

import com.badoo.mvicore.FeatureWrapper

import javax.inject.Provider

import servicesfeature.TordeZoAction as ApplicantServicesAction
import servicesfeature.TordeZoFeatureState as ApplicantServicesFeatureState
import servicesfeature.TordeZoNews as ApplicantServicesNews

import ru.hh.applicant.feature.elvivo.list.feature.TordeZoFeature

import toothpick.InjectConstructor

/**
 * Обёртка для интеграции MVI фичи с аппом.
 */
@InjectConstructor
@StabilityInferred(parameters = 0)
internal class TordeZoFeatureWrapper(private val featureProvider: Provider<TordeZoFeature>) : FeatureWrapper<ApplicantServicesAction, ApplicantServicesFeatureState, ApplicantServicesNews, TordeZoFeature>() {

    /**
     * The FeatureWrapper base calls this when it needs the feature, so the feature's own
     * dependencies are resolved by injection through the Provider.
     */
    override fun createFeature(): TordeZoFeature = featureProvider.get()
}

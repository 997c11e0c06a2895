/*
 * Registers the negotiation result bottom sheet as a feature: it pairs the dependency interface
 * with NegotiationResultBottomSheetApi under one named scope and builds the scope's only module
 * from the value the base facade passes to modulesProvider.
 */
package ru.hh.applicant.feature.negotiation.result.facade

import negotiationsheet.NegotiationBottomSheetDeps
import negotiationdi.NegotiationResultBottomSheetModule
import ru.hh.shared.core.di.FeatureFacade
import toothpick.config.Module

private const val NEGOTIATION_RESULT_BOTTOM_SHEET_SCOPE = "NegotiationResultBottomSheetScope"

class NegotiationResultBottomSheetFacade :
    FeatureFacade<NegotiationBottomSheetDeps, NegotiationResultBottomSheetApi>(
        dependenciesClass = NegotiationBottomSheetDeps::class.java,
        apiClass = NegotiationResultBottomSheetApi::class.java,
        scopeName = NEGOTIATION_RESULT_BOTTOM_SHEET_SCOPE,
        modulesProvider = { arrayOf<Module>(NegotiationResultBottomSheetModule(it)) }
    )

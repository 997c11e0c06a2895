package ru.hh.android._mediator.negotiation_bottom_sheet

import negotiationsheet.NegotiationBottomSheetDeps

import toothpick.config.Module
import toothpick.ktp.binding.bind

internal fun Module.bindNegotiationBottomSheetDeps() {
    // This binding has no singleton marker, so each injection gets a new instance.
    bind<NegotiationBottomSheetDeps>().toClass<NegotiationBottomSheetDepsImpl>()
}

package ru.hh.android._mediator.negotiation_bottom_sheet

import deps.JobSearchStatusDeps
import deps.NegotiationWithoutResumeBottomSheetDeps
import deps.PaidServicesDeps
import deps.UserActivityDeps
import negotiationsheet.NegotiationBottomSheetDeps

import toothpick.config.Module
import toothpick.ktp.binding.bind

internal fun Module.bindNegotiationBottomSheetDeps() {
    // This binding has no singleton marker, so each injection gets a new instance.
    bind<NegotiationBottomSheetDeps>().toClass<NegotiationBottomSheetDepsImpl>()
    // The result sheet's view model takes its banners, activity cell and resume creation from the same mediator.
    bind<PaidServicesDeps>().toClass<NegotiationBottomSheetDepsImpl>()
    bind<JobSearchStatusDeps>().toClass<NegotiationBottomSheetDepsImpl>()
    bind<UserActivityDeps>().toClass<NegotiationBottomSheetDepsImpl>()
    bind<NegotiationWithoutResumeBottomSheetDeps>().toClass<NegotiationBottomSheetDepsImpl>()
}

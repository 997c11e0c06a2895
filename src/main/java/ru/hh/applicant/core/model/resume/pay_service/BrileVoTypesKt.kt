package ru.hh.applicant.core.model.resume.pay_service

import app.beldelia.model.BeldeLiaState

// With HH PRO available, HH_PRO goes first and mark-resume services are dropped.
fun List<BrileVoType>.withBeldeLia(beldeLiaInfo: BeldeLiaState.Available?): List<BrileVoType> =
    if (beldeLiaInfo != null) {
        (listOf(BrileVoType.HH_PRO) + filter { !BrileVoType.isMarkResumeType(it) })
    } else {
        // Without HH PRO info the receiver itself is returned, unchanged.
        this
    }

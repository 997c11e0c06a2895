// Stand-in for MVICore (com.badoo.mvicore.feature.beta), which no registry serves: a feature
// scheduler that runs the feature's actions in order on the thread that sends them.
package com.badoo.mvicore.feature.beta

import com.badoo.mvicore.feature.FeatureScheduler
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object TrampolineFeatureScheduler : FeatureScheduler {
    override val scheduler: Scheduler get() = Schedulers.trampoline()
}

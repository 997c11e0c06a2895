package ru.hh.applicant.feature.profile.presentation.screens

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.fake
import toothpick.Toothpick

/** What the profile sheets' app tests share: the launcher Activity started as after a first launch, and its Compose nodes. */

internal fun launchRootActivity(): ActivityController<ApplicantRootActivity> {
    RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
        .edit().putBoolean("launched_before", true).commit()
    val intent = Intent(RuntimeEnvironment.getApplication(), ApplicantRootActivity::class.java).setAction(Intent.ACTION_MAIN)
    return Robolectric.buildActivity(ApplicantRootActivity::class.java, intent).setup()
}

/**
 * Ends a test that started the app: the late work, the Activity and the app's scopes; the app installed its experiments'
 * interactor over the scope just closed, so later tests read every experiment as off.
 */
internal fun closeRootActivity(controller: ActivityController<ApplicantRootActivity>?) {
    awaitLateWork()
    controller?.pause()?.stop()?.destroy()
    shadowOf(Looper.getMainLooper()).idle()
    Toothpick.reset()
    Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))
}

/** Lets a save's late work (it opens the app's scopes) end before a test's teardown closes the app's scope. */
internal fun awaitLateWork() {
    repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
}

/** The Compose nodes the screen shows once [done] holds for them (at most 30 s of real time). */
internal fun awaitShown(activity: ApplicantRootActivity, done: (List<SemanticsNode>) -> Boolean): List<SemanticsNode> {
    var nodes = emptyList<SemanticsNode>()
    val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
    while (System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        nodes = activity.window.decorView.nodes()
        if (done(nodes)) return nodes
        Thread.sleep(20)
    }
    return nodes
}

/** The first node [matches] picks once the screen shows one; failing, the tags and texts shown. */
internal fun awaitNode(activity: ApplicantRootActivity, matches: (SemanticsNode) -> Boolean): SemanticsNode {
    val nodes = awaitShown(activity) { nodes -> nodes.any(matches) }
    return nodes.firstOrNull(matches) ?: throw AssertionError("shown: " + nodes.mapNotNull { it.tag() } + nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.Text) })
}

private fun View.nodes(): List<SemanticsNode> = when {
    visibility != View.VISIBLE -> emptyList()
    this is ComposeView && childCount > 0 -> (getChildAt(0) as RootForTest).let { owner ->
        owner.measureAndLayoutForTest()
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        owner.semanticsOwner.unmergedRootSemanticsNode.all()
    }
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).nodes() }
    else -> emptyList()
}

internal fun SemanticsNode.tag(): String? = config.getOrNull(SemanticsProperties.TestTag)

internal fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

internal fun SemanticsNode.click() {
    config[SemanticsActions.OnClick].action!!.invoke()
}

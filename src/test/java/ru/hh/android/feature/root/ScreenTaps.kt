package ru.hh.android.feature.root

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** What the start command and the app tests share: the app's windows as a user sees them, and taps on them. */

/** The app's windows, the Activity's first, then the dialogs and sheets over it. */
@Suppress("UNCHECKED_CAST")
internal fun windows(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
}

/** Each shown text as "text: ..." and each Compose test tag as "tag: ...", window by window, in screen order. */
internal fun shownOnScreen(): List<String> = windows().flatMap { it.shown() }

/** What shows once it has stayed the same for three seconds (the loads have come in), at most 20 s. */
internal fun settledScreen(): List<String> {
    var shown = emptyList<String>()
    var changedAt = System.currentTimeMillis()
    val startedAt = changedAt
    while (System.currentTimeMillis() - changedAt < 3_000 && System.currentTimeMillis() - startedAt < 20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
        val now = shownOnScreen()
        if (now != shown) changedAt = System.currentTimeMillis()
        shown = now
    }
    return shown
}

/** Waits (at most 30 s) until the screen shows each of [expected] ("text: ..." or "tag: ..."); fails with what shows. */
internal fun awaitOnScreen(vararg expected: String): List<String> {
    var shown = emptyList<String>()
    val end = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < end && !shown.containsAll(expected.toList())) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
        shown = shownOnScreen()
    }
    assertTrue("expected ${expected.toList()} in $shown", shown.containsAll(expected.toList()))
    return shown
}

/** Waits for [target] (a text or test tag) to show, then taps it in the topmost window that shows it. */
internal fun tapOnScreen(target: String) = untilDone("nothing to tap as \"$target\"") { tap(target) }

/** Waits for a text field to show, then types [text] in the first one of the topmost window that shows one. */
internal fun typeOnScreen(text: String) = untilDone("no text field to type \"$text\"") { type(text) }

/** Tries [action] on the windows from the topmost down until one takes it (at most 30 s); fails with [failure]. */
private fun untilDone(failure: String, action: View.() -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!windows().asReversed().any { it.action() }) {
        assertTrue("$failure in ${shownOnScreen()}", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

private fun View.type(text: String): Boolean = when {
    visibility != View.VISIBLE -> false
    this is ComposeView && childCount > 0 -> (getChildAt(0) as RootForTest).let { owner ->
        owner.measureAndLayoutForTest()
        owner.semanticsOwner.unmergedRootSemanticsNode.all().firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.SetText)?.action }
            ?.invoke(AnnotatedString(text)) ?: false
    }
    this is ViewGroup -> (0 until childCount).any { getChildAt(it).type(text) }
    else -> false
}

/**
 * Clicks the first shown view or Compose node whose text or test tag is [target], or the nearest clickable one holding it;
 * a [target] "NAME=TEXT" types TEXT into the nearest Compose field to the node so named (a field's placeholder or tag), or into the
 * field whose hint is NAME.
 */
private fun View.tap(target: String): Boolean = when {
    visibility != View.VISIBLE -> false
    this is ComposeView && childCount > 0 -> (getChildAt(0) as RootForTest).let { owner ->
        owner.measureAndLayoutForTest()
        val name = target.substringBefore('=')
        val typed = target.substringAfter('=', "").takeIf { '=' in target }
        val node = owner.semanticsOwner.unmergedRootSemanticsNode.all().firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.TestTag) == name ||
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name }
        }
        generateSequence(node) { it.parent }.firstNotNullOfOrNull { parent ->
            if (typed == null) parent.config.getOrNull(SemanticsActions.OnClick)?.action
            else parent.all().firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.SetText)?.action }
                ?.let { { it(AnnotatedString(typed)) } }
        }?.invoke() ?: false
    }
    this is EditText && hint != null && target.startsWith("$hint=") -> true.also { setText(target.substringAfter('=')) }
    this is TextView && text.toString() == target ->
        generateSequence(this as View) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick() ?: touch()
    this is ViewGroup -> (0 until childCount).any { getChildAt(it).tap(target) }
    else -> false
}

/** A finger's tap on the view's middle, through its window: a view beneath it may take it, as on a device. */
private fun View.touch(): Boolean {
    val at = IntArray(2).also(::getLocationInWindow)
    val time = SystemClock.uptimeMillis()
    return listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).map { action ->
        val event = MotionEvent.obtain(time, time, action, at[0] + width / 2f, at[1] + height / 2f, 0)
        rootView.dispatchTouchEvent(event).also { event.recycle() }
    }.all { it }
}

private fun View.shown(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is ComposeView && childCount > 0 -> (getChildAt(0) as RootForTest).let { owner ->
        owner.measureAndLayoutForTest()
        owner.semanticsOwner.unmergedRootSemanticsNode.all().flatMap { node ->
            listOfNotNull(node.config.getOrNull(SemanticsProperties.TestTag)?.let { "tag: $it" }) +
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { "text: ${it.text}" }
        }
    }
    this is TextView -> listOf("text: $text").filter { text.isNotBlank() }
    this is android.webkit.WebView -> listOfNotNull(shadowOf(this).lastLoadedUrl?.let { "page: $it" })
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shown() }
    else -> emptyList()
}

private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

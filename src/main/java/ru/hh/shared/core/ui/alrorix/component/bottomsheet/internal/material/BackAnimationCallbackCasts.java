/*
 * Casts an object to OnBackAnimationCallback: a non-matching object throws ClassCastException, and
 * null is returned unchanged.
 */
package ru.hh.shared.core.ui.alrorix.component.bottomsheet.internal.material;

import android.window.OnBackAnimationCallback;

public final class BackAnimationCallbackCasts {

    public static OnBackAnimationCallback asOnBackAnimationCallback(Object callback) {
        return (OnBackAnimationCallback) callback;
    }
}

/*
 * Tells whether an object implements OnBackInvokedCallback; for null it returns false, as
 * instanceof does.
 */
package ru.hh.shared.core.ui.alrorix.component.bottomsheet.internal.material;

import android.window.OnBackInvokedCallback;

public final class BackInvokedCallbacks {

    public static boolean isOnBackInvokedCallback(Object callback) {
        return callback instanceof OnBackInvokedCallback;
    }
}

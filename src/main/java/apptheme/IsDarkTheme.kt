package apptheme

import android.content.res.Configuration
import android.content.res.Resources

/**
 * Whether the app shows its dark theme now: the app follows the device's night mode.
 */
fun isDarkTheme(): Boolean =
    Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

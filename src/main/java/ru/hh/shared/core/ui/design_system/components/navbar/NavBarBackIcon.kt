/*
 * Draws a back-arrow button that calls onClick on tap. The arrow is the auto-mirrored icon, so it
 * flips in right-to-left layouts, and its description comes from a string resource.
 */
package ru.hh.shared.core.ui.design_system.components.navbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.hh.android.R

/**
 * The nav bar's back arrow.
 */
@Composable
fun NavBarBackIcon(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.alrorix_navigation_back))
    }
}

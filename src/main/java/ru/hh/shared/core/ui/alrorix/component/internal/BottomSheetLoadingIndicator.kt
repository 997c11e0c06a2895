package ru.hh.shared.core.ui.alrorix.component.internal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix.component.AlrorixLoader
import ru.hh.shared.core.ui.alrorix.component.LoaderSpec

/**
 * The loader a sheet shows in the middle of its content while it loads.
 */
@Composable
fun BottomSheetLoadingIndicator(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        AlrorixLoader(LoaderSpec.Size48)
    }
}

package ru.hh.shared.core.ui.alrorix.component.input.variants.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A search field that only shows [spec]'s text, or its hint while the text is empty; a tap calls
 * [onClick], which opens the search.
 */
@Composable
fun AlrorixSearchReadOnlyInput(
    spec: SearchReadOnlyInputSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .background(Color(0xFFEEF1F5), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        val text = spec.inputText.asString()
        if (text.isEmpty()) {
            Text(spec.hint.asString(), color = Color(0xFF6A7885))
        } else {
            Text(text, color = Color(0xFF0F1214))
        }
    }
}

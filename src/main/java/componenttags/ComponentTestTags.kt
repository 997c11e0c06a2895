package componenttags

import androidx.compose.runtime.Immutable

/**
 * The test tags of the component, gathered in AlrorixTestTags; it holds none of its own yet.
 */
@Immutable
data object ComponentTestTags

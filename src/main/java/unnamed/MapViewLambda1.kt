package unnamed

import androidx.compose.runtime.Composable

/** Map content that draws nothing. */
internal val emptyMapContent: @Composable () -> Unit = {}

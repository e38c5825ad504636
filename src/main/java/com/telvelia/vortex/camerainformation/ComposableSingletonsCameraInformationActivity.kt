package com.telvelia.vortex.camerainformation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.telvelia.vortex.R
import com.telvelia.vortex.compose.TitleRow

// Header row above the list of NVR channels
private val nvrChannelsHeader: @Composable LazyItemScope.() -> Unit =
    { TitleRow(stringResource(id = R.string.channels_in_nvr_header)) }

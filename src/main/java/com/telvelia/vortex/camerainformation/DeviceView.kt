package com.telvelia.vortex.camerainformation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.compose.DeviceRow

/**
 * One channel of an NVR: its row with the site name, and a star that shows and turns over the
 * favourite mark; a tap on the star hands the device to onFavoriteClick.
 */
@Composable
fun LazyItemScope.DeviceView(device: DeviceItem, onFavoriteClick: (Any) -> Unit) {
    val group = DeviceManager.shared().findGroupItemByGroupId(device.groupId)
    val favorite = remember(device.key) { mutableStateOf(FavoriteHandler.shared().isFavorite(device)) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.weight(1f)) {
            DeviceRow(device, group?.name)
        }
        IconButton(
            modifier = Modifier.testTag("favorite"),
            onClick = {
                onFavoriteClick(device)
                favorite.value = FavoriteHandler.shared().isFavorite(device)
            }
        ) {
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = stringResource(id = if (favorite.value) R.string.favorite_remove else R.string.favorite_add),
                tint = colorResource(id = if (favorite.value) R.color.primary else R.color.icon03)
            )
        }
    }
}

/*
 * Draws the active-pause view: a full-width bar with the formatted end time and a red-tinted
 * delete icon, and a short description below it. Tapping the icon only calls onDelete, so clearing
 * the pause is up to the caller.
 */
package com.telvelia.vortex.alarm

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R
import com.telvelia.vortex.common.toString
import java.time.Instant

@Composable
fun PauseAlarmDelete(pauseUntil: Instant, onDelete: () -> Unit) {
  Column(
    Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The top padding comes before the background, so the 56dp gap stays uncoloured. The start and
    // end padding come after it, so the colour spans the full width while the content is inset.
    Row(
      Modifier
        .padding(top = 56.dp)
        .fillMaxWidth()
        .height(48.dp)
        .background(colorResource(R.color.surface03))
        .padding(start = 16.dp, end = 4.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The pause time is put into the Pause_until_ string through the common toString extension,
      // with a pattern that runs from year to seconds.
      Text(
        stringResource(
          R.string.Pause_until_,
          pauseUntil.toString("yyyy/MM/dd HH:mm:ss")
        ),
        color = colorResource(R.color.text02),
        fontSize = 16.sp
      )
      // Because clickable comes before the 12dp padding, the whole 48dp square is the tap target
      // while the icon draws in the inner 24dp.
      Image(
        painterResource(R.drawable.icon_general_delete_line),
        contentDescription = "",
        Modifier
          .width(48.dp)
          .height(48.dp)
          .clickable { onDelete() }
          .padding(12.dp),
        colorFilter = ColorFilter.tint(colorResource(R.color.danger))
      )
    }
    Text(
      stringResource(R.string.alarm_pause_desc),
      Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
      color = colorResource(id = R.color.text05), fontSize = 12.sp
    )
  }
}

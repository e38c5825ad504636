/*
 * Picks which pause view to show from the setting's pauseUntil state.
 */
package com.telvelia.vortex.alarm

import androidx.compose.runtime.Composable
import java.time.Instant

@Composable
fun PauseAlarm(setting: SettingState, onApply: (Int, Int, Boolean) -> Unit, onDelete: () -> Unit) {
  val pauseUntil = setting.pauseUntil
  // Null and past pause times both fall through to the setting form.
  if (pauseUntil.value != null && pauseUntil.value!!.isAfter(Instant.now())) {
    PauseAlarmDelete(pauseUntil.value!!, onDelete)
  } else {
    PauseAlarmSetting(onApply)
  }
}

/*
 * Holds one alarm setting as Compose state so screens can read and change it in place; PauseAlarm,
 * for instance, reads pauseUntil to choose its view. Identity and config fields are plain vals,
 * while enable, pauseUntil, the detail-loaded flag, groups, lock group and sources text are
 * observable state.
 */
package com.telvelia.vortex.alarm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telvelia.vortex.common.UserInfo
import com.telvelia.vortex.common.UserManager
import com.telvelia.vortex.compose.DeviceGroupState
import com.telvelia.vortex.compose.Item
import com.telvelia.vortex.main.message.MessageType
import java.time.Instant

@Stable
class SettingState(
  override val id: String,
  val name: String,
  val events: List<MessageType>,
  val actions: MutableList<Action>,
  val schedule: List<String?>,
  val createdBy: UserInfo,
  val getSettingsURL: String,
  val putSettingsURL: String,
  val enable: MutableState<Boolean>,
  val pauseUntil: MutableState<Instant?>,
  val isLoadDetail: MutableState<Boolean> = mutableStateOf(false),
  val groups: SnapshotStateList<DeviceGroupState> = mutableStateListOf(),
  val lockGroup: LockGroupState = LockGroupState(),
  val sourcesDesc: MutableState<String> = mutableStateOf("")
): Item {
  /**
   * Builds the state from an AlarmSetting. Actions are copied into a new mutable list, and the
   * creator is looked up in the shared UserManager by the lowercased createdBy value. The extra
   * state fields start at their defaults.
   */
  constructor(setting: AlarmSetting): this(
    setting.id,
    setting.name,
    setting.events,
    setting.actions.toMutableList(),
    setting.schedule,
    UserManager.shared().findUser(setting.createdBy.lowercase()),
    setting.getSettingsURL,
    setting.putSettingsURL,
    mutableStateOf(setting.enable),
    mutableStateOf(setting.pauseUntil)
  )
}

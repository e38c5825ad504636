/*
 * Holds one non-null PauseOrganizationAlarmSettingOutput as pauseOrganizationAlarmSetting, with
 * the equality and copy that a data class gives.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.PauseOrganizationAlarmSettingOutput

data class PauseOrganizationAlarmSettingResponseData(
    val pauseOrganizationAlarmSetting: PauseOrganizationAlarmSettingOutput
)

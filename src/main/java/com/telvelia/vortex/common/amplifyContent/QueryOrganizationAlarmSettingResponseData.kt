/*
 * Holds a nullable List of OrganizationAlarmSetting, so null and an empty list are separate
 * states.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.OrganizationAlarmSetting

data class QueryOrganizationAlarmSettingResponseData(
    val queryOrganizationAlarmSetting: List<OrganizationAlarmSetting>?
)

package com.telvelia.vortex.main.message

import android.os.Parcelable
import com.amplifyframework.datastore.generated.model.DeviceCompositeType
import com.telvelia.vortex.common.GroupItem
import java.time.Instant
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageFilter(
    var type: ArrayList<MessageType>,
    var start: Instant? = null,
    var end: Instant? = null,
    var source: ArrayList<DeviceCompositeType> = arrayListOf(),
    var triggerSources: ArrayList<TriggerSource> = arrayListOf(),
    var groupItems: List<GroupItem> = emptyList(),
): Parcelable

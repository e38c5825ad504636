/*
 * Turns one hit of a face profile search result into display rows. Gson fills the hit from its
 * underscore-prefixed fields. details walks the nested source in a fixed order and produces label
 * and value pairs. The pairs are the device, then time and duration when trajectory points exist,
 * then a constant people type, then each attribute that is present.
 */
package com.telvelia.vortex.deepsearch

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.toInstant
import com.telvelia.vortex.common.toString
import com.telvelia.vortex.main.message.DescriptionInfo
import java.time.Duration
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.ceil

data class FaceProfileSearchInfo(
    @SerializedName("_id")
    val id: String,
    @SerializedName("_index")
    val index: String,
    @SerializedName("_score")
    val score: Float,
    @SerializedName("_type")
    val type: String,
    @SerializedName("_source")
    val source: FaceProfileSearchSource,
) {
    fun details(context: Context): List<DescriptionInfo> {
        // Uses the phone's default time zone, so the same hit shows different clock times on
        // devices set to different zones.
        val formatter =
            DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss").withZone(ZoneId.systemDefault())
        // The lookup pairs the MAC with a fixed second key part. If no device matches, the row
        // shows the raw MAC instead of a name.
        val device =
            DeviceManager.shared().findDeviceByKey(DevicePrimaryKey(source.mac, "none"))
        val details = mutableListOf<DescriptionInfo>()
        details.add(
            DescriptionInfo(
                R.string.Device,
                device?.name ?: source.mac,
            )
        )
        // With no trajectory points, both the time row and the duration row are left out.
        if (source.trajectoryPoints.isNotEmpty()) {
            details.add(
                DescriptionInfo(
                    R.string.client_time,
                    formatter.format(source.trajectoryPoints.first().time.toInstant()),
                )
            )
            // Point times are treated as milliseconds and the span is rounded up to whole seconds,
            // so a 1500 ms span shows as 2 s and a single point shows 0 s. The points are taken in
            // list order, so the points need to be sorted by time.
            val duration = Duration.ofSeconds(
                ceil((source.trajectoryPoints.last().time - source.trajectoryPoints.first().time) / 1e3f).toLong(),
            )
            details.add(DescriptionInfo(R.string.Duration, duration.toString(context)))
        }
        details.add(DescriptionInfo(R.string.Object_type, context.getString(R.string.People)))

        source.attributeStr.gender?.run {
            details.add(DescriptionInfo(R.string.Gender, this.name))
        }
        source.attributeStr.age?.run {
            details.add(DescriptionInfo(R.string.Age, this.name))
        }
        source.attributeStr.upperColor?.run {
            // Only the first color is shown. An empty list adds no row, just as a null list does.
            firstOrNull()?.let {
                details.add(DescriptionInfo(R.string.Upper_body_clothing_color, it.name))
            }
        }
        source.attributeStr.lowerColor?.run {
            firstOrNull()?.let {
                details.add(DescriptionInfo(R.string.Lower_body_clothing_color, it.name))
            }
        }
        source.attributeStr.accessories?.run {
            firstOrNull()?.let {
                details.add(DescriptionInfo(R.string.Accessories, it.name))
            }
        }

        // Vehicle type and color rows are added by the same rule when those attributes are
        // present.
        source.attributeStr.vehicleType?.run {
            details.add(DescriptionInfo(R.string.Type, this.name))
        }
        source.attributeStr.color?.run {
            this.firstOrNull()?.let {
                details.add(DescriptionInfo(R.string.Color, it.name))
            }
        }
        return details
    }

    /**
     * An empty companion lets extension functions be declared on FaceProfileSearchInfo.Companion.
     */
    companion object
}

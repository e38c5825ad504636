/*
 * Holds the editable state of a deep-search attribute form as Compose state and converts it to and
 * from a DeepSearchFilter. The filter getter reads the current state and builds a filter, turning
 * each "Any" choice into null and keeping only the fields that belong to the selected object type.
 * setFilter does the reverse and restores defaults wherever the filter has nulls. Device selection
 * goes through setSelectedDevices, which matches keys against the camera list loaded when the view
 * model is created, updates the summary text and select-all flag, and resets attribute choices
 * when attribute support switches on or off.
 */
package com.telvelia.vortex.deepsearch

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.minusHours
import com.telvelia.vortex.deepsearch.model.DeepSearchFilter
import com.telvelia.vortex.deepsearch.schema.Accessories
import com.telvelia.vortex.deepsearch.schema.Age
import com.telvelia.vortex.deepsearch.schema.Attributes
import com.telvelia.vortex.deepsearch.schema.ClothingColor
import com.telvelia.vortex.deepsearch.schema.Gender
import com.telvelia.vortex.deepsearch.schema.ObjectType
import com.telvelia.vortex.deepsearch.schema.VehicleColor
import com.telvelia.vortex.deepsearch.schema.VehicleType
import java.time.Instant

class DeepSearchAttributeSearchViewModel(
    val context: Application
) : AndroidViewModel(context) {

    /**
     * Computed on every read and never cached, so it always reflects the state at that moment.
     */
    val filter: DeepSearchFilter
        get() {
            val attribute = selectedAttribute.value
            val accessories = mutableListOf<Accessories>().apply {
                if (selectedBackpack.value) {
                    add(Accessories.Bag)
                }
                if (selectedHat.value) {
                    add(Accessories.Hat)
                }
            }

            val newObjectType = selectedObjectType.value
            val newDevices = selectedDevices.map { it.key2 }
            val newStart = startTime.value
            val newEnd = endTime.value

            // Only the branch for the selected type fills Attributes. With Vehicle selected, any
            // gender, age, clothing or accessory choices are dropped even if they were set. Each
            // single colour choice is wrapped in a one-element list.
            val newAttributes = when (selectedObjectType.value) {
                ObjectType.Human -> Attributes(
                    gender = if (attribute.gender == Gender.Any) null else attribute.gender,
                    age = if (attribute.age == Age.Any) null else attribute.age,
                    upperColor = if (attribute.upperClothingColor == ClothingColor.Any) null else listOf(
                        attribute.upperClothingColor
                    ),
                    lowerColor = if (attribute.lowerClothingColor == ClothingColor.Any) null else listOf(
                        attribute.lowerClothingColor
                    ),
                    accessories = accessories.ifEmpty { null }
                )

                ObjectType.Vehicle -> Attributes(
                    vehicleType = if (attribute.vehicleType == VehicleType.Any) null else attribute.vehicleType,
                    vehicleColor = if (attribute.vehicleColor == VehicleColor.Any) null else listOf(
                        attribute.vehicleColor
                    ),
                )
            }

            val newLicensePlate = when (selectedObjectType.value) {
                ObjectType.Human -> null
                // An empty plate string becomes null, so blank input adds no plate constraint.
                ObjectType.Vehicle -> licensePlate.value.ifEmpty { null }
            }

            val newIsResearch = isResearch.value

            return DeepSearchFilter(
                newStart, newEnd, newDevices, newObjectType, newAttributes, newLicensePlate, newIsResearch
            )
        }

    /**
     * The index must lie within ObjectType.entries, or the lookup throws. The enum value and the
     * tab index are updated together so they stay in step.
     */
    fun onObjectTypeChange(index: Int) = run {
        selectedObjectType.value = ObjectType.entries[index]
        selectedObjectTypeIndex.intValue = index
    }

    fun setFilter(filter: DeepSearchFilter) {
        selectedObjectType.value = filter.objectType
        selectedObjectTypeIndex.intValue = ObjectType.entries.indexOf(filter.objectType)
        // This must run before selectedAttribute is restored. setSelectedDevices may reset
        // selectedAttribute when attribute support changes, and running it afterwards could wipe
        // the restored values.
        setSelectedDevices(filter.devices)
        startTime.value = filter.start
        endTime.value = filter.end

        // Only the first element of each colour list is restored, because the form holds one
        // colour per slot. A two-colour list comes back as its first colour, and a null or empty
        // list becomes Any.
        selectedAttribute.value = SelectAttributeViewState(
            filter.attributes.gender ?: Gender.Any,
            filter.attributes.age ?: Age.Any,
            filter.attributes.upperColor?.getOrNull(0) ?: ClothingColor.Any,
            filter.attributes.lowerColor?.getOrNull(0) ?: ClothingColor.Any,
            filter.attributes.vehicleType ?: VehicleType.Any,
            filter.attributes.vehicleColor?.getOrNull(0) ?: VehicleColor.Any
        )
        // A null accessories list turns both toggles off.
        selectedBackpack.value = filter.attributes.accessories?.contains(Accessories.Bag) ?: false
        selectedHat.value = filter.attributes.accessories?.contains(Accessories.Hat) ?: false

        licensePlate.value = filter.licensePlate ?: ""

        isResearch.value = filter.isResearch
    }

    private val deviceManager = DeviceManager.shared()

    val selectedAttributeType = mutableStateOf(AttributeType.ObjectType)

    /**
     * The default range is the hour ending when the view model is created.
     */
    var startTime = mutableStateOf(Instant.now().minusHours(1))
    var endTime = mutableStateOf(Instant.now())
    val selectedObjectType = mutableStateOf(ObjectType.Human)
    val selectedObjectTypeIndex = mutableIntStateOf(0)

    /**
     * Selected device keys are matched against this list only.
     */
    var cameras = deviceManager.findCameraAndChannels()
    val selectedDevices = mutableStateListOf<DeviceItem>()
    var selectedDevicesText = mutableStateOf("")
    private val isSelectAll = mutableStateOf(false)

    val selectedAttribute = mutableStateOf(SelectAttributeViewState())
    val selectedBackpack = mutableStateOf(false)
    val selectedHat = mutableStateOf(false)
    val isResearch = mutableStateOf(false)

    val isAttributeEnable = mutableStateOf(false)

    // type: vehicle
    val licensePlate = mutableStateOf("")

    /**
     * Keys with no matching camera are dropped without notice.
     */
    fun setSelectedDevices(keys: List<DevicePrimaryKey2>) {
        selectedDevices.clear()
        selectedDevices.addAll(cameras.filter {
            keys.contains(it.key2)
        })
        // Zero is checked first, so with no cameras and nothing selected the text is empty rather
        // than "All". For example, selecting 3 of 3 cameras gives the "All" text and sets
        // isSelectAll. Selecting 2 of 3 gives their names joined by commas.
        val pair = when (selectedDevices.size) {
            0 -> "" to false
            cameras.size -> context.getString(R.string.All) to true
            else -> selectedDevices.joinToString { it.name } to false
        }
        selectedDevicesText.value = pair.first
        isSelectAll.value = pair.second

        // Attribute search is enabled when at least one selected device lists "ObjectAttribute". A
        // null capability counts as not capable.
        val isEnable = selectedDevices.any {
            it.vcaCapability?.contains("ObjectAttribute") ?: false
        }
        // The reset happens only when the flag flips, so a new selection with the same capability
        // keeps the current choices.
        if (isEnable != isAttributeEnable.value) {
            // when isAttributeEnable status change, clear all states
            selectedAttribute.value = SelectAttributeViewState()
        }
        isAttributeEnable.value = isEnable
    }
}

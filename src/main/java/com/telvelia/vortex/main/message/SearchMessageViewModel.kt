/*
 * Holds the state of the message search filter pop-up for one message tab and turns the user's
 * choices back into a MessageFilter. The constructor reads an incoming filter and, depending on
 * the tab, builds lists of event types, access points and groups in which every item carries an
 * observable selection state. Each category keeps two parallel lists. The apply…Display methods
 * copy the committed list into a fresh editable list, the select and select-all methods change
 * only that copy, and the update…Selected methods copy it back. After that, the update…Content
 * methods refresh the summary text, and the gen…SearchFilter methods read only the committed lists
 * and the time range.
 */
package com.telvelia.vortex.main.message

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.amplifyframework.datastore.generated.model.AccessControlObjectType
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DateTimeUtility
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.GroupItem
import com.telvelia.vortex.common.OrganizationInfo
import java.time.Duration
import java.time.Instant

/*
* The purpose for this ViewModel is keep display the message search filter result.
*
* selected: use to store the selected data in background.
* display: use to display the selected data.
*
* */

class SearchMessageViewModel(
    application: Application,
    val tab: MessageTab,
    filter: MessageFilter,
    dateTimeUtility: DateTimeUtility = DateTimeUtility(),
) : AndroidViewModel(application) {
    /**
     * Shared manager instance. Its findNVRs() and groupList are read only while the view model is
     * being constructed.
     */
    private val deviceManager = DeviceManager.shared()
    /**
     * Source of the access control provider name and the lock bindings. The provider chooses both
     * the point builder and the event type list. Any provider other than "PDK" or "KISI" leaves
     * points and events empty.
     */
    private val accessControlManager = AccessControlManager.shared()
    /**
     * Summary text shared by the device, system and access event tabs. It holds the comma-joined
     * names of the selected types, or the "all event types" string when no committed item is
     * unselected.
     */
    var eventTypeDisplay = MutableLiveData("")
    /**
     * Empty while the time range is valid. It holds the localized "end must be later" message
     * after an adjust call sees an end before the start.
     */
    val timeFrameErrorMessage = MutableLiveData("")

    /* ----- Setup ----- */
    private var hasNVR = deviceManager.findNVRs().isNotEmpty()
    /**
     * Default width of the time window. The start defaults to 48 hours before the end, and moving
     * the start past the end pushes the end to 48 hours after the new start.
     */
    private val defaultMessageSearchInterval: Duration = Duration.ofHours(48)
    /**
     * Committed device event choices. The gen and update…Content methods read this list and never
     * deviceEventDisplay.
     */
    private var deviceEventSelected = mutableStateListOf<DeviceEventItem>()
    /**
     * Edited by the pop-up. applyDeviceEventDisplay refills it from deviceEventSelected, which
     * throws away any edits that were not confirmed.
     */
    var deviceEventDisplay = mutableStateListOf<DeviceEventItem>()
    /**
     * True while at least one displayed item is not SELECTED, so the button offers "select all".
     * Clicking while true selects every item, and clicking while false clears every item. The
     * other four select-all flags follow the same rule.
     */
    val isDeviceEventSelectAllText = mutableStateOf(false)
    private var systemEventSelected = mutableStateListOf<SystemEventItem>()
    var systemEventDisplay = mutableStateListOf<SystemEventItem>()
    val isSystemEventSelectAllText = mutableStateOf(false)
    private var accessEventSelected = mutableStateListOf<AccessEventItem>()
    var accessEventDisplay = mutableStateListOf<AccessEventItem>()
    val isAccessEventSelectAllText = mutableStateOf(false)
    private var accessPointSelected = mutableStateListOf<AccessPointItem>()
    var accessPointDisplay = mutableStateListOf<AccessPointItem>()
    val isAccessPointSelectAllText = mutableStateOf(false)
    /**
     * Summary for the access point row: the comma-joined names of the selected points, or the
     * "All" string when every committed point is selected.
     */
    var accessFilterPointName = MutableLiveData("")
    /**
     * Computed once at construction and never refreshed. It is true when there is no binding, no
     * lock list, or an empty lock list.
     */
    var isEmptyControlPoint = mutableStateOf(accessControlManager.accessControlBinding?.binding?.locks?.isEmpty() ?: true)
    /**
     * Unlike the other committed lists, this one is public and is replaced with a new, sorted,
     * deduplicated list during group setup rather than refilled.
     */
    var accessGroupSelected = mutableStateListOf<AccessGroupItem>()
    var accessGroupDisplay = mutableStateListOf<AccessGroupItem>()
    val isAccessGroupSelectAllText = mutableStateOf(false)
    var accessFilterGroupName = MutableLiveData("")
    /**
     * Whether the group filter can be used. The two checkEnableGroup… methods set it, and it is
     * true only when a selected child row passes one of the lock or reader type checks.
     */
    var enableAccessGroup = MutableLiveData(true)

    // time
    var allTime: MutableLiveData<Boolean>
    /**
     * Together with startDateTime, this is non-null after init. The gen…SearchFilter methods use
     * the two values only when allTime is false.
     */
    var endDateTime: MutableLiveData<Instant>
    var startDateTime: MutableLiveData<Instant>

    init {
        // A filter without a start means "all time". The end and start are still seeded so the
        // pickers have values to show.
        allTime = MutableLiveData(filter.start == null)
        // A missing end falls back to the clock of the DateTimeUtility passed to the constructor.
        val effectiveEnd: Instant = filter.end ?: dateTimeUtility.now()
        endDateTime = MutableLiveData(effectiveEnd)
        // Without a start, the window is the 48 hours ending at the end value. For example, an end
        // of 12:00 on a Wednesday gives a start of 12:00 on the Monday before.
        startDateTime = MutableLiveData(filter.start ?: endDateTime.value!!.minus(defaultMessageSearchInterval))

        // Only the lists for the active tab are built. Any other tab value leaves every list
        // empty, so its summaries keep their initial empty strings.
        when (tab) {
            MessageTab.Device -> {
                initDeviceEvent(filter)
            }
            MessageTab.System -> {
                initSystemEvent(filter)
            }
            MessageTab.Access -> {
                initAccessControl(filter)
            }
            else -> {}
        }
    }
    /* ----- select Sub function ----- */
    /* Select All / Cancel Select All */
    fun clickSystemEventSelectAllButton() {
        // The flag is flipped first and then applied. A true flag sets items to UNSELECTED and a
        // false flag sets them to SELECTED. Example: with two of three items selected the flag is
        // true, and the click sets it false and selects all three.
        isSystemEventSelectAllText.value = !isSystemEventSelectAllText.value
        // Only the display copy changes. Committed choices stay as they are until
        // updateSystemEventSelected runs.
        systemEventDisplay.forEach {
            if (isSystemEventSelectAllText.value) it.attribute.selectedType.value = SelectedType.UNSELECTED
            else it.attribute.selectedType.value = SelectedType.SELECTED
        }
    }

    /**
     * Same flip-then-apply rule for device events. Any PARTIALSELECTED item ends up either
     * SELECTED or UNSELECTED like the rest.
     */
    fun clickDeviceEventSelectAllButton() {
        isDeviceEventSelectAllText.value = !isDeviceEventSelectAllText.value
        deviceEventDisplay.forEach {
            if (isDeviceEventSelectAllText.value) it.attribute.selectedType.value = SelectedType.UNSELECTED
            else it.attribute.selectedType.value = SelectedType.SELECTED
        }
    }

    fun clickAccessEventSelectAllButton() {
        isAccessEventSelectAllText.value = !isAccessEventSelectAllText.value
        accessEventDisplay.forEach {
            if (isAccessEventSelectAllText.value) it.attribute.selectedType.value = SelectedType.UNSELECTED
            else it.attribute.selectedType.value = SelectedType.SELECTED
        }
    }

    /**
     * For access points the flip applies to header and child rows alike, so no header is left
     * PARTIALSELECTED afterwards.
     */
    fun clickAccessPointSelectAllButton() {
        isAccessPointSelectAllText.value = !isAccessPointSelectAllText.value
        accessPointDisplay.forEach {
            if (isAccessPointSelectAllText.value) it.attribute.selectedType.value = SelectedType.UNSELECTED
            else it.attribute.selectedType.value = SelectedType.SELECTED
        }
    }

    fun clickAccessGroupSelectAllButton() {
        isAccessGroupSelectAllText.value = !isAccessGroupSelectAllText.value
        accessGroupDisplay.forEach {
            if (isAccessGroupSelectAllText.value) it.attribute.selectedType.value = SelectedType.UNSELECTED
            else it.attribute.selectedType.value = SelectedType.SELECTED
        }
    }

    /* Select All / Cancel Select All Flex Box Button */
    fun toggleSystemEventSelectAll() {
        // Call after a single-item change to keep the button text in step. Any item that is not
        // SELECTED, including a PARTIALSELECTED one, sets the flag true. An empty list counts as
        // all selected and sets the flag false.
        if (systemEventDisplay.all { it.attribute.selectedType.value == SelectedType.SELECTED }) {
            isSystemEventSelectAllText.value = false
        } else {
            isSystemEventSelectAllText.value = true
        }
    }

    fun toggleDeviceEventSelectAll() {
        // Same rule as toggleSystemEventSelectAll, written as one negated all().
        isDeviceEventSelectAllText.value = !deviceEventDisplay.all { it.attribute.selectedType.value == SelectedType.SELECTED }
    }

    fun toggleAccessEventSelectAll() {
        isAccessEventSelectAllText.value = !accessEventDisplay.all { it.attribute.selectedType.value == SelectedType.SELECTED }
    }

    fun toggleAccessPointSelectAll() {
        // Uses currentSelectedType() instead of the raw state value, as the other access point
        // checks do.
        isAccessPointSelectAllText.value = !accessPointDisplay.all { it.currentSelectedType() == SelectedType.SELECTED }
    }

    fun toggleAccessGroupSelectAll() {
        isAccessGroupSelectAllText.value = !accessGroupDisplay.all { it.attribute.selectedType.value == SelectedType.SELECTED }
    }


    /* Select / Cancel Select */
    fun selectDeviceEvent(index: Int) {
        // Any state other than SELECTED, including PARTIALSELECTED, becomes SELECTED, and SELECTED
        // becomes UNSELECTED. The index must be valid for the display list.
        deviceEventDisplay[index].attribute.selectedType.value = if (deviceEventDisplay[index].attribute.selectedType.value == SelectedType.SELECTED) (SelectedType.UNSELECTED) else SelectedType.SELECTED
    }

    fun selectSystemEvent(index: Int) {
        systemEventDisplay[index].attribute.selectedType.value = if (systemEventDisplay[index].attribute.selectedType.value == SelectedType.SELECTED) (SelectedType.UNSELECTED) else SelectedType.SELECTED
    }

    fun selectAccessEvent(index: Int) {
        accessEventDisplay[index].attribute.selectedType.value = if (accessEventDisplay[index].attribute.selectedType.value == SelectedType.SELECTED) (SelectedType.UNSELECTED) else SelectedType.SELECTED
    }

    fun selectAccessPoint(index: Int) {
        // A header row changes every row of its type. A child row changes itself and then
        // recomputes its header. Rows with any other role are ignored.
        val sourceType = accessPointDisplay[index]
        when (sourceType.attribute.role) {
            Relationship.PARENT -> {
                if (accessPointDisplay[index].currentSelectedType() == SelectedType.SELECTED) {
                    // The header matches its own type, so it is set together with its children. A
                    // PARTIALSELECTED header is not SELECTED, so tapping it selects the whole
                    // group.
                    accessPointDisplay.forEach { if (it.attribute.type == sourceType.attribute.type) it.attribute.selectedType.value = SelectedType.UNSELECTED }
                } else {
                    accessPointDisplay.forEach { if (it.attribute.type == sourceType.attribute.type) it.attribute.selectedType.value = SelectedType.SELECTED }
                }
            }
            Relationship.CHILD -> {
                accessPointDisplay[index].attribute.selectedType.value =
                    if (accessPointDisplay[index].currentSelectedType() == SelectedType.SELECTED) {
                        (SelectedType.UNSELECTED)
                    } else {
                        (SelectedType.SELECTED)
                    }
                // If no header of this type exists, the row at index 0 is recomputed instead.
                adjustParentSelectedType(accessPointDisplay, findParentIndex(accessPointDisplay, index) ?: 0)
            }
            else -> {}
        }
    }

    fun selectAccessGroup(index: Int) {
        accessGroupDisplay[index].attribute.selectedType.value = if (accessGroupDisplay[index].attribute.selectedType.value == SelectedType.SELECTED) (SelectedType.UNSELECTED) else SelectedType.SELECTED
    }

    /**
     * Flips isExpanded of the row at index and copies the new value into the visible flag of every
     * CHILD row that shares its attribute.type. Called on a child row, it therefore hides or shows
     * that child together with its siblings.
     */
    fun setAccessPointExpanded(index: Int) {
        val parent = accessPointDisplay[index]
        val expanded = !accessPointDisplay[index].attribute.isExpanded.value
        accessPointDisplay[index].attribute.isExpanded.value = expanded
        // show or hide the children of the same type
        accessPointDisplay.forEach {
            if (it.attribute.type == parent.attribute.type && it.attribute.role == Relationship.CHILD) {
                it.attribute.visible.value = expanded
            }
        }
    }

    /* ----- update the filter pop selected button display ----- */

    fun updateSystemEventContent() {
        // Reads only the committed list, so call it after updateSystemEventSelected to reflect a
        // confirmed edit.
        val context = getApplication<Application>()
        // Example: for types A, B and C with only A and C selected, the summary is the string
        // resources of A and C joined as "A,C". All three selected gives the "all event types"
        // text, and none selected gives an empty string.
        if (systemEventSelected.any { it.attribute.selectedType.value != SelectedType.SELECTED }) {
            eventTypeDisplay.value =
                systemEventSelected.filter { it.attribute.selectedType.value == SelectedType.SELECTED }.joinToString(",") { context.getString(it.type.nameRes) }
        } else {
            eventTypeDisplay.value = context.getString(R.string.All_event_type)
        }
    }

    /**
     * Same rule as updateSystemEventContent, applied to the committed device list.
     */
    fun updateDeviceEventContent() {
        val context = getApplication<Application>()
        if (deviceEventSelected.any { it.attribute.selectedType.value != SelectedType.SELECTED }) {
            eventTypeDisplay.value =
                deviceEventSelected.filter { it.attribute.selectedType.value == SelectedType.SELECTED }.joinToString(",") { context.getString(it.type.nameRes) }
        } else {
            eventTypeDisplay.value = context.getString(R.string.All_event_type)
        }
    }

    /**
     * Same rule again, applied to the committed access event list.
     */
    fun updateAccessEventContent() {
        val context = getApplication<Application>()
        if (accessEventSelected.any { it.attribute.selectedType.value != SelectedType.SELECTED }) {
            eventTypeDisplay.value = accessEventSelected.filter {
                it.attribute.selectedType.value == SelectedType.SELECTED
            }.joinToString(",") {
                context.getString(it.type.nameRes)
            }
        } else {
            eventTypeDisplay.value = context.getString(R.string.All_event_type)
        }
    }

    fun updateAccessPointContent() {
        val context = getApplication<Application>()
        // Header rows count here too. A PARTIALSELECTED header forces a list of names. A SELECTED
        // header adds its own name, such as "All doors (2)", next to the names of its selected
        // children.
        if (accessPointSelected.any { it.currentSelectedType() != SelectedType.SELECTED }) {
            accessFilterPointName.value = accessPointSelected.filter {
                it.currentSelectedType() == SelectedType.SELECTED
            }.joinToString(",") {
                it.source.name
            }
        } else {
            accessFilterPointName.value = context.getString(R.string.All)
        }
    }

    fun updateAccessGroupContent() {
        val context = getApplication<Application>()
        // Only the committed group list is read. Any group that is not SELECTED switches the
        // summary from the "All" text to the comma-joined group names.
        if (accessGroupSelected.any { it.attribute.selectedType.value != SelectedType.SELECTED }) {
            accessFilterGroupName.value = accessGroupSelected.filter {
                it.attribute.selectedType.value == SelectedType.SELECTED
            }.joinToString(",") {
                it.group.name
            }
        } else {
            accessFilterGroupName.value = context.getString(R.string.All)
        }
    }

    /* ----- init the default data display ----- */

    private fun initAccessControl(filter: MessageFilter) {
        // Points are built first. Their setup also sets enableAccessGroup, which happens before
        // the group list exists.
        initAccessControlPoint(filter)
        initAccessControlEvent(filter)
        initAccessControlGroup(filter)
    }

    private fun initAccessControlPoint(filter: MessageFilter) {

        val provider = accessControlManager.provider
        // The provider string selects the builder. Any other value adds no points.
        when (provider) {
            "PDK" -> {
                initAccessControlPointPDK(filter)
            }
            "KISI" -> {
                initAccessControlPointKISI(filter)
            }
        }
    }

    private fun initAccessControlPointPDK(filter: MessageFilter) {

        val context = getApplication<Application>()
        // The counts use the binding's own lockType, while the child rows below take their type
        // from the matching entry in latest. Lock types outside the two door and two elevator
        // reader pairs are neither counted nor listed.
        var lockCount = 0
        var elevatorCount = 0
        accessControlManager.accessControlBinding?.binding?.locks?.forEach {
            when (it.lockType) {
                AccessControlObjectType.PrimaryReader, AccessControlObjectType.AdditionalReader -> {
                    lockCount++
                }
                AccessControlObjectType.ElevatorReader, AccessControlObjectType.AdditionalElevatorReader -> {
                    elevatorCount++
                }
                else -> {}
            }
        }
        // Door
        val doorString = context.getString(R.string.All_doors) + " (" + lockCount + ")"
        // The header row is added only when at least one door reader is bound, so a site without
        // doors shows no door header. Its sourceId is empty and it is built without the CHILD
        // role.
        if (lockCount != 0) {
            accessPointSelected.add(
                AccessPointItem(
                    TriggerSource(
                        sourceType = "Lock",
                        name = doorString,
                        sourceId = ""
                    ),
                    Attribute(
                        type = "Lock"
                    )
                )
            )
        }
        // Each bound lock is looked up by lockId in the latest lock list. The child row takes its
        // id, name and type name from that entry, while attribute.type "Lock" ties it to the door
        // header above.
        accessControlManager.accessControlBinding?.binding?.locks?.forEach { binding ->
            val lock =
                accessControlManager.accessControlBinding?.latest?.locks?.firstOrNull { it.lockId == binding.lockId }
            // Primary and additional readers become door children. Elevator readers are handled in
            // a second pass, so each header is followed by its own children in the list.
            if (lock!!.lockType == AccessControlObjectType.PrimaryReader || lock.lockType == AccessControlObjectType.AdditionalReader) {
                accessPointSelected.add(
                    AccessPointItem(
                        TriggerSource(
                            sourceType = lock.lockType.name,
                            sourceId = lock.lockId.toString(),
                            name = lock.lockName
                        ),
                        Attribute(
                            role = Relationship.CHILD,
                            type = "Lock"
                        )
                    )
                )
            }
        }

        // Elevator
        val elevatorString = context.getString(R.string.All_elevators) + " (" + elevatorCount + ")"
        // Same pattern as the door header: the elevator header is left out when no elevator
        // readers are counted.
        if (elevatorCount != 0) {
            accessPointSelected.add(
                AccessPointItem(
                    TriggerSource(
                        sourceType = "Elevator",
                        name = elevatorString,
                        sourceId = ""
                    ),
                    Attribute(
                        type = "Elevator"
                    )
                )
            )
        }

        accessControlManager.accessControlBinding?.binding?.locks?.forEach { binding ->
            val lock =
                accessControlManager.accessControlBinding?.latest?.locks?.firstOrNull { it.lockId == binding.lockId }
            if (lock!!.lockType == AccessControlObjectType.ElevatorReader || lock.lockType == AccessControlObjectType.AdditionalElevatorReader) {
                accessPointSelected.add(
                    AccessPointItem(
                        TriggerSource(
                            sourceType = lock.lockType.name,
                            sourceId = lock.lockId.toString(),
                            name = lock.lockName
                        ),
                        Attribute(
                            role = Relationship.CHILD,
                            type = "Elevator"
                        )
                    )
                )
            }
        }

        // With no trigger sources the filter narrowed nothing. Every row, headers included,
        // therefore starts SELECTED and the header recomputation is skipped.
        if (filter.triggerSources.isEmpty()) {
            accessPointSelected.forEach { it.attribute.selectedType.value = SelectedType.SELECTED }
            updateAccessPointContent()
            checkEnableGroupBySelected()
            return
        }

        filter.triggerSources.forEach { sourcePoint ->
            when (sourcePoint.sourceType) {
                "AdditionalReader", "PrimaryReader", "ElevatorReader", "AdditionalElevatorReader" -> {
                    // Ids arrive as one comma-joined string, and quote marks around each id are
                    // trimmed. For example, a sourceId of 12,15 selects the rows whose sourceId is
                    // 12 or 15.
                    sourcePoint.sourceId.split(",").map { it.trim('"') }.forEach { sourceId ->
                        accessPointSelected.forEach { point ->
                            if (sourceId == point.source.sourceId) {
                                point.attribute.selectedType.value = SelectedType.SELECTED
                            }
                        }
                    }
                }
            }
        }
        // These run before the header loop below, so they see the header states as set so far,
        // before any PARTIALSELECTED recomputation.
        updateAccessPointContent()
        checkEnableGroupBySelected()

        // Each header then takes the common state of its children, or PARTIALSELECTED if they
        // differ. Example: two of three door children selected turns the door header
        // PARTIALSELECTED.
        accessPointSelected.forEachIndexed { i, point ->
            if (point.attribute.role == Relationship.PARENT) adjustParentSelectedType(accessPointSelected, i)
        }
    }

    /**
     * Every bound lock becomes a door child regardless of its lockType. Four fixed headers for
     * controllers, card readers, elevators and places follow, and none of them has children.
     */
    private fun initAccessControlPointKISI(filter: MessageFilter) {

        val context = getApplication<Application>()

        // The count is the number of bound locks. A null binding or lock list counts as zero and
        // skips the whole door section.
        val lockCount = accessControlManager.accessControlBinding?.binding?.locks?.size ?: 0
        // Door
        val doorString = context.getString(R.string.All_doors) + " (" + lockCount + ")"
        if (lockCount != 0) {
            accessPointSelected.add(
                AccessPointItem(
                    TriggerSource(
                        sourceType = "Lock",
                        name = doorString,
                        sourceId = ""
                    ),
                    Attribute(
                        type = "Lock"
                    )
                )
            )

            accessControlManager.accessControlBinding?.binding?.locks?.forEach { binding ->
                val lock =
                    accessControlManager.accessControlBinding?.latest?.locks?.firstOrNull { it.lockId == binding.lockId }

                // Child rows use sourceType "Lock" and the lockId as-is, which is what the restore
                // step and genAccessControlSearchFilter match on.
                accessPointSelected.add(
                    AccessPointItem(
                        TriggerSource(
                            sourceType = "Lock",
                            sourceId = lock!!.lockId,
                            name = lock.lockName
                        ),
                        Attribute(
                            role = Relationship.CHILD,
                            type = "Lock"
                        )
                    )
                )
            }
        }

        // These headers have empty sourceIds and no children, so they can only be selected as a
        // whole. The header recomputation leaves them at their own state.
        accessPointSelected.add(
            AccessPointItem(
                TriggerSource(
                    sourceType = "Controller",
                    name = context.getString(R.string.All_controllers),
                    sourceId = ""
                ),
                Attribute(
                    type = "Controller"
                )
            )
        )
        accessPointSelected.add(
            AccessPointItem(
                TriggerSource(
                    sourceType = "Reader",
                    name = context.getString(R.string.All_card_readers),
                    sourceId = ""
                ),
                Attribute(
                    type = "Reader"
                )
            )
        )
        accessPointSelected.add(
            AccessPointItem(
                TriggerSource(
                    sourceType = "Elevator",
                    name = context.getString(R.string.All_elevators),
                    sourceId = ""
                ),
                Attribute(
                    type = "Elevator"
                )
            )
        )
        accessPointSelected.add(
            AccessPointItem(
                TriggerSource(
                    sourceType = "Place",
                    name = context.getString(R.string.All_places),
                    sourceId = ""
                ),
                Attribute(
                    type = "Place"
                )
            )
        )

        // Same all-selected default as the PDK path.
        if (filter.triggerSources.isEmpty()) {
            accessPointSelected.forEach { it.attribute.selectedType.value = SelectedType.SELECTED }
            updateAccessPointContent()
            checkEnableGroupBySelected()
            return
        }

        // A "Lock" source restores children by id. Any other source type selects every row whose
        // sourceType equals it; for example, "Reader" selects the card reader header.
        filter.triggerSources.forEach { sourcePoint ->
            if (sourcePoint.sourceType == "Lock") {
                sourcePoint.sourceId.split(",").map { it.trim('"') }.forEach { sourceId ->
                    accessPointSelected.forEach { point ->
                        if (sourceId == point.source.sourceId) {
                            point.attribute.selectedType.value = SelectedType.SELECTED
                        }
                    }
                }
            } else {
                accessPointSelected.forEach { point ->
                    if (sourcePoint.sourceType == point.source.sourceType) {
                        point.attribute.selectedType.value = SelectedType.SELECTED
                    }
                }
            }
        }
        updateAccessPointContent()
        checkEnableGroupBySelected()

        accessPointSelected.forEachIndexed { i, point ->
            if (point.attribute.role == Relationship.PARENT) adjustParentSelectedType(accessPointSelected, i)
        }
    }

    private fun initAccessControlEvent(filter: MessageFilter) {
        // The provider picks the event list. For any other provider the list stays empty, and the
        // summary shows the "all event types" text because no item is unselected.
        when (accessControlManager.provider) {
            "KISI" -> {
                MessageType.allAccessTypeKPickerKISI.forEach { type -> accessEventSelected.add(AccessEventItem(type, Attribute())) }
            }
            "PDK" -> {
                MessageType.allAccessTypePickerPDK.forEach { type -> accessEventSelected.add(AccessEventItem(type, Attribute())) }
            }
        }
        // Each filter type selects the first matching item, and types not offered are ignored.
        // Unlike points and groups, an empty type list changes nothing here, leaving items in the
        // state Attribute() gives them.
        filter.type.forEach { type -> accessEventSelected.firstOrNull { it.type == type }?.attribute?.selectedType?.value = SelectedType.SELECTED }

        updateAccessEventContent()
    }

    private fun initAccessControlGroup(filter: MessageFilter) {
        // The organization-wide group, whose groupId equals the organization id, is typed
        // "ungroup". Every other group is typed "group".
        val targetType = "group"
        val groupsOfOrg = deviceManager.groupList.value
        groupsOfOrg?.forEach { item ->
            if (item.groupId == OrganizationInfo.organizationId) {
                accessGroupSelected.add(AccessGroupItem(item, Attribute(type = "ungroup")))
            } else {
                accessGroupSelected.add(AccessGroupItem(item, Attribute(type = targetType)))
            }
        }
        // The list is sorted, then only the first item per name is kept, so duplicate names
        // collapse. For example, names B, A, A become A, B.
        accessGroupSelected.sortBy { it.group.name }
        accessGroupSelected = accessGroupSelected
            .groupBy { node -> node.group.name }
            .map { entry -> entry.value.first() }
            .toMutableStateList()

        // An empty group list in the filter means all groups. Otherwise groups are matched by
        // groupId.
        if (filter.groupItems.isEmpty()) {
            accessGroupSelected.forEach { it.attribute.selectedType.value = SelectedType.SELECTED }
        } else {
            filter.groupItems.forEach { filterGroupItem ->
                accessGroupSelected.forEach {
                    if (filterGroupItem.groupId == it.group.groupId) {
                        it.attribute.selectedType.value = SelectedType.SELECTED
                    }
                }
            }
        }
        updateAccessGroupContent()
    }

    private fun initDeviceEvent(filter: MessageFilter) {
        // hasNVR, fixed at construction, chooses between allDeviceTypeWithNVR and allDeviceType.
        if (hasNVR) MessageType.allDeviceTypeWithNVR.forEach { type ->
            deviceEventSelected.add(
                DeviceEventItem(
                    type!!,
                    Attribute()
                )
            )
        } else MessageType.allDeviceType.forEach { type -> deviceEventSelected.add(DeviceEventItem(type!!, Attribute())) }
        // Restores the chosen types in the same way as the access events.
        filter.type.forEach { type -> deviceEventSelected.firstOrNull { it.type == type }?.attribute?.selectedType?.value = SelectedType.SELECTED }

        updateDeviceEventContent()
    }

    private fun initSystemEvent(filter: MessageFilter) {
        // Same NVR-based choice between the two system type lists.
        if (hasNVR) MessageType.allSystemTypeWithNVR.forEach { type ->
            systemEventSelected.add(
                SystemEventItem(
                    type!!,
                    Attribute()
                )
            )
        } else MessageType.allSystemType.forEach { type -> systemEventSelected.add(SystemEventItem(type!!, Attribute())) }
        filter.type.forEach { type -> systemEventSelected.firstOrNull { it.type == type }?.attribute?.selectedType?.value = SelectedType.SELECTED }

        updateSystemEventContent()
    }

    /**
     * Recomputes the header at index i from its children. It takes the common child state when all
     * children agree and PARTIALSELECTED otherwise. With no children the header keeps its own
     * state.
     */
    private fun adjustParentSelectedType(point: List<AccessPointItem>, i: Int) {
        val (isSameType, selectedType) = isChildSameSelectedType(point, i)
        if (isSameType) point[i].attribute.selectedType.value = selectedType!!
        else point[i].attribute.selectedType.value = SelectedType.PARTIALSELECTED
    }

    /**
     * Children are the CHILD rows that share the row's attribute.type, each compared with the
     * first child's state. Example: SELECTED, SELECTED, UNSELECTED gives two matches out of three,
     * so the result is (false, null). Three SELECTED children give (true, SELECTED).
     */
    private fun isChildSameSelectedType(point: List<AccessPointItem>, lastIndex: Int): Pair<Boolean, SelectedType?> {
        val type = point[lastIndex]
        val children = point.filter { it.attribute.type == type.attribute.type && it.attribute.role == Relationship.CHILD }
        val selectedChildren = mutableListOf<AccessPointItem>()
        children.forEach {
            if (it.currentSelectedType() == children.first().currentSelectedType()) selectedChildren.add(it)
        }
        if (children.isEmpty()) return (Pair(true, point[lastIndex].currentSelectedType()))
        return if (children.size == selectedChildren.size) (Pair(true, children.first().currentSelectedType())) else (Pair(false, null))
    }

    /**
     * Returns the list index of the first PARENT row with the same attribute.type as the row at
     * lastIndex, or null if there is none.
     */
    private fun findParentIndex(point: List<AccessPointItem>, lastIndex: Int): Int? {
        val parent = point[lastIndex]
        val result = point.filter { it.attribute.type == parent.attribute.type && it.attribute.role == Relationship.PARENT }
        if (result.isNotEmpty()) return point.indexOf(result[0])
        return null
    }

    /**
     * The message is computed against the end as it stood before any move below. The start is
     * always accepted. If it lands after the end, the end moves to 48 hours after it; for example,
     * an end of Monday 10:00 and a new start of Tuesday 09:00 give an end of Thursday 09:00.
     */
    fun adjustSearchStartTo(newStartDateTime: Instant) {
        timeFrameErrorMessage.value = determineLimitationDetailMessage(newStartDateTime, endDateTime.value!!)
        startDateTime.value = newStartDateTime
        if (newStartDateTime > endDateTime.value!!) {
            endDateTime.value = newStartDateTime.plus(defaultMessageSearchInterval)
        }
    }

    /**
     * The new end is kept only if it is strictly after the start. An end equal to the start is
     * dropped with no message, and an earlier end is dropped with the error message set.
     */
    fun adjustSearchEndTo(newEndDateTime: Instant) {
        timeFrameErrorMessage.value = determineLimitationDetailMessage(startDateTime.value!!, newEndDateTime)
        if (newEndDateTime > startDateTime.value!!) {
            endDateTime.value = newEndDateTime
        }
    }

    /**
     * Equal instants count as valid and give an empty string.
     */
    private fun determineLimitationDetailMessage(start: Instant, end: Instant): String {
        return if (end < start) {
            getApplication<Application>().getString(R.string.end_time_should_be_later_than_starting_time)
        } else {
            ""
        }
    }

    // generate Event filter
    fun genDeviceEventSearchFilter(): MessageFilter {
        // Only committed items that are exactly SELECTED are included. In all-time mode, start and
        // end are left null whatever the pickers show.
        val filterType = arrayListOf<MessageType>()
        deviceEventSelected.filter { it.attribute.selectedType.value == SelectedType.SELECTED }.forEach { filterType.add(it.type) }
        return if (allTime.value == true) {
            MessageFilter(type = filterType, start = null, end = null)
        } else {
            MessageFilter(type = filterType, start = startDateTime.value!!, end = endDateTime.value!!)
        }
    }

    // generate Event filter
    fun genSystemEventSearchFilter(): MessageFilter {
        val filterType = arrayListOf<MessageType>()
        systemEventSelected.filter { it.attribute.selectedType.value == SelectedType.SELECTED }.forEach { filterType.add(it.type) }
        return if (allTime.value == true) {
            MessageFilter(type = filterType, start = null, end = null)
        } else {
            MessageFilter(type = filterType, start = startDateTime.value!!, end = endDateTime.value!!)
        }
    }

    /**
     * Builds the access filter from the committed lists in the order events, points, groups. Empty
     * trigger source and group lists in the result mean no narrowing.
     */
    fun genAccessControlSearchFilter(): MessageFilter {
        // Event
        val filterType = genAccessControlEventList()

        // Point
        val filterTriggerSources = arrayListOf<TriggerSource>()
        // Point sources are added only when at least one row is not SELECTED. With everything
        // selected, triggerSources stays empty, which matches the all-selected default on restore.
        if (accessPointSelected.any { it.currentSelectedType() != SelectedType.SELECTED }) {
            val selectedPoint = accessPointSelected.filter { it.currentSelectedType() == SelectedType.SELECTED }
            if (selectedPoint.any { it.isThisType("Lock") }) {
                // The ids of the selected rows that pass isThisType("Lock") are comma-joined. For
                // example, ids 3 and 7 give a "Lock" source with sourceId "3,7", which the KISI
                // restore splits back.
                val lockIds = selectedPoint.filter { it.isThisType("Lock") }.joinToString(",") { point ->
                    point.source.sourceId
                }
                filterTriggerSources.add(TriggerSource("Lock", lockIds))
            }
            // Elevator, controller, reader and place sources carry no ids. Any selected row of
            // that type adds one source of that type.
            if (selectedPoint.any { it.isThisType("Elevator") }) filterTriggerSources.add(
                TriggerSource(
                    sourceType = "Elevator",
                    sourceId = ""
                )
            )
            if (selectedPoint.any { it.isThisType("Controller") }) filterTriggerSources.add(
                TriggerSource(
                    sourceType = "Controller",
                    sourceId = ""
                )
            )
            if (selectedPoint.any { it.isThisType("Reader") }) filterTriggerSources.add(
                TriggerSource(
                    sourceType = "Reader",
                    sourceId = ""
                )
            )
            if (selectedPoint.any { it.isThisType("Place") }) filterTriggerSources.add(
                TriggerSource(
                    sourceType = "Place",
                    sourceId = ""
                )
            )
            // The four reader types carry the comma-joined ids of the selected rows that pass
            // isThisType for that name, which is the form the PDK restore splits back.
            if (selectedPoint.any { it.isThisType("AdditionalReader") })
                filterTriggerSources.add(
                    TriggerSource(
                        sourceType = "AdditionalReader",
                        sourceId = selectedPoint.filter { it.isThisType("AdditionalReader") }.joinToString(",") { point -> point.source.sourceId }
                    )
                )
            if (selectedPoint.any { it.isThisType("PrimaryReader") })
                filterTriggerSources.add(
                    TriggerSource(
                        sourceType = "PrimaryReader",
                        sourceId = selectedPoint.filter { it.isThisType("PrimaryReader") }.joinToString(",") { point -> point.source.sourceId }
                    )
                )
            if (selectedPoint.any { it.isThisType("ElevatorReader") })
                filterTriggerSources.add(
                    TriggerSource(
                        sourceType = "ElevatorReader",
                        sourceId = selectedPoint.filter { it.isThisType("ElevatorReader") }.joinToString(",") { point -> point.source.sourceId }
                    )
                )
            if (selectedPoint.any { it.isThisType("AdditionalElevatorReader") })
                filterTriggerSources.add(
                    TriggerSource(
                        sourceType = "AdditionalElevatorReader",
                        sourceId = selectedPoint.filter { it.isThisType("AdditionalElevatorReader") }.joinToString(",") { point -> point.source.sourceId }
                    )
                )
        }

        // Group
        val filterGroupItem = arrayListOf<GroupItem>()
        // Groups are listed only when some group is UNSELECTED; a PARTIALSELECTED state does not
        // trigger the list. The result holds the committed GroupItem objects.
        if (accessGroupSelected.any { it.attribute.selectedType.value == SelectedType.UNSELECTED }) {
            accessGroupSelected.forEach {
                if (it.attribute.selectedType.value == SelectedType.SELECTED) filterGroupItem.add(it.group)
            }
        }

        // Time handling is the same as in the event filters.
        return if (allTime.value == true) {
            MessageFilter(type = filterType, start = null, end = null, triggerSources = filterTriggerSources, groupItems = filterGroupItem)
        } else {
            MessageFilter(type = filterType, start = startDateTime.value!!, end = endDateTime.value!!, triggerSources = filterTriggerSources, groupItems = filterGroupItem)
        }
    }

    private fun genAccessControlEventList(): ArrayList<MessageType> {
        val filterType = arrayListOf<MessageType>()
        // Committed access events that are exactly SELECTED, kept in list order.
        accessEventSelected.filter { it.attribute.selectedType.value == SelectedType.SELECTED }.forEach { filterType.add(it.type) }
        return filterType
    }

    private fun checkEnableGroupBySelected() {
        // True only if some committed row is SELECTED, has role CHILD and passes isThisType for
        // one of the five names. Headers never count, so selecting only the controller or place
        // headers disables groups.
        enableAccessGroup.value = (accessPointSelected.isNotEmpty() && (accessPointSelected.any { (it.currentSelectedType() == SelectedType.SELECTED && it.attribute.role == Relationship.CHILD && it.isThisType("Lock")) || (it.currentSelectedType() == SelectedType.SELECTED && it.attribute.role == Relationship.CHILD && it.isThisType("PrimaryReader")) || (it.currentSelectedType() == SelectedType.SELECTED && it.attribute.role == Relationship.CHILD && it.isThisType("AdditionalReader")) || (it.currentSelectedType() == SelectedType.SELECTED && it.attribute.role == Relationship.CHILD && it.isThisType("ElevatorReader")) || (it.currentSelectedType() == SelectedType.SELECTED && it.attribute.role == Relationship.CHILD && it.isThisType("AdditionalElevatorReader")) }))
    }

    fun checkEnableGroupByDisplay() {
        // Same check run on the display list, so the group option can follow edits while the
        // pop-up is open.
        enableAccessGroup.value = (accessPointDisplay.isNotEmpty() && (accessPointDisplay.any { (it.currentSelectedType() == SelectedType.SELECTED && it.attribute.role == Relationship.CHILD && it.isThisType("Lock")) || (it.currentSelectedType() == SelectedType.SELECTED && it.attribute.role == Relationship.CHILD && it.isThisType("PrimaryReader")) || (it.currentSelectedType() == SelectedType.SELECTED && it.attribute.role == Relationship.CHILD && it.isThisType("AdditionalReader")) || (it.currentSelectedType() == SelectedType.SELECTED && it.attribute.role == Relationship.CHILD && it.isThisType("ElevatorReader")) || (it.currentSelectedType() == SelectedType.SELECTED && it.attribute.role == Relationship.CHILD && it.isThisType("AdditionalElevatorReader")) }))
    }

    fun applyAccessEventDisplay() {
        // Refills the display list with copies that have new state holders, so edits in the pop-up
        // do not touch committed choices until update…Selected runs.
        accessEventDisplay.clear()
        accessEventSelected.forEach { item ->
            accessEventDisplay.add(
                AccessEventItem(
                    item.type, Attribute(
                        role = item.attribute.role,
                        selectedType = mutableStateOf(item.attribute.selectedType.value),
                        isExpanded = mutableStateOf(item.attribute.isExpanded.value),
                        visible = mutableStateOf(item.attribute.visible.value),
                        type = item.attribute.type
                    )
                )
            )
        }
    }

    fun applyAccessGroupDisplay() {
        // Same copy rule, and the GroupItem is copied as well.
        accessGroupDisplay.clear()
        accessGroupSelected.forEach { source ->
            accessGroupDisplay.add(
                AccessGroupItem(
                    source.group.copy(), Attribute(
                        role = source.attribute.role,
                        selectedType = mutableStateOf(source.attribute.selectedType.value),
                        isExpanded = mutableStateOf(source.attribute.isExpanded.value),
                        visible = mutableStateOf(source.attribute.visible.value),
                        type = source.attribute.type
                    )
                )
            )
        }
    }

    fun applyAccessPointDisplay() {
        // Same copy rule, and the TriggerSource is copied as well, so the two lists do not share
        // state holders.
        accessPointDisplay.clear()
        accessPointSelected.forEach { source ->
            accessPointDisplay.add(
                AccessPointItem(
                    source.source.copy(), Attribute(
                        role = source.attribute.role,
                        selectedType = mutableStateOf(source.attribute.selectedType.value),
                        isExpanded = mutableStateOf(source.attribute.isExpanded.value),
                        visible = mutableStateOf(source.attribute.visible.value),
                        type = source.attribute.type
                    )
                )
            )
        }
    }

    fun applyDeviceEventDisplay() {
        // Same copy rule for device events, with the type shared.
        deviceEventDisplay.clear()
        deviceEventSelected.forEach { item ->
            deviceEventDisplay.add(
                DeviceEventItem(
                    item.type, Attribute(
                        role = item.attribute.role,
                        selectedType = mutableStateOf(item.attribute.selectedType.value),
                        isExpanded = mutableStateOf(item.attribute.isExpanded.value),
                        visible = mutableStateOf(item.attribute.visible.value),
                        type = item.attribute.type
                    )
                )
            )
        }
    }

    fun applySystemEventDisplay() {
        // Same copy rule for system events.
        systemEventDisplay.clear()
        systemEventSelected.forEach { item ->
            systemEventDisplay.add(
                SystemEventItem(
                    item.type, Attribute(
                        role = item.attribute.role,
                        selectedType = mutableStateOf(item.attribute.selectedType.value),
                        isExpanded = mutableStateOf(item.attribute.isExpanded.value),
                        visible = mutableStateOf(item.attribute.visible.value),
                        type = item.attribute.type
                    )
                )
            )
        }
    }

    // display to selected
    fun updateAccessEventSelected() {
        // Replaces the committed list with copies of the display rows. Call it when the user
        // confirms, then the matching update…Content method to refresh the summary.
        accessEventSelected.clear()
        accessEventDisplay.forEach { item ->
            accessEventSelected.add(
                AccessEventItem(
                    item.type, Attribute(
                        role = item.attribute.role,
                        selectedType = mutableStateOf(item.attribute.selectedType.value),
                        isExpanded = mutableStateOf(item.attribute.isExpanded.value),
                        visible = mutableStateOf(item.attribute.visible.value),
                        type = item.attribute.type
                    )
                )
            )
        }
    }

    fun updateAccessPointSelected() {
        // Same copy-back for access points. updateAccessPointContent and checkEnableGroupByDisplay
        // are the related refresh steps.
        accessPointSelected.clear()
        accessPointDisplay.forEach { source ->
            accessPointSelected.add(
                AccessPointItem(
                    source = source.source.copy(),
                    Attribute(
                        role = source.attribute.role,
                        selectedType = mutableStateOf(source.attribute.selectedType.value),
                        isExpanded = mutableStateOf(source.attribute.isExpanded.value),
                        visible = mutableStateOf(source.attribute.visible.value),
                        type = source.attribute.type
                    )
                )
            )
        }
    }

    fun updateAccessGroupSelected() {
        // Same copy-back for groups.
        accessGroupSelected.clear()
        accessGroupDisplay.forEach { item ->
            accessGroupSelected.add(
                AccessGroupItem(
                    group = item.group.copy(),
                    Attribute(
                        role = item.attribute.role,
                        selectedType = mutableStateOf(item.attribute.selectedType.value),
                        isExpanded = mutableStateOf(item.attribute.isExpanded.value),
                        visible = mutableStateOf(item.attribute.visible.value),
                        type = item.attribute.type
                    )
                )
            )
        }
    }

    fun updateDeviceEventSelected() {
        // Same copy-back for device events.
        deviceEventSelected.clear()
        deviceEventDisplay.forEach { item ->
            deviceEventSelected.add(
                DeviceEventItem(
                    item.type, Attribute(
                        role = item.attribute.role,
                        selectedType = mutableStateOf(item.attribute.selectedType.value),
                        isExpanded = mutableStateOf(item.attribute.isExpanded.value),
                        visible = mutableStateOf(item.attribute.visible.value),
                        type = item.attribute.type
                    )
                )
            )
        }
    }

    fun updateSystemEventSelected() {
        // Same copy-back for system events.
        systemEventSelected.clear()
        systemEventDisplay.forEach { item ->
            systemEventSelected.add(
                SystemEventItem(
                    item.type, Attribute(
                        role = item.attribute.role,
                        selectedType = mutableStateOf(item.attribute.selectedType.value),
                        isExpanded = mutableStateOf(item.attribute.isExpanded.value),
                        visible = mutableStateOf(item.attribute.visible.value),
                        type = item.attribute.type
                    )
                )
            )
        }
    }
}

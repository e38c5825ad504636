/*
 * Builds a device search screen: a header with a back button and search field above a list of
 * groups whose devices match the typed text. SearchDeviceListPage holds the search text and a
 * counter that a LiveData observer bumps on each device-list emission, and passes both to
 * SearchDeviceList as plain values. SearchDeviceList rebuilds group states from DeviceManager
 * whenever either value changes, filters them, and constrains the result list and the empty
 * content by whether anything matched. GroupItem draws one group header with an optional expand
 * arrow. The private helpers at the end forward to search composables and constraints with fixed
 * arguments.
 */
package com.telvelia.vortex.main.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.GroupItem
import com.telvelia.vortex.compose.DeviceGroupState
import com.telvelia.vortex.compose.Divider
import com.telvelia.vortex.compose.GroupType
import com.telvelia.vortex.compose.clickable2
import com.telvelia.vortex.compose.H6

/**
 * Header row for one group inside a lazy list; animateItem lets the row animate when items move.
 * Tapping the row calls onToggleClick, while the arrow acts on isExpandState, which the caller
 * owns.
 */
@Composable
fun LazyItemScope.GroupItem(
    name: String,
    showExpand: Boolean,
    isExpandState: MutableState<Boolean>,
    type: GroupType,
    onToggleClick: () -> Unit,
    onClick: () -> Unit = {
        isExpandState.value = !isExpandState.value
    }
) {
    Column(
        modifier = Modifier
            .animateItem()
            .fillMaxWidth()
            .height(61.dp)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(id = R.color.surface02))
                .clickable2(onClick = onToggleClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_general_layout_4ch_line),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 8.dp)
                    .width(44.dp)
                    .height(44.dp)
                    .padding(8.dp),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.icon15))
            )
            Text(
                text = when (type) {
                    // Device, default and NVR groups show their own name.
                    GroupType.DeviceGroup, GroupType.DefaultDeviceGroup, GroupType.NVR -> {
                        name
                    }

                    // Access-control-point groups show a fixed localized label, so name is ignored
                    // for this type.
                    GroupType.AccessControlPoint -> {
                        stringResource(id = R.string.Access_control_point)
                    }
                },
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = H6,
            )
            if (showExpand) {
                // The arrow points up while isExpandState is true and down while it is false.
                Image(
                    painter = painterResource(id = if (isExpandState.value) R.drawable.icon_general_arrow_top_solid else R.drawable.icon_general_arrow_bottom_solid),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(44.dp)
                        .clickable {
                            // The outer click area covers the full 44dp box and flips the expand
                            // state directly.
                            isExpandState.value = !isExpandState.value
                        }
                        .padding(10.dp)
                        .clickable2(onClick),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.icon15))
                )
            }
        }
        Divider(0.dp)
    }
}

@Composable
fun SearchDeviceList(
    devicesUpdated: Int,
    searchText: String,
    onGroupNameClick: (GroupItem) -> Unit,
    onDeviceClick: (DeviceItem) -> Unit,
    onDeviceMoreClick: (DeviceItem) -> Unit
) {
    // Creates fresh DeviceGroupState objects whenever devicesUpdated or searchText changes, so
    // device lists pruned by the filter below never carry into the next query. Both DeviceManager
    // lists must hold a value, otherwise !! throws NullPointerException.
    val resultList = remember(devicesUpdated, searchText) {
        val deviceList = DeviceManager.shared().deviceList.value!!
        val groupList = DeviceManager.shared().groupList.value!!
            .map {
                // Groups keep the order of DeviceManager's group list and start with empty device
                // lists.
                DeviceGroupState(id = it.groupId, name = it.name)
            }.toMutableStateList()
        // NVR devices are left out of the groups
        val groupItemDevicesMap = (deviceList
            .groupBy { it.thingType == DeviceType.nvr }[false] ?: emptyList())
            .groupBy {
                // Non-NVR devices are bucketed by groupId and sorted by name inside each bucket;
                // for example, devices Gate and Attic in one group become [Attic, Gate].
                it.groupId
            }.mapValues { entry ->
                entry.value.sortedBy { it.name }
            }
        groupList.forEach { group ->
            val devices = groupItemDevicesMap[group.id]
            // Groups without devices keep an empty list, and devices whose groupId matches no
            // group are never shown.
            if (devices != null) {
                group.devices.addAll(devices)
            }
        }
        groupList
    }

    // Keyed on resultList, which is a new object for each searchText, so the searchText captured
    // by the lambda below is always the current one.
    val filterList = remember(resultList) {
        derivedStateOf {
            if (searchText.isEmpty()) {
                // An empty query yields no groups, and hasSearchResult stays true for it.
                mutableStateListOf<DeviceGroupState>()
            } else {
                resultList.filter { deviceGroup ->
                    val result = deviceGroup.devices.filter {
                        it.name.contains(searchText, ignoreCase = true)
                    }
                    // special case: when group name matches search text
                    if (deviceGroup.name.contains(searchText, ignoreCase = true)) {
                        // A group whose own name matches is kept even when none of its devices
                        // match; for example, query "lab" turns group Lab [Door] into Lab with an
                        // empty device list.
                        deviceGroup.devices.clear()
                        deviceGroup.devices.addAll(result)
                        return@filter true
                    }
                    // Otherwise a group survives only if at least one device matches; query "cam"
                    // turns Hall [Cam 1, Door] into Hall [Cam 1].
                    if (result.isEmpty()) {
                        return@filter false
                    }
                    // The group's device list is replaced in place with the matches, which is why
                    // resultList must be rebuilt for each query.
                    deviceGroup.devices.clear()
                    deviceGroup.devices.addAll(result)
                    return@filter true
                }
            }
        }
    }

    // False only when a non-empty query matched no group; both constraint helpers below take this
    // flag.
    val hasSearchResult = searchText.isEmpty() || filterList.value.isNotEmpty()

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // first content
        val (firstContent, secondContent) = createRefs()
        // The result list and the empty content both fill the same parent; how each is constrained
        // depends on hasSearchResult.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .constrainAs(secondContent) {
                    searchDeviceListConstraintOne(hasSearchResult = hasSearchResult)
                }
        ) {
            // The filtered State itself is passed rather than its value.
            searchDeviceListInnerContent(
                filterDeviceList = filterList,
                onGroupNameClick = onGroupNameClick,
                onDeviceMoreClick = onDeviceMoreClick,
                onDeviceClick = onDeviceClick
            )
        }

        // optional second content
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .constrainAs(firstContent) {
                    // The reference named firstContent holds the empty content, and secondContent
                    // holds the result list.
                    searchDeviceListConstraintTwo(hasSearchResult)
                },
        ) {
            searchDeviceListSecondContent()
        }
    }
}

@Composable
fun SearchDeviceListPage(
    owner: LifecycleOwner,
    onGroupNameClick: (GroupItem) -> Unit,
    onDeviceClick: (DeviceItem) -> Unit,
    onDeviceMoreClick: (DeviceItem) -> Unit,
    onBackClick: () -> Unit
) {
    // The search field writes to this MutableState, and the list receives its current value.
    val searchText = remember {
        mutableStateOf("")
    }

    // Used only as a remember key in SearchDeviceList, so each device-list emission forces a
    // rebuild of the groups.
    val devicesUpdateCounter = remember {
        mutableIntStateOf(0)
    }
    val deviceList = DeviceManager.shared().deviceList
    // Remembered so the same Observer instance is passed to observe on every recomposition;
    // LiveData ignores re-adding an observer it already holds for the same owner.
    val deviceObserver = remember {
        Observer<List<DeviceItem>> {
            // LiveData delivers its current value once the owner is active, so the counter rises
            // past 0 on first display when a list exists.
            devicesUpdateCounter.intValue += 1
        }
    }
    // Runs on each recomposition; the registration follows owner's lifecycle and is removed when
    // the owner is destroyed.
    deviceList.observe(owner, deviceObserver)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.surface02)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(colorResource(id = R.color.surface03))
        ) {
            val (back, field, line) = createRefs()
            // The 44dp back box handles taps itself and calls onBackClick.
            ConstraintLayout(
                modifier = Modifier
                    .width(44.dp)
                    .height(44.dp)
                    .clickable { onBackClick.invoke() }
                    .constrainAs(back) {
                        searchDeviceListBackConstraint()
                    }
            ) {
                searchDeviceListBackIcon(back)
            }
            ConstraintLayout(
                modifier = Modifier
                    .height(36.dp)
                    .constrainAs(field) {
                        // The field is placed relative to the back reference.
                        searchDeviceListFieldConstraint(back)
                    }
            ) {
                searchDeviceListSearchField(searchText)
            }

            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.line01))
                    .constrainAs(line) {
                        searchDeviceListLineConstraint()
                    }
            )
        }
        // Passing the counter and text as values makes SearchDeviceList recompose and rebuild its
        // groups when either changes.
        SearchDeviceList(
            devicesUpdateCounter.intValue,
            searchText.value,
            onGroupNameClick,
            onDeviceClick,
            onDeviceMoreClick
        )
    }
}

/**
 * SearchResultConstraint returns a constraint block for the given flag, which is then applied to
 * this scope.
 */
private fun ConstrainScope.searchDeviceListConstraintOne(hasSearchResult: Boolean) =
    SearchResultConstraint(hasSearchResult)(this)

/**
 * Same pattern with SearchEmptyConstraint for the empty content.
 */
private fun ConstrainScope.searchDeviceListConstraintTwo(hasSearchResult: Boolean) =
    SearchEmptyConstraint(hasSearchResult)(this)

/**
 * SearchResultList gets an empty lambda as its first argument.
 */
@Composable
private fun ConstraintLayoutScope.searchDeviceListInnerContent(
    filterDeviceList: State<List<DeviceGroupState>>,
    onGroupNameClick: (GroupItem) -> Unit,
    onDeviceMoreClick: (DeviceItem) -> Unit,
    onDeviceClick: (DeviceItem) -> Unit
) = SearchResultList({}, filterDeviceList, onGroupNameClick, onDeviceMoreClick, onDeviceClick)

@Composable
private fun ConstraintLayoutScope.searchDeviceListSecondContent() = SearchEmptyContent {}

private fun ConstrainScope.searchDeviceListBackConstraint() = SearchBackIconConstraint(this)

/**
 * SearchBackIcon gets an empty click lambda because the surrounding box already handles the back
 * tap.
 */
@Composable
private fun ConstraintLayoutScope.searchDeviceListBackIcon(back: ConstrainedLayoutReference) =
    SearchBackIcon({}, back)

/**
 * The field constraint is built from the back reference and applied to this scope.
 */
private fun ConstrainScope.searchDeviceListFieldConstraint(back: ConstrainedLayoutReference) =
    SearchFieldConstraint(back)(this)

/**
 * SearchField gets an empty first lambda and edits searchText directly.
 */
@Composable
private fun ConstraintLayoutScope.searchDeviceListSearchField(searchText: MutableState<String>) =
    SearchField({}, searchText)

private fun ConstrainScope.searchDeviceListLineConstraint() = SearchLineConstraint(this)

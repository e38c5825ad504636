/*
 * Builds its arguments bundle in arguments and reads it back in onCreateView, which hosts
 * DevicePicker in a ComposeView. The selection is a snapshot state list seeded from the argument
 * keys. DevicePicker changes that list, and in single-select mode a collector trims it to the
 * newest key. Saving posts the keys under REQUEST_KEY and pops the back stack, while closing only
 * pops it.
 */
package com.telvelia.vortex.widget

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.compose.DevicePicker

/**
 * The device picker screen of a navigation graph: it shows the DevicePicker composable over the
 * devices in its arguments and returns the chosen keys as the fragment result "DevicePickerFragment"
 * (an array of DevicePrimaryKey under "selection"). With singleSelect only the last tapped device
 * stays chosen.
 */
class DevicePickerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // A missing array reads as an empty list (see parcelables).
        val devices = parcelables(args, KEY_DEVICES, DeviceItem::class.java)
        val initial = parcelables(args, KEY_SELECTION, DevicePrimaryKey::class.java)
        // An absent flag means single selection, which matches the default in arguments.
        val singleSelect = args.getBoolean(KEY_SINGLE_SELECT, true)
        val title = args.getString(KEY_TITLE)

        return ComposeView(requireContext()).apply {
            setContent {
                // remember keeps the same list across recompositions; a new view starts again from
                // the argument keys.
                val selection = remember { initial.toMutableStateList() }
                if (singleSelect) {
                    // Keyed on the list, the effect starts once for that list. snapshotFlow emits
                    // a copy whenever the list's contents change.
                    LaunchedEffect(selection) {
                        // Keeps only the last key. For keys [A, B], removeRange(0, 1) drops A and
                        // leaves B. That removal emits [B] again, which has one key and is left
                        // alone.
                        snapshotFlow { selection.toList() }.collect { keys ->
                            if (keys.size > 1) selection.removeRange(0, keys.size - 1)
                        }
                    }
                }
                DevicePicker(
                    title = title ?: stringResource(R.string.DevicePicker_Device),
                    devices = devices,
                    selection = selection,
                    onClose = { findNavController().popBackStack() },
                    onSave = { keys ->
                        setFragmentResult(REQUEST_KEY, bundleOf(KEY_SELECTION to keys.toTypedArray()))
                        findNavController().popBackStack()
                    }
                )
            }
        }
    }

    companion object {
        const val REQUEST_KEY = "DevicePickerFragment"
        private const val KEY_TITLE = "title"
        private const val KEY_DEVICES = "devices"
        private const val KEY_SELECTION = "selection"
        private const val KEY_SINGLE_SELECT = "singleSelect"

        /**
         * Stores only the keys of the preselected devices, not the items themselves. The lists go
         * into the bundle as arrays.
         */
        fun arguments(
            title: String? = null,
            devices: List<DeviceItem>,
            selections: List<DeviceItem> = emptyList(),
            singleSelect: Boolean = true
        ): Bundle = bundleOf(
            KEY_TITLE to title,
            KEY_DEVICES to devices.toTypedArray(),
            KEY_SELECTION to selections.map { it.key }.toTypedArray(),
            KEY_SINGLE_SELECT to singleSelect
        )

        /**
         * From TIRAMISU on, the typed getter is used. Before that, the untyped array is filtered
         * to the type, which silently drops elements of any other class. A missing key gives an
         * empty list on either path.
         */
        private fun <T : android.os.Parcelable> parcelables(bundle: Bundle, key: String, type: Class<T>): List<T> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArray(key, type)?.toList() ?: emptyList()
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArray(key)?.filterIsInstance(type) ?: emptyList()
            }
    }
}

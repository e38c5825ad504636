/*
 * Hosts the message search form: a data-binding layout tied to an activity-scoped
 * SearchMessageViewModel, with click handlers that either open picker destinations through the
 * navigation controller or finish the host activity with a result. Filter state lives in the view
 * model, so the pickers and the date-time dialogs write into it, and onSearchClick reads it back
 * through the gen…SearchFilter call that matches the current tab. onCreateView must run first,
 * because it wires every handler and seeds the all-time checkbox from the view model.
 */
package com.telvelia.vortex.main.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DateTimePickerDialog
import com.telvelia.vortex.common.extension.defaultNavOptions
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentSearchMessageBinding

class SearchMessageFragment : Fragment() {
    private val accessControlManager = AccessControlManager.shared()
    /**
     * Scoped to the host activity rather than this fragment, so the same instance outlives this
     * fragment's view for as long as the activity lives.
     */
    private val viewModel by activityViewModels<SearchMessageViewModel>()

    @Suppress("UNUSED_PARAMETER")
    private fun onAccessPointClick(view: View) {
        // The argument tells the picker it was opened from this filter screen; the group and event
        // pickers get the same key and value.
        findNavController().safeNavigate(
            R.id.action_searchMessageFragment_to_accessPointPickerFragment,
            bundleOf("sourceFragment" to "filterFragment"),
            defaultNavOptions()
        )
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onEventTypeClick(view: View) {
        // Each of Device, System and Access has its own event picker destination; any other tab
        // value makes this click do nothing.
        when (viewModel.tab) {
            MessageTab.Device -> findNavController().safeNavigate(
                R.id.action_searchMessageFragment_to_deviceEventPickerFragment,
                bundleOf("sourceFragment" to "filterFragment"),
                defaultNavOptions()
            )
            MessageTab.System -> findNavController().safeNavigate(
                R.id.action_searchMessageFragment_to_systemEventPickerFragment,
                bundleOf("sourceFragment" to "filterFragment"),
                defaultNavOptions()
            )
            MessageTab.Access -> findNavController().safeNavigate(
                R.id.action_searchMessageFragment_to_accessEventPickerFragment,
                bundleOf("sourceFragment" to "filterFragment"),
                defaultNavOptions()
            )
            else -> {
                /* do nothing */
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onStartDateTimeClick(view: View) {
        // The current start value seeds the dialog and must be non-null here, or the !! throws;
        // the chosen value goes back through adjustSearchStartTo rather than being written
        // directly.
        DateTimePickerDialog(
            requireActivity(),
            viewModel.startDateTime.value!!,
            viewModel::adjustSearchStartTo
        ).show()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onEndDateTimeClick(view: View) {
        // Mirrors the start picker: endDateTime must be non-null when tapped, and the result goes
        // through adjustSearchEndTo.
        DateTimePickerDialog(
            requireActivity(),
            viewModel.endDateTime.value!!,
            viewModel::adjustSearchEndTo
        ).show()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSearchClick(view: View) {
        val intentForResult = Intent()
        // Only the active tab's filter is attached under messageFilter; for any other tab the
        // result still reports RESULT_OK but carries no extra, so the receiver must cope with its
        // absence.
        when (viewModel.tab) {
            MessageTab.Device -> {
                intentForResult.putExtra("messageFilter", viewModel.genDeviceEventSearchFilter())
            }
            MessageTab.System -> {
                intentForResult.putExtra("messageFilter", viewModel.genSystemEventSearchFilter())
            }
            MessageTab.Access -> {
                intentForResult.putExtra("messageFilter", viewModel.genAccessControlSearchFilter())
            }
            else -> {
                /* do nothing */
            }
        }
        // The result is set before finish so the launching activity receives it.
        requireActivity().setResult(Activity.RESULT_OK, intentForResult)
        requireActivity().finish()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClick(view: View) {
        val intentForResult = Intent()
        // An empty intent goes with RESULT_CANCELED, so the caller gets no filter, and changes
        // made in the view model are not passed back.
        requireActivity().setResult(Activity.RESULT_CANCELED, intentForResult)
        requireActivity().finish()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onGroupClick(view: View) {
        findNavController().safeNavigate(
            R.id.action_searchMessageFragment_to_accessGroupPickerFragment,
            bundleOf("sourceFragment" to "filterFragment"),
            defaultNavOptions()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        DataBindingUtil.inflate<FragmentSearchMessageBinding>(
            inflater,
            R.layout.fragment_search_message,
            container,
            false
        ).apply {
            viewModel = this@SearchMessageFragment.viewModel
            // Needed so LiveData-backed expressions in the layout observe and refresh; the
            // all-time checkbox below is seeded before its listener is attached, so the initial
            // value is not echoed back into the view model.
            lifecycleOwner = this@SearchMessageFragment

            // load saved settings
            allTime.isChecked = this@SearchMessageFragment.viewModel.allTime.value ?: false

            // register event handler
            allTime.setOnCheckedChangeListener { _, isChecked ->
                this@SearchMessageFragment.viewModel.allTime.value = isChecked
            }
            accessPoint.setOnClickListener(this@SearchMessageFragment::onAccessPointClick)
            group.setOnClickListener(this@SearchMessageFragment::onGroupClick)
            eventType.setOnDebounceClick(this@SearchMessageFragment::onEventTypeClick)
            startDateTimeLayout.setOnDebounceClick(this@SearchMessageFragment::onStartDateTimeClick)
            endDateTimeLayout.setOnDebounceClick(this@SearchMessageFragment::onEndDateTimeClick)
            search.setOnDebounceClick(this@SearchMessageFragment::onSearchClick)
            navBar.close.setOnDebounceClick(this@SearchMessageFragment::onCancelClick)

            // Picks a provider-specific hint for the two recognised values of
            // AccessControlManager's provider; any other provider leaves the hint empty.
            hintText.text = when(accessControlManager.provider) {
                "KISI" -> getString(R.string.associated_site_disable_hint_kisi)
                "PDK" -> getString(R.string.associated_site_disable_hint_pdk)
                else -> ""
            }

            // Returns from onCreateView itself, not just from the apply block, handing back the
            // inflated root with all bindings and listeners in place.
            return root
        }
    }


}

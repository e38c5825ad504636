/*
 * Lists the regions allowed by a remote config value and lets the user pick one into the
 * activity-shared LoginViewModel. The JSON in RemoteConfig.featureCloudStorageRegionOptions is
 * parsed into Regions, each option is turned into a Country and the result sorted by name, then
 * given to LocationAdapter along with the current region. Picking an item, tapping close and
 * pressing back all pop the navigation back stack; only a pick changes the region.
 */
package com.telvelia.vortex.login

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telvelia.vortex.R
import com.telvelia.vortex.RemoteConfig
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentSelectRegionBinding
import com.telvelia.vortex.dataselect.LocationAdapter
import com.telvelia.vortex.feedback.Country
import com.telvelia.vortex.feedback.DividerItemDecoration

class SelectRegionFragment : Fragment(), LocationAdapter.OnItemClickListener {
    private val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * Mirrors the config JSON shape: an object whose options array holds region strings, for
     * example {"options":["a","b"]}.
     */
    data class Regions(
        var options: List<String>
    )

    private fun createCountryList(): List<Country> {
        return try {
            val stringRegionList = Gson().fromJson(
                RemoteConfig.featureCloudStorageRegionOptions,
                Regions::class.java
            ).options.mapNotNull {
                // An option with no matching Country is skipped. Bad JSON or a null config
                // gives an empty list.
                Country.findCountry(it)
            }.sortedBy { country ->
                country.name
            }
            stringRegionList
        } catch (e: Exception) {
            Log.e("SelectRegionFragment", "Failed to fetch remote config $e")
            // An empty list still shows the screen, only with no rows to pick.
            emptyList()
        }
    }

    /**
     * Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so back
     * presses are only intercepted while this screen's view exists.
     */
    private fun setOnBackPressedListener() {
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner
        ) {
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val countryList = createCountryList()
        val binding: FragmentSelectRegionBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_select_region,
            container,
            false
        )
        setOnBackPressedListener()
        binding.selectRegionNavBar.close.setOnDebounceClick {
            findNavController().popBackStack()
        }

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager

        // May be null before any region is chosen; the adapter receives whatever the LiveData
        // holds at this moment and is not updated if it changes later.
        val currentCountry = loginViewModel.region.value

        val locationAdapter = LocationAdapter(
            currentCountry,
            this
        )

        locationAdapter.submitList(
            countryList,
        )
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext())
        )
        binding.recyclerView.adapter = locationAdapter

        return binding.root
    }

    override fun onLocationItemClick(country: Country) {
        // postValue applies the change later on the main thread, so observers see the new region
        // after this handler has returned.
        loginViewModel.region.postValue(country)
        findNavController().popBackStack()
    }
}

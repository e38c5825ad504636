/*
 * Lists every Category and marks the one the activity-scoped FeedbackViewModel already holds. A
 * tap makes that row the only selection and passes its category to the view model, which is shared
 * with the activity, then returns to the previous screen. The selection set is given to the
 * adapter by reference. Because of this, the edits in onItemClick followed by notifyItemChanged
 * are what move the check mark. The close button and system back both pop the back stack.
 */
package com.telvelia.vortex.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentCategoryPickerBinding

class CategoryPickerFragment : Fragment(), CategoryAdapter.OnItemClickHandler {
    private val viewModel: FeedbackViewModel by activityViewModels()

    private lateinit var adapter: CategoryAdapter
    private val selection = HashSet<Int>()
    private lateinit var categories: List<FeedbackViewModel.Category>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentCategoryPickerBinding>(inflater, R.layout.fragment_category_picker, container, false)
        binding.viewModel = viewModel

        // The order of this list defines the positions, so selection index i always means
        // categories[i].
        categories = FeedbackViewModel.Category.values().asList()
        // Pre-select the category currently held by the view model
        categories.forEachIndexed { index, category ->
            if (category === viewModel.category.value) {
                // For example, if the view model holds the third constant, selection becomes {2}.
                // If its value is null, no row matches and none is checked.
                selection.add(index)
            }
        }
        binding.list.addItemDecoration(DividerItemDecoration(requireContext()))
        adapter = CategoryAdapter(this).also {
            binding.list.adapter = it
            it.submitList(categories)
            // The fragment's own set object is assigned, so later changes here are visible to the
            // adapter without reassigning.
            it.selection = selection
        }

        binding.lifecycleOwner = this
        binding.navBar.close.setOnDebounceClick {
            findNavController().popBackStack()
        }

        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
               findNavController().popBackStack()
            }
        })

        return binding.root
    }

    override fun onItemClick(position: Int) {
        // Single selection: clear the previously selected row first
        if (!selection.isNullOrEmpty()) {
            // The set holds at most one entry, and first() would throw on an empty set, hence the
            // guard. For example, with {2} and a tap on row 4, row 2 is removed and redrawn, then
            // 4 is added. Tapping row 2 again leaves {2} unchanged.
            selection.first().let { previous ->
                if (previous != position) {
                    selection.remove(previous)
                    adapter.notifyItemChanged(previous)
                }
            }
        }

        selection.add(position)
        adapter.notifyItemChanged(position)
        // The position maps back through the same categories list used to build the adapter.
        viewModel.selectCategory(categories[position])
        findNavController().popBackStack()
    }
}

/*
 * Lets the user edit their own user name. On view creation the fragment copies the current user's
 * name from the shared UserManager into EditUserNameViewModel and binds that view model to the
 * layout. The action button hides the keyboard, clears focus and calls save in a coroutine. The
 * screen closes only after the save returns; otherwise ExceptionHandler reports the error with the
 * failed-to-save message. The field text passes through UserNameInputFilter, and after layout it
 * gets focus, a caret at the end and the soft keyboard.
 */
package com.telvelia.vortex.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.BaseFragment
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.common.UserManager
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentEditUserNameBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class EditUserNameFragment : BaseFragment() {

    private val userManager = UserManager.shared()
    lateinit var viewModel: EditUserNameViewModel

    private fun hideKeyboard() {
        // The cast to a non-null InputMethodManager throws if the fragment is detached and
        // activity is null.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel = ViewModelProvider(this).get(EditUserNameViewModel::class.java)
        // Runs on every view creation, so a view model retained across recreation has its text
        // replaced by the stored name. The !! throws if UserManager holds no current user.
        viewModel.userName.value = userManager.me.value!!.userName

        val binding = FragmentEditUserNameBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@EditUserNameFragment
            viewModel = this@EditUserNameFragment.viewModel
            userName.apply {
                filters = arrayOf(UserNameInputFilter())
                // Posted so that focus, caret placement and the keyboard request run after the
                // view is attached to the window.
                post {
                    requestFocus()
                    // Puts the caret after the last character; for a 5-character name the
                    // selection is index 5.
                    setSelection(userName.text.length)
                    showKeyboard(userName)
                }
            }
            navBar.close.setOnDebounceClick {
                findNavController().popBackStack()
            }
            clearButton.setOnDebounceClick {
                // Clears the text through the view model, and the binding pushes it to the field.
                this@EditUserNameFragment.viewModel.userName.value = ""
            }
            navBar.action.setOnDebounceClick {
                hideKeyboard()
                userName.clearFocus()
                // Scoped to the view lifecycle, so the save is cancelled when the view is
                // destroyed. popBackStack is reached only if save returns without throwing.
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        this@EditUserNameFragment.viewModel.save()
                        findNavController().popBackStack()
                    } catch (e: Exception) {
                        // Cancellation is rethrown so a destroyed view ends the coroutine instead
                        // of showing a save-failure message.
                        if (e is CancellationException) throw e
                        ExceptionHandler.backendHandle(
                            requireContext(),
                            e,
                            requireContext().getString(R.string.failed_to_save)
                        )
                    }
                }
            }
        }
        return binding.root
    }

    private fun showKeyboard(view: View) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

}

/*
 * Runs the MFA setup screen from a view model shared with the host activity: it shows the QR code,
 * lets the user copy the account name and setup key, and passes a typed TOTP code to the view
 * model for checking. Status events from the view model decide the outcome: success closes the
 * screen and any failure shows an alert. Closing either finishes the activity or pops the
 * navigation back stack, chosen by the "startFromActivity" argument that onCreateView reads before
 * any click can close the screen.
 */
package com.telvelia.vortex.settings

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentSetupMfaBinding

class SetupMFAFragment : Fragment() {

    /**
     * activityViewModels scopes this to the host activity, so its state outlives this fragment's
     * view.
     */
    private val viewModel: SetupMFAViewModel by activityViewModels()

    private lateinit var clipboard: ClipboardManager

    // In some situation, we may want to finish this activity once setting is completed.
    private var startFromActivity: Boolean = false

    /**
     * Back press, cancel and success all close through here, so they all leave the same way.
     */
    private fun finish() {
        if (startFromActivity) {
            activity?.finish()
        }
        else {
            findNavController().popBackStack()
        }
    }

    private fun notifySetupMFASuccess() {
        if (startFromActivity) {
            // Set before finish so the calling activity receives RESULT_OK; in navigation mode no
            // result is set.
            activity?.setResult(Activity.RESULT_OK)
        }
        finish()
    }

    private fun setOnBackPressedListener() {
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.apply {
            // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
            addCallback(viewLifecycleOwner) {
                finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The cast is non-null, so calling this while detached from an activity throws.
        clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // With no arguments the flag stays false, so closing pops the back stack.
        if (arguments != null) startFromActivity = requireArguments().getBoolean("startFromActivity")

        val binding = DataBindingUtil.inflate<FragmentSetupMfaBinding>(
            inflater,
            R.layout.fragment_setup_mfa,
            container,
            false
        ).apply {
            lifecycleOwner = this@SetupMFAFragment
            viewModel = this@SetupMFAFragment.viewModel
        }

        setOnBackPressedListener()
        
        binding.cancel.setOnDebounceClick {
            finish()
        }

        binding.copyAccountName.setOnDebounceClick {
            clipboard.setPrimaryClip(ClipData.newPlainText("accountName", viewModel.accountName))
            Toast.makeText(activity, R.string.account_name_copied, Toast.LENGTH_SHORT).show()
        }

        binding.copySetupKey.setOnDebounceClick {
            // Copies the LiveData's value at click time, which may still be null if no key has
            // arrived yet.
            clipboard.setPrimaryClip(ClipData.newPlainText("setupKey", viewModel.setupKey.value))
            Toast.makeText(activity, R.string.setup_key_copied, Toast.LENGTH_SHORT).show()
        }

        binding.verifyButton.setOnDebounceClick {
            AlertUtility.showVerifyTOTPCodeAlert(requireContext()) {
                viewModel.verifyTOTPCodeAndEnableMFA(it)
            }
        }

        viewModel.qrCode.observe(viewLifecycleOwner) {
            // A null bitmap is skipped, which keeps whatever image is already shown.
            it?.also {
                binding.qrcode.setImageBitmap(it)
            }
        }

        viewModel.status.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // FailToGenTOTPData falls to the else branch, so this screen does nothing for it.
                when (it) {
                    SetupMFAStatus.Success -> {
                        notifySetupMFASuccess()
                    }
                    SetupMFAStatus.InvalidTOTPCode -> {
                        AlertUtility.showVerifyTOTPCodeFailedAlert(requireContext())
                    }
                    SetupMFAStatus.FailToConnectServer -> {
                        AlertUtility.showFailToConnectServerAlert(requireContext(), getString(R.string.Failed_to_apply))
                    }
                    else -> {
                        // no op.
                    }
                }
            }
        }

        return binding.root
    }
}

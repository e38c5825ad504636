/*
 * Runs the QR-code step of adding a device. On view creation it reads the "again" argument, hides
 * the status bar, clears the shared device ID text, binds the activity-scoped view model and
 * requests camera permission before starting the scanner. A decoded code leads to the device ID
 * entry screen carrying the scanned text. The manual-entry and help buttons navigate without it,
 * and every navigation shows the status bar again first. The scanner pauses in onPause and while
 * isProcessing is true, and resumes only when camera permission is granted.
 */
package com.telvelia.vortex.adddevice

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.common.PermissionManager
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentScanQrCodeBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScanQrCodeFragment : Fragment() {

    private val mViewModel: AddDeviceViewModel by activityViewModels()

    private lateinit var mBinding: FragmentScanQrCodeBinding

    /**
     * Passed unchanged to the entry screen by both the scanned and the manual path, and it picks
     * the analytics event name.
     */
    var mAgain = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val args: ScanQrCodeFragmentArgs by navArgs()
        mAgain = args.again
        Analytics.trackStart(if (args.again) "dev:add_another_device" else "dev:add_device")
        hideStatusBar()

        // The view model is scoped to the activity, so an ID left from an earlier screen or visit
        // would otherwise still show here.
        mViewModel.deviceIdEditText.value = ""
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan_qr_code, container, false)

        // Both setup calls use mBinding, so they must come after the inflate above.
        initDecorateBarcodeView()
        observeViewModelStatusChanged()

        mBinding.viewModel = mViewModel
        mBinding.lifecycleOwner = this

        mBinding.cancelButton.setOnDebounceClick {
            activity?.finish()
        }
        mBinding.helpMeFindTheCode.setOnDebounceClick {
            showStatusBar()
            findNavController().safeNavigate(R.id.action_scanQrCodeFragment_to_findQrCodeFragment)
        }
        mBinding.enterDeviceIdButton.setOnDebounceClick {
            showStatusBar()
            findNavController().safeNavigate(
                ScanQrCodeFragmentDirections
                    .actionScanQrCodeFragmentToEnterDeviceIdFragment(null, false, mAgain)
            )
        }

        openCameraWithPermission()

        return mBinding.root
    }

    private fun observeViewModelStatusChanged() {
        mViewModel.isProcessing.observe(viewLifecycleOwner) {
            // A null value falls to the else branch and leaves the scanner in its current state.
            when (it) {
                true -> mBinding.decoratedBarcodeView.pause()
                false -> if (isCameraPermissionGranted()) {
                    mBinding.decoratedBarcodeView.resume()
                }
                else -> {}
            }
        }
    }

    private fun isCameraPermissionGranted(): Boolean {
        // When the fragment has no activity, the left side is null and the result is false.
        return activity?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA) } == PackageManager.PERMISSION_GRANTED
    }

    private fun openCameraWithPermission() {
        activity?.let {
            // The cast requires the host activity to be a BaseActivity and throws
            // ClassCastException for any other host; the scanner is resumed only from the callback
            // given to check.
            PermissionManager(it as BaseActivity).check(Manifest.permission.CAMERA) {
                mBinding.decoratedBarcodeView.resume()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This pause is unconditional, unlike the permission-gated resume paths.
        mBinding.decoratedBarcodeView.pause()
    }

    override fun onResume() {
        super.onResume()
        // Checking again here resumes the scanner after the user returns with permission granted,
        // for example from the permission dialog.
        if (isCameraPermissionGranted()) {
            mBinding.decoratedBarcodeView.resume()
        }
    }

    fun showStatusBar() {
        activity?.run {
            window?.run {
                WindowInsetsControllerCompat(this, decorView).show(WindowInsetsCompat.Type.statusBars())
            }
        }
    }

    private fun hideStatusBar() {
        activity?.run {
            window?.run {
                WindowInsetsControllerCompat(this, decorView).hide(WindowInsetsCompat.Type.statusBars())
            }
        }
    }

    private fun initDecorateBarcodeView() {
        mBinding.decoratedBarcodeView.decodeSingle {
            // A result without text is ignored and causes no navigation.
            if (it.result.text == null) return@decodeSingle

            // Navigation runs on the main dispatcher because the decode callback's thread is not
            // assumed.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    showStatusBar()
                    findNavController().safeNavigate(
                        ScanQrCodeFragmentDirections
                            .actionScanQrCodeFragmentToEnterDeviceIdFragment(
                                it.result.text,
                                true,
                                mAgain
                            )
                    )
                }
                catch (e: Exception) {
                    // On failure the handler gets the failed_to_add message, and its callback
                    // clears isProcessing, which through the observer above resumes the scanner if
                    // permission is held.
                    ExceptionHandler.backendHandle(requireContext(), e, requireContext().getString(R.string.failed_to_add)) {
                        mViewModel.isProcessing.value = false
                    }
                }
            }
        }
    }
}

/*
 * Shows the sharing screen for one archive whose id comes from the launching intent. The view
 * model first reads whether that archive already has a share token, then the layout is bound to it
 * so the switch reflects the live state. Toggling the switch asks the view model to change sharing
 * inside a lifecycle coroutine behind a progress dialog. The copy button puts the share link on
 * the clipboard and closes with RESULT_OK. Failures on each path go to ExceptionHandler with the
 * same failed-to-share message.
 */
package com.telvelia.vortex.sharearchive

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.ActivityShareArchiveBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareArchiveActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When isDetectCrash reports true, setup stops here, so no layout or listeners are
        // installed.
        if (BaseActivity.isDetectCrash()) {
            return
        }

        val viewModel = ViewModelProvider(this)[ShareArchiveViewModel::class.java]
        // A missing "archiveID" extra throws here, before the view model is used.
        val archiveId = this.intent.getStringExtra("archiveID")!!
        // This must come before any view model call, because archiveId is lateinit and reading it
        // unset throws.
        viewModel.archiveId = archiveId
        try {
            // This runs before binding, so archiveShared already holds the stored state when the
            // layout first reads it. A missing archive is reported, but the screen still opens.
            viewModel.checkArchiveShared()
        } catch (e: Exception) {
            val errorMessage = this.getString(R.string.Failed_to_share)
            ExceptionHandler.backendHandle(this@ShareArchiveActivity, e, errorMessage)
        }

        val binding: ActivityShareArchiveBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_share_archive)
        // Without a lifecycle owner, the binding would not follow later archiveShared changes.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        val navigationBar = binding.shareArchiveNavigationBar
        navigationBar.close.setOnDebounceClick {
            finish()
        }

        val copyLinkImage = binding.copyLinkImage
        copyLinkImage.setOnDebounceClick {
            try {
                // If the archive is gone, this throws and the catch keeps the screen open.
                val link = viewModel.getShareLink()
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("archive share", link)
                clipboard.setPrimaryClip(clip)

                // The result is set only after the clipboard write succeeds.
                setResult(RESULT_OK)
                finish()
            } catch (e: Exception) {
                val errorMessage = this.getString(R.string.Failed_to_share)
                ExceptionHandler.backendHandle(this@ShareArchiveActivity, e, errorMessage)
            }
        }

        val shareSwitch = binding.shareThisFile.switcher
        shareSwitch.setOnCheckedChangeListener { _, isChecked ->
            val mode = if (isChecked) "on" else "off"
            Analytics.track("archive:share", mapOf("mode" to mode))
            // The Main dispatcher is needed because share writes LiveData through value, which
            // must happen on the main thread.
            lifecycleScope.launch(Dispatchers.Main) {
                val progressDialog = AlertUtility.showProgress(this@ShareArchiveActivity, null)
                try {
                    viewModel.share(isChecked)
                } catch (e: Exception) {
                    // A share cut short by closing the screen is not reported.
                    if (e is CancellationException) throw e
                    val errorMessage = this@ShareArchiveActivity.getString(R.string.Failed_to_share)
                    ExceptionHandler.backendHandle(this@ShareArchiveActivity, e, errorMessage)
                } finally {
                    // The dialog is dismissed on success, failure and cancellation alike.
                    progressDialog.dismiss()
                }
            }
        }
    }
}

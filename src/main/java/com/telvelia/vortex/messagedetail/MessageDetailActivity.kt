/*
 * Opens the screen for one message by rebuilding its MessageDetail from parcel bytes in the intent
 * and storing it in a view model. The message's mac and derivant then select a device. When a
 * device is found, a ViewCellControl is set up for it at SD quality. The message detail must be
 * set before the device lookup, because the lookup key is read from it.
 */
package com.telvelia.vortex.messagedetail

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.R
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.main.message.MessageDetail
import com.telvelia.vortex.singlechannel.VideoQualityType
import com.telvelia.vortex.singlechannel.ViewCellControl
import com.telvelia.vortex.singlechannel.ViewCellControlFactory

@StabilityInferred(parameters = 0)
class MessageDetailActivity : BaseActivity() {
    private lateinit var viewModel: MessageDetailViewModel
    private val deviceManager = DeviceManager.shared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning here skips all setup below, so viewModel stays uninitialized.
        if (BaseActivity.isDetectCrash()) return
        setContentView(R.layout.activity_message_detail)

        viewModel = ViewModelProvider(this).get(MessageDetailViewModel::class.java)

        // The message detail arrives as marshalled parcel bytes
        val messageDetailByteArray = intent.getByteArrayExtra("messageDetail")!!
        // Data must go back to position 0 after unmarshall before it can be read. The parcel is
        // recycled only once reading is done.
        val parcel = Parcel.obtain()
        parcel.unmarshall(messageDetailByteArray, 0, messageDetailByteArray.size)
        parcel.setDataPosition(0)
        // Both !! and the cast throw if the parcel holds null or another type.
        val messageDetail = parcel.readParcelable<Parcelable>(MessageDetail::class.java.classLoader)!! as MessageDetail
        parcel.recycle()
        viewModel.messageDetail  = messageDetail

        // The lookup gives null when no device matches, and then the control below is not created.
        viewModel.device = deviceManager.findDeviceByKey(
            DevicePrimaryKey(
                viewModel.messageDetail.mac,
                viewModel.messageDetail.derivant
            )
        )
        viewModel.device?.let {
            val factory = ViewCellControlFactory(application, it, VideoQualityType.SD)
            // The fixed key gives back the same stored control each time this activity's
            // ViewModelProvider is asked for it.
            viewModel.viewCellControl = ViewModelProvider(this, factory).get("viewCellControl", ViewCellControl::class.java)
        }
    }
}

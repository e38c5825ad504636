package com.telvelia.vortex.deletewarning

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContract
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.DeviceManager

class DeleteWarningActivity : BaseActivity() {
    private val deviceManager = DeviceManager.shared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Return before setContent, so no page is shown and no result is set.
        if (BaseActivity.isDetectCrash()) return

        // API 33 added typed extra getters; older versions fall back to the untyped ones. A
        // missing type finishes with the default cancelled result.
        val deleteType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            DeleteIntentExtras.getDeleteType(intent)
        } else {
            intent.getSerializableExtra("deleteType") as DeleteType?
        } ?: run {
            finish()
            return
        }
        val devicePK: DevicePrimaryKey2? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            DeleteIntentExtras.getDevicePrimaryKey(intent)
        } else {
            intent.getParcelableExtra("devicePK")
        }
        // Null for ARCHIVE launches, which carry no key, or when no device matches the key.
        val thingType: DeviceType? = devicePK?.let { deviceManager.findDeviceByKey(it) }?.thingType

        setContent {
            // Both outcomes send devicePK back, so the caller can tell which device the answer
            // refers to.
            DeleteWarningPage(
                    this,
                    deleteType,
                    thingType,
                    onDeleteConfirmed = {
                        val resultData = Intent()
                        resultData.putExtra("devicePK", devicePK)
                        setResult(Activity.RESULT_OK, resultData)
                        finish()
                    },
                    onBack = {
                        val resultData = Intent()
                        resultData.putExtra("devicePK", devicePK)
                        setResult(Activity.RESULT_CANCELED, resultData)
                        finish()
                    }
            )
        }
    }

    class DeleteArchive : ActivityResultContract<Unit, Boolean>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            val intent = Intent(context, DeleteWarningActivity::class.java)
            intent.putExtra("deleteType", DeleteType.ARCHIVE)
            return intent
        }
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return when (resultCode) {
                RESULT_OK -> true
                else -> false
            }
        }

    }
    class DeleteDevice: ActivityResultContract<DevicePrimaryKey2, DeleteDeviceResult>() {
        override fun createIntent(context: Context, input: DevicePrimaryKey2): Intent {
            val intent = Intent(context, DeleteWarningActivity::class.java)
            intent.putExtra("deleteType", DeleteType.DEVICE)
            intent.putExtra("devicePK", input)
            return intent
        }
        override fun parseResult(resultCode: Int, intent: Intent?): DeleteDeviceResult {
            val isCancel = resultCode != RESULT_OK
            val devicePK: DevicePrimaryKey2? = if (intent != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    DeleteIntentExtras.getDevicePrimaryKey(intent)
                } else {
                    intent.getParcelableExtra("devicePK")
                }
            } else {
                null
            }

            // Without a returned key the result is always cancelled, with an empty placeholder
            // key, even if the activity set RESULT_OK.
            return if (devicePK == null) {
                DeleteDeviceResult(
                        true,
                        DevicePrimaryKey2("", "")
                )
            } else {
                DeleteDeviceResult(
                        isCancel,
                        devicePK
                )
            }
        }
    }

}

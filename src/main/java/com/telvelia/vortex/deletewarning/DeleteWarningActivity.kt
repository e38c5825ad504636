/*
 * Shows a full-screen delete confirmation in Compose and reports the user's choice back to the
 * launching screen. The DeleteArchive and DeleteDevice contracts start the activity with a
 * "deleteType" extra, plus "devicePK" for devices. The activity reads those extras, looks up the
 * device's thing type, and renders DeleteWarningPage. Either button writes the key into the result
 * intent, sets RESULT_OK or RESULT_CANCELED and finishes, and the contract's parseResult turns
 * that into a value. Device deletion stays disabled until the user types DELETE, while archive
 * deletion is enabled at once.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.telvelia.vortex.R
import com.telvelia.vortex.compose.roundedBackground

class DeleteWarningActivity : BaseActivity() {
    /**
     * Used here only to turn the passed device key into its thing type for the warning text.
     */
    private val deviceManager = DeviceManager.shared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this check is true, onCreate stops right after super, so no content is set and no
        // result is written.
        if (BaseActivity.isDetectCrash()) return

        // On Android 13 and later the extras are read through DeleteIntentExtras. Older versions
        // use the deprecated untyped getters with a cast.
        val deleteType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            DeleteIntentExtras.getDeleteType(intent)
        } else {
            intent.getSerializableExtra("deleteType") as DeleteType?
        } ?: run {
            finish()
            return
        }
        // Null for DeleteArchive launches, because that contract never puts "devicePK".
        val devicePK: DevicePrimaryKey2? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            DeleteIntentExtras.getDevicePrimaryKey(intent)
        } else {
            intent.getParcelableExtra("devicePK")
        }
        // Null when there is no key or the lookup finds no device. generateContent then falls back
        // to the camera warning text.
        val thingType: DeviceType? = devicePK?.let { deviceManager.findDeviceByKey(it) }?.thingType

        setContent {
            DeleteWarningPage(
                    this,
                    deleteType,
                    thingType,
                    onDeleteClick = {
                        val resultData = Intent()
                        resultData.putExtra("devicePK", devicePK)
                        setResult(Activity.RESULT_OK, resultData)
                        finish()
                    },
                    onCancelClick = {
                        val resultData = Intent()
                        resultData.putExtra("devicePK", devicePK)
                        setResult(Activity.RESULT_CANCELED, resultData)
                        finish()
                    }
            )
        }
    }

    /**
     * Launches the page for an archive file with no input. The result is true only when the user
     * pressed Delete.
     */
    class DeleteArchive : ActivityResultContract<Unit, Boolean>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            val intent = Intent(context, DeleteWarningActivity::class.java)
            intent.putExtra("deleteType", DeleteType.ARCHIVE)
            return intent
        }
        /**
         * Back navigation finishes without setResult, which yields RESULT_CANCELED, so it maps to
         * false like Cancel.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return when (resultCode) {
                RESULT_OK -> true
                else -> false
            }
        }

    }
    /**
     * Launches the page for one device and returns whether it was cancelled, together with the key
     * read back from the result intent.
     */
    class DeleteDevice: ActivityResultContract<DevicePrimaryKey2, DeleteDeviceResult>() {
        override fun createIntent(context: Context, input: DevicePrimaryKey2): Intent {
            val intent = Intent(context, DeleteWarningActivity::class.java)
            intent.putExtra("deleteType", DeleteType.DEVICE)
            intent.putExtra("devicePK", input)
            return intent
        }
        override fun parseResult(resultCode: Int, intent: Intent?): DeleteDeviceResult {
            // Any code other than RESULT_OK, including the default RESULT_CANCELED from back
            // navigation, counts as a cancel.
            val isCancel = resultCode != RESULT_OK
            // The data intent is null when the activity finishes without setResult, for example on
            // back navigation, so no key can be read.
            val devicePK: DevicePrimaryKey2? = if (intent != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    DeleteIntentExtras.getDevicePrimaryKey(intent)
                } else {
                    intent.getParcelableExtra("devicePK")
                }
            } else {
                null
            }

            // With no key in the result, cancel is forced to true and the key is built from two
            // empty strings. Callers should check cancel before using devicePK.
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

/**
 * Renders the warning page. It holds the typed confirmation text and the Delete button's enabled
 * state, and calls onDeleteClick only when that state is true.
 */
@Composable
fun DeleteWarningPage(
  context: Context,
  deleteType: DeleteType,
  deviceType: DeviceType?,
  onDeleteClick: () -> Unit,
  onCancelClick: () -> Unit
) {

  // Used only to format the confirmation prompt in the DEVICE branch.
  val activity = LocalContext.current as? Activity
  // Kept with remember, not rememberSaveable, so the typed text and enabled state reset when the
  // activity is recreated.
  var inputText by remember { mutableStateOf(TextFieldValue("")) }
  // Starts true for ARCHIVE, so no typing is needed. For DEVICE it starts false, and only the
  // TextField's onValueChange changes it.
  val isDeleteButtonEnabled = remember { mutableStateOf(deleteType == DeleteType.ARCHIVE) }

  // Runs again on every recomposition, since the pair is not remembered. Its first item is the
  // title and the second is the warning body.
  val pair = generateContent(context, deleteType, deviceType)
  val titleText = pair.first
  val warningContentText = pair.second

  ConstraintLayout(
    modifier = Modifier
      .fillMaxWidth()
      .fillMaxHeight()
      .background(color = colorResource(id = R.color.surface03))
      .semantics(mergeDescendants = false) {
        // Exposes the testTag values below ("deleteInput", "deleteButton", "cancel") as resource
        // ids, so UI tests can find them.
        testTagsAsResourceId = true
      }) {
    // confirm and deleteInput are attached only in the DEVICE branch. For archives those
    // references stay unused.
    val (alertIcon, deleteTitle, deleteContent,
      warningTitle, warningContent, confirm, deleteInput,
      deleteButton, cancel) = createRefs()
    // The top of a vertical chain. Each item below links its top to the bottom of the one before,
    // with gaps of 16, 16, 20 and 8 dp.
    Image(
      modifier = Modifier
        .constrainAs(alertIcon) {
          top.linkTo(parent.top)
          start.linkTo(parent.start)
          end.linkTo(parent.end)
        }
        .height(100.dp)
        .width(100.dp)
        .fillMaxWidth(),
      painter = painterResource(id = R.drawable.illustration_alert_dark),
      contentDescription = "",
    )
    Text(
      modifier = Modifier
        .wrapContentHeight()
        .wrapContentWidth()
        .constrainAs(deleteTitle) {
          top.linkTo(alertIcon.bottom, 16.dp)
          start.linkTo(parent.start)
          end.linkTo(parent.end)
        },
      text = titleText,
      style = TextStyle(
        color = colorResource(id = R.color.outline01),
        fontSize = 20.sp, fontWeight = FontWeight.Bold
      )
    )
    Text(
      modifier = Modifier
        .wrapContentHeight()
        .wrapContentWidth()
        .constrainAs(deleteContent) {
          top.linkTo(deleteTitle.bottom, 16.dp)
          start.linkTo(parent.start)
          end.linkTo(parent.end)
        },
      text = stringResource(R.string.are_you_sure_you_want_to_delete),
      style = TextStyle(
        color = colorResource(id = R.color.text05),
        fontSize = 14.sp
      )
    )
    Text(
      modifier = Modifier
        .wrapContentHeight()
        .wrapContentWidth()
        .constrainAs(warningTitle) {
          top.linkTo(deleteContent.bottom, 20.dp)
          start.linkTo(parent.start)
          end.linkTo(parent.end)
        },
      text = stringResource(id = R.string.WARNING),
      style = TextStyle(
        color = colorResource(id = R.color.danger),
        fontSize = 20.sp
      )
    )
    // The warning box has 16 dp side margins, and fillToConstraints stretches it to the width
    // between them.
    ConstraintLayout(modifier = roundedBackground(
      4, Modifier
        .wrapContentHeight(), colorResource(R.color.surface04)
    )
      .constrainAs(warningContent) {
        top.linkTo(warningTitle.bottom, 8.dp)
        start.linkTo(parent.start, 16.dp)
        end.linkTo(parent.end, 16.dp)
        width = Dimension.fillToConstraints
      }) {
      Text(
        modifier = Modifier
          .fillMaxWidth()
          .fillMaxWidth()
          .padding(16.dp),
        text = warningContentText,
        style = TextStyle(color = colorResource(R.color.text01), fontSize = 16.sp)
      )
    }

    // Only device deletion asks the user to type a confirmation word before Delete is enabled.
    if (deleteType == DeleteType.DEVICE) {
      Text(
        modifier = Modifier
          .wrapContentHeight()
          .wrapContentWidth()
          .constrainAs(confirm) {
            top.linkTo(warningContent.bottom, 24.dp)
            start.linkTo(parent.start, 16.dp)
            end.linkTo(parent.end, 16.dp)
          },
        text = activity!!.getString(R.string.Please_type_the_word_x_to_confirm, "DELETE"),
        style = TextStyle(
          color = colorResource(id = R.color.text05),
          fontSize = 14.sp
        ),
        textAlign = TextAlign.Start
      )

      TextField(
        value = inputText,
        onValueChange = { newText ->
          inputText = newText
          isDeleteButtonEnabled.value = newText.text == "DELETE"
        },
        modifier = Modifier
          .height(48.dp)
          .constrainAs(deleteInput) {
            top.linkTo(confirm.bottom, 8.dp)
            start.linkTo(parent.start, 16.dp)
            end.linkTo(parent.end, 16.dp)
            width = Dimension.fillToConstraints
          }
          .background(
            colorResource(id = R.color.input01),
            shape = RoundedCornerShape(8.dp)
          )
          .testTag("deleteInput"),
        textStyle = TextStyle(
          color = colorResource(id = R.color.text02),
          fontSize = 16.sp
        ),
        placeholder = { Text(text = "DELETE") },
        colors = TextFieldDefaults.textFieldColors(
          cursorColor = colorResource(R.color.primary),
          focusedIndicatorColor = Color.Transparent,
          unfocusedIndicatorColor = Color.Transparent,
          disabledIndicatorColor = Color.Transparent
        )
      )
    }

    // Anchored above the Cancel button rather than below the content, so both buttons stay at the
    // bottom of the screen.
    Button(
      modifier = Modifier
        .height(50.dp)
        .constrainAs(deleteButton) {
          bottom.linkTo(cancel.top, 16.dp)
          start.linkTo(parent.start, 16.dp)
          end.linkTo(parent.end, 16.dp)
          width = Dimension.fillToConstraints
        }
        .border(
          2.dp, if (isDeleteButtonEnabled.value) colorResource(R.color.danger) else
            colorResource(R.color.outline04), shape = RoundedCornerShape(8.dp)
        )
        .testTag("deleteButton"),
      colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
      elevation = null,
      contentPadding = PaddingValues(0.dp),
      onClick = {
        if (isDeleteButtonEnabled.value) {
          // For DeleteWarningActivity this sets RESULT_OK with the device key and finishes.
          onDeleteClick()
        }
      }) {
      Text(
        modifier = Modifier
          .wrapContentHeight()
          .wrapContentHeight(),
        text = stringResource(R.string.Delete),
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.SansSerif,
        style = TextStyle(
          color = if (isDeleteButtonEnabled.value) colorResource(R.color.danger) else
            colorResource(R.color.outline04),
          fontSize = 14.sp
        )
      )
    }
    Button(
      modifier = Modifier
        .height(50.dp)
        .constrainAs(cancel) {
          // Cancel is always enabled and calls onCancelClick directly, with no confirmation.
          bottom.linkTo(parent.bottom, 16.dp)
          start.linkTo(parent.start, 16.dp)
          end.linkTo(parent.end, 16.dp)
          width = Dimension.fillToConstraints
        }
        .testTag("cancel"),
      colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
      elevation = null,
      contentPadding = PaddingValues(0.dp),
      enabled = true,
      onClick = onCancelClick
    ) {
      Text(text = stringResource(R.string.Cancel))
    }
  }
}

/**
 * Picks the title and warning text from string resources and returns them as (title, warning).
 */
private fun generateContent(
  context: Context,
  deleteType: DeleteType,
  deviceType: DeviceType?
): Pair<String, String> {
  val titleText: String
  val warningContentText: String
  // The when covers every DeleteType and assigns both vals in each branch, so a new DeleteType
  // constant needs a branch here before this compiles.
  when (deleteType) {
    DeleteType.ARCHIVE -> {
      titleText = context.getString(R.string.Delete_this_file)
      warningContentText = context.getString(R.string.delete_archive_warning_content)
    }
    DeleteType.DEVICE -> {
      titleText = context.getString(R.string.Delete_this_device)
      // A null deviceType falls back to the camera text. Only nvr gets its own text,
      // and every other type gets the camera text.
      warningContentText = when (deviceType) {
        DeviceType.nvr -> {
          context.getString(R.string.delete_nvr_warning_content)
        }
        else -> {
          context.getString(R.string.delete_camera_warning_content)
        }
      }
    }
  }
  return Pair(titleText, warningContentText)
}

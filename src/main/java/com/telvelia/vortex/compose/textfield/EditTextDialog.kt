/*
 * Draws a modal text-entry dialog: a full-screen layer that swallows taps, with a 280dp card
 * centered on top holding a title, a single-line field and two text buttons. The entered text
 * lives in the caller's MutableState, which the field overwrites on every edit, so the caller sees
 * changes live. Confirm reads that state at click time and passes it to onConfirm, and dismiss
 * calls onDismiss. The dialog never hides itself: a null callback makes its button do nothing, and
 * closing depends on the caller no longer composing it.
 */
package com.telvelia.vortex.compose.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

/**
 * titleText, dismissText and confirmText are string resource ids resolved through stringResource,
 * so each must name an existing string. editText is shared with the caller rather than remembered
 * here, so its value outlives recompositions and any earlier value shows up as the initial text.
 */
@Composable
fun EditTextDialog(
    titleText: Int,
    dismissText: Int,
    confirmText: Int,
    editText: MutableState<String>,
    onDismiss: (() -> Unit)?,
    onConfirm: ((String) -> Unit)?
) {
    // Children of this Box are drawn in order, so the tap-blocking layer comes first and lies
    // under the card. The card overrides the TopStart alignment with its own align(Center).
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        //block the clickable view and fill the full screen
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight().background(colorResource(R.color.block_view))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = {})
            , verticalArrangement = Arrangement.Top
            , horizontalAlignment = Alignment.Start
        ) {

        }
        // The card's width is fixed at 280dp and wrapContentHeight lets its height follow the
        // title, field and button rows. The field's 24dp side padding and the title's 24dp start
        // and end padding leave 232dp of content width.
        Column(
            modifier = Modifier.width(280.dp).wrapContentHeight().background(colorResource(R.color.surface03)).align(Alignment.Center)
            , verticalArrangement = Arrangement.Top
            , horizontalAlignment = Alignment.Start
        ) {
            //title
            Text(
                text = stringResource(titleText),
                modifier = Modifier.padding(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 0.dp),
                color = colorResource(R.color.text01),
                fontSize = 16.sp,
                fontFamily = FontFamily.SansSerif,
                maxLines = 1,
            )
            //padding
            Spacer(modifier = Modifier.height(16.dp).background(colorResource(R.color.text_success)))
            //edit text
            Column(
                modifier = Modifier.height(44.dp).fillMaxWidth().padding(horizontal = 24.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ){
               // The enclosing column is fixed at 44dp high, so this 8dp spacer, the text line,
               // the lower 8dp spacer and the 1dp underline all share that height.
               Spacer(modifier = Modifier.height(8.dp))
                // onValueChange stores every change unfiltered, so empty or very long input
                // reaches onConfirm unchanged. singleLine keeps the text on one line, scrolling
                // sideways instead of wrapping.
                BasicTextField(
                    value = editText.value,
                    onValueChange = { editText.value = it },
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
                    textStyle = TextStyle(color = colorResource(R.color.text02), fontSize = 16.sp, fontFamily = FontFamily.SansSerif),
                    singleLine = true,
                    maxLines = 1,
                    cursorBrush = SolidColor(colorResource(R.color.primary))
                )//text field
                // This gap separates the text from the underline drawn below it.
                Spacer(modifier = Modifier.height(8.dp))
                // The underline fills the column's padded width, while the text field is inset a
                // further 8dp on each side, so the line extends past the text.
                Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(colorResource(R.color.surface22)))
            }//edit text

            //padding
            Spacer(modifier = Modifier.height(24.dp))
            //Button
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                //dismiss
                TextButton(
                    onClick = { onDismiss?.invoke() },
                    modifier = Modifier.width(74.dp).height(36.dp),
                ) { Text(
                    text = stringResource(dismissText),
                    color = colorResource(R.color.text_primary),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.SansSerif
                ) }
                //padding end
                Spacer(modifier = Modifier.width(8.dp))
                //confirm
                TextButton(
                    onClick = { onConfirm?.invoke(editText.value) },
                    modifier = Modifier.width(74.dp).height(36.dp)
                ) { Text(
                    text = stringResource(confirmText),
                    color = colorResource(R.color.text_primary),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.SansSerif
                ) }
            }
            //padding end
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

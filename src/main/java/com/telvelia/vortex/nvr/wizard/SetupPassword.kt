/*
 * Composable screen of the NVR setup wizard that collects a password and its confirmation, then
 * sends them through viewModel.setNVRPassword and moves to the volume step or the completion step.
 * Every value it shows or edits is a state holder owned by WizardViewModel, so this function
 * mostly wires those holders to fields and reacts to their changes. Back presses are swallowed, so
 * the only ways out are the close icon, which finishes the whole activity, or a successful
 * Confirm.
 */
package com.telvelia.vortex.nvr.wizard

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.telvelia.vortex.R
import com.telvelia.vortex.compose.ExceptionState
import com.telvelia.vortex.compose.NavBarClose
import com.telvelia.vortex.compose.RuleText
import com.telvelia.vortex.compose.button.PrimarySolidLargeButton
import com.telvelia.vortex.compose.textfield.PasswordTextField
import com.telvelia.vortex.device.PasswordAlreadySet
import com.telvelia.vortex.device.WizardAlreadyFinished
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

@Composable
fun SetupPassword(
    nav: NavHostController,
    activity: Activity,
    viewModel: WizardViewModel,
) {
    //禁止返回
    BackHandler(enabled = true) {

    }
    // Scope bound to this composition, so a request launched from Confirm is cancelled if the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val manager = LocalFocusManager.current
    // The same holder is passed below as the confirm field's isErrorState, so clearing it through
    // this local also removes the field's error styling.
    val notMatchWarning = viewModel.notMatchWarning
    val password = viewModel.password

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Closing ends the activity instead of popping the nav stack, since back navigation inside
        // the wizard is blocked.
        NavBarClose(stringResource(R.string.Set_NVR_password)) {
            activity.finish()
        }
        Text(
            text = stringResource(R.string.Please_enter_a_password_for_your_NVR,viewModel.device.name),
            modifier = Modifier
                .padding(16.dp, 56.dp, 16.dp, 40.dp),
            color = colorResource(id = R.color.text02),
            fontSize = 14.sp
        )
        // Any focus change or edit in the first field clears a shown mismatch warning, so the
        // error disappears as soon as the user revises the password. The guard writes only when
        // the flag is true.
        PasswordTextField(
            valueState = password,
            placeholder = stringResource(id = R.string.password),
            onFocusChanged = {
                viewModel.isFocused.value = it.isFocused
                if (notMatchWarning.value)
                    notMatchWarning.value = false
            },
            onValueChange = {
                if (notMatchWarning.value)
                    notMatchWarning.value = false
            }
        )
        // Each row has its own match state but shares the empty and focus states, so all three
        // follow the same edits of the first field.
        Column(
            modifier = Modifier.padding(16.dp, 10.dp, 16.dp, 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            RuleText(
                matchState = viewModel.rule1,
                desc = stringResource(id = R.string.characters_with_no_space_8_64),
                isSourceEmptyState = viewModel.isPwdEmpty,
                isEditingSourceState = viewModel.isFocused
            )
            RuleText(
                matchState = viewModel.rule2,
                desc = stringResource(id = R.string.At_least_one_alphabetic_character),
                isSourceEmptyState = viewModel.isPwdEmpty,
                isEditingSourceState = viewModel.isFocused
            )
            RuleText(
                matchState = viewModel.rule3,
                desc = stringResource(id = R.string.At_least_one_numeric_character),
                isSourceEmptyState = viewModel.isPwdEmpty,
                isEditingSourceState = viewModel.isFocused
            )
        }
        // No change handler is given here, so typing in the confirm field never clears the
        // mismatch warning. Only the first field does.
        PasswordTextField(
            valueState = viewModel.confirm,
            placeholder = stringResource(id = R.string.Confirm_password),
            isErrorState = viewModel.notMatchWarning
        )
        // The message appears only while the flag that also marks the confirm field as an error is
        // set.
        if (notMatchWarning.value) {
            Text(
                text = stringResource(id = R.string.Passwords_do_not_match),
                modifier = Modifier.padding(16.dp, 10.dp, 16.dp, 0.dp),
                color = colorResource(id = R.color.text_alert),
                fontSize = 12.sp
            )
        }
        // Weight takes up the remaining height, pinning the button to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))
        PrimarySolidLargeButton(
            modifier = Modifier
                .padding(16.dp),
            text = stringResource(R.string.Confirm),
            enable = viewModel.actionEnable.value
        ) {
            // Drops focus from whichever field holds it before the request starts.
            manager.clearFocus()
            coroutineScope.launch {
                try {
                    val response = viewModel.setNVRPassword(this)
                    // A null result ends the coroutine without navigating, leaving the user on
                    // this page.
                    response ?: return@launch
                    nav.navigate(WizardActivity.Page.SetupVolume.route)
                }catch (e: PasswordAlreadySet){
                    nav.navigate(WizardActivity.Page.SetupVolume.route)
                }catch (e: WizardAlreadyFinished){
                    // If the wizard is already finished on the device, the remaining steps are
                    // skipped.
                    nav.navigate(WizardActivity.Page.SetupComplete.route)
                }catch (e: CancellationException){
                    // Leaving composition cancels the request; let the cancellation propagate.
                    throw e
                }catch (e: Exception){
                    // Any other failure is stored for display with the Failed_to_apply message,
                    // and the screen stays where it is.
                    viewModel.exceptionState.value = ExceptionState(e,R.string.Failed_to_apply)
                }
            }
        }
    }
}

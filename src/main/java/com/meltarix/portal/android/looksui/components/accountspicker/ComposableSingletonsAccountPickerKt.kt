/*
 * Holds four composable lambdas that render AccountPicker with fixed sample accounts. Two build
 * the picker directly. The other two wrap one of those in a Surface whose color depends on the
 * brand light-mode check. The sample callbacks only write debug log lines. The wrappers read the
 * inner lambda fields when they compose, so lambda_2 always shows lambda_1's content and lambda_4
 * shows lambda_3's.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import android.util.Log
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.isEueBrandLightMode

object ComposableSingletonsAccountPickerKt {
    /**
     * Two accounts, with selectedItem passed as the current one, plus an update indicator with a
     * red dot; the selection callback logs the name of whichever item it receives.
     */
    internal val lambda_1: @Composable () -> Unit = {
        val accountItem = AccountItem(fullName = "Jane Sample", email = "jane.sample@mail.example", accountUuid = "1xdxdy", quantity = 31)
        val selectedItem = AccountItem(fullName = "John Example", email = "john.example@mail.example", accountUuid = "2xdxdy", quantity = 25)
        AccountPicker(
            accountItems = listOf(accountItem, selectedItem),
            currentSelectedAccount = selectedItem,
            updateIndicator = UpdateIndicator(
                isUpdateAvailable = true,
                dotColor = Color.Red
            ),
            onAccountSelected = {
                Log.d(
                    "AccountInfoViewPreview",
                    "The account selected is : ${it.fullName}"
                )
            },
            onCurrentAccountItemClicked = {
                Log.d(
                    "AccountInfoViewPreview",
                    "Launch account settings activity for : ${it.fullName}"
                )
            }
        )
    }

    /**
     * Uses primarySurface when isEueBrandLightMode() returns true, otherwise surface, behind the
     * two-account picker.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Surface(
            color = if (isEueBrandLightMode()) LooksTheme.colors.primarySurface else LooksTheme.colors.surface,
            content = lambda_1
        )
    }

    /**
     * One account serves as both the whole list and the current selection, with a long name and
     * email and quantity 3001; unlike lambda_1, both callbacks log the captured account's name
     * rather than their argument.
     */
    internal val lambda_3: @Composable () -> Unit = {
        val account = AccountItem(fullName = "Long Long Long Long Long Long Long Long Long Long Name", email = "longlonglonglonglonglonglonglonglonglong.name@mail.example", accountUuid = "1xdxdy", quantity = 3001)
        AccountPicker(
            accountItems = listOf(account),
            currentSelectedAccount = account,
            updateIndicator = UpdateIndicator(
                isUpdateAvailable = true,
                dotColor = Color.Red
            ),
            onAccountSelected = {
                Log.d(
                    "AccountInfoViewPreview",
                    "The account selected is : ${account.fullName}"
                )
            },
            onCurrentAccountItemClicked = {
                Log.d(
                    "AccountInfoViewPreview",
                    "Launch account settings activity for : ${account.fullName}"
                )
            }
        )
    }

    /**
     * Same surface color rule as lambda_2, applied to the single-account picker.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Surface(
            color = if (isEueBrandLightMode()) LooksTheme.colors.primarySurface else LooksTheme.colors.surface,
            content = lambda_3
        )
    }
}

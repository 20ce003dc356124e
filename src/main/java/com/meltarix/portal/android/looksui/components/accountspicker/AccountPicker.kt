/*
 * Renders a collapsible account switcher in Compose: the chosen account sits on top, and its arrow
 * opens a list of the other accounts below it with a vertical expand animation. AccountPicker
 * holds the only state, the expanded flag. It builds one AccountInfoView row per account and gives
 * each row callbacks that either toggle that flag or report a choice to the caller.
 * AccountInfoView draws one row: a circular avatar holding an initial and an optional update dot,
 * then the name and email text, then either a rotating arrow or a count badge. Two previews and a
 * set of private dp sizes follow.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.isEueBrandLightMode
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import java.util.Locale

/**
 * AccountPicker that shows the current account followed by an expandable list of the other accounts,
 * which can be selected.
 */
@Composable
fun AccountPicker(
    accountItems: List<AccountItem>,
    currentSelectedAccount: AccountItem?,
    updateIndicator: UpdateIndicator,
    onAccountSelected: (AccountItem) -> Unit,
    onCurrentAccountItemClicked: (AccountItem) -> Unit
) {
    // Remembered so that the open or closed state survives recomposition; the list starts
    // collapsed.
    var expanded by remember { mutableStateOf(false) }
    // A plain local, not Compose state, so it is reset from currentSelectedAccount on every
    // recomposition; the header only changes when the caller passes a different current account.
    var selectAccount = currentSelectedAccount

    Column(
        modifier = Modifier.testTag("Account Picker"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With no current account there is no header row, and so no arrow that could set expanded
        // to true.
        selectAccount?.let {
            // shouldShowDropDown is true only with at least two accounts; a list holding just the
            // current account gets no arrow, since there is nothing to switch to.
            AccountInfoView(
                accountItem = it,
                shouldShowDropDown = accountItems.size > 1,
                isAccountListExpanded = expanded,
                updateIndicator = updateIndicator,
                onDropDownArrowClicked = {
                    expanded = !expanded
                },
                onDropDownBodyClicked = {
                    if (expanded) {
                        // While the list is open, tapping the header only closes it and does not
                        // report a click on the current account.
                        expanded = false
                    } else {
                        // selectAccount was non-null when this row was built and is only ever
                        // reassigned to a list item, so the !! holds.
                        onCurrentAccountItemClicked.invoke(selectAccount!!)
                    }
                }
            )
        }

        // The rows stay composed while the shrink animation runs and are removed only once it
        // ends.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The filter compares with equals, so every item equal to the current account is
                // left out; for accounts A, B, C with B current, the rows are A then C.
                accountItems.filter { accountItem ->
                    accountItem != selectAccount
                }.forEach { accountItem ->
                    AccountInfoView(
                        accountItem = accountItem,
                        shouldShowDropDown = false,
                        isAccountListExpanded = expanded,
                        updateIndicator = updateIndicator,
                        onDropDownArrowClicked = {},
                        onDropDownBodyClicked = {
                            selectAccount = accountItem
                            expanded = false
                            onAccountSelected.invoke(accountItem)
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun AccountInfoView(
    accountItem: AccountItem,
    shouldShowDropDown: Boolean,
    isAccountListExpanded: Boolean,
    updateIndicator: UpdateIndicator,
    onDropDownArrowClicked: () -> Unit,
    onDropDownBodyClicked: () -> Unit
) {
    // In the light mode of that brand the primary colour is used, otherwise the primary variant.
    // This colour fills the badge and, in that mode, also sets the colour of all text and the
    // arrow.
    val backgroundColor = if (isEueBrandLightMode()) LooksTheme.colors.primary else LooksTheme.colors.primaryVariant
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onDropDownBodyClicked() }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val accountInitial = accountItem.fullName.ifEmpty { accountItem.email }

        Box(
            modifier = Modifier
                .size(AvatarSize)
                .background(
                    color = LooksTheme.colors.secondary.copy(alpha = 0.5f),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // Locale.ROOT makes the uppercase letter independent of the device language, for
            // example for a Turkish dotted i.
            Text(
                text = accountInitial.first()
                    .toString()
                    .uppercase(Locale.ROOT),
                color = if (isEueBrandLightMode()) looksContentColorFor(backgroundColor) else LooksTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = LooksTheme.typography.overline
            )
            // The dot sits 8 dp wide at the top-end corner of the avatar. dotColor must be set
            // whenever isUpdateAvailable is true, because of the !! below.
            if (updateIndicator.isUpdateAvailable) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .align(Alignment.TopEnd)
                        .background(color = updateIndicator.dotColor!!)
                )
            }
        }

        // Weight 1f gives the text column all the width left over, which pushes the arrow or badge
        // to the row's end and lets long text ellipsize on one line.
        Column(
            modifier = Modifier
                .padding(
                    start = TextHorizontalSpacing,
                    top = AccountInfoViewVerticalPadding,
                    end = TextHorizontalSpacing,
                    bottom = AccountInfoViewVerticalPadding
                )
                .weight(weight = 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = accountInitial,
                color = if (isEueBrandLightMode()) looksContentColorFor(backgroundColor) else LooksTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LooksTheme.typography.subtitle2
            )
            // The email gets a second line only when a name exists; otherwise the first line
            // already shows the email.
            if (accountItem.fullName.isNotEmpty()) {
                Text(
                    text = accountItem.email,
                    color = if (isEueBrandLightMode()) looksContentColorFor(backgroundColor) else LooksTheme.colors.textColorSecondary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LooksTheme.typography.caption
                )
            }
        }

        // The arrow and the badge never appear together. The badge shows only on rows without an
        // arrow and with quantity above zero, so a quantity of 0 shows neither.
        if (shouldShowDropDown) {
            // The rotation animates over 250 ms between 0 and 180 degrees whenever
            // isAccountListExpanded flips, turning the arrow to point up while the list is open.
            LooksIconButton(
                modifier = Modifier
                    .size(IconButtonSize)
                    .clip(CircleShape),
                onClick = onDropDownArrowClicked,
                icon = {
                    val iconRotation by animateFloatAsState(
                        targetValue = if (isAccountListExpanded) 180f else 0f,
                        animationSpec = tween(durationMillis = 250),
                        label = "AccountInfoView expanded animation"
                    )
                    Icon(
                        imageVector = Icons.Filled.ExpandMore,
                        contentDescription = null,
                        modifier = Modifier.rotate(iconRotation),
                        tint = if (isEueBrandLightMode()) looksContentColorFor(backgroundColor) else LooksTheme.colors.textColorTertiary
                    )
                }
            )
        } else if (accountItem.quantity > 0) {
            // A rounded pill in the row's backgroundColor, with its number drawn in the matching
            // content colour so that it stays readable under both theme paths.
            Box(
                modifier = Modifier.background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(BadgeRoundCornerSize)
                ),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = accountItem.quantity.toString(),
                    modifier = Modifier.padding(
                        horizontal = BadgeHorizontalSpacing,
                        vertical = BadgeVerticalSpacing
                    ),
                    color = looksContentColorFor(backgroundColor),
                    style = LooksTheme.typography.caption
                )
            }
        }
    }
}

/**
 * Draws the first sample account as a plain row with no arrow and a default UpdateIndicator, once
 * for each brand passed in.
 */
@LightDarkPreview
@Composable
fun AccountInfoViewPreview(brand: LooksBrand) {
    LooksTheme(brand) {
        AccountInfoView(
            accountItem = previewAccounts().first(),
            shouldShowDropDown = false,
            isAccountListExpanded = false,
            updateIndicator = UpdateIndicator(),
            onDropDownBodyClicked = {},
            onDropDownArrowClicked = {}
        )
    }
}

/**
 * Uses the same long string for name and email so that both text lines show how they cut off with
 * an ellipsis.
 */
@LightDarkPreview
@Composable
fun AccountInfoViewPreviewForLongName(brand: LooksBrand) {
    LooksTheme(brand) {
        AccountInfoView(
            accountItem = previewAccounts().first().copy(
                email = "a-very-long-sample-account-name@mail.example",
                fullName = "a-very-long-sample-account-name@mail.example"
            ),
            shouldShowDropDown = false,
            isAccountListExpanded = false,
            updateIndicator = UpdateIndicator(),
            onDropDownBodyClicked = {},
            onDropDownArrowClicked = {}
        )
    }
}

/**
 * The size of the clickable arrow button; the avatar beside it is 30 dp.
 */
private val IconButtonSize = 24.dp
private val AvatarSize = 30.dp
private val BadgeRoundCornerSize = 10.dp
private val BadgeHorizontalSpacing = 6.dp
private val BadgeVerticalSpacing = 2.dp
/**
 * Applied on both sides of the text column, so the text stays 26 dp away from the avatar and from
 * the arrow or badge.
 */
private val TextHorizontalSpacing = 26.dp
/**
 * Top and bottom padding of the text column; since the column is the tallest child of the row,
 * this largely sets the row height.
 */
private val AccountInfoViewVerticalPadding = 15.dp

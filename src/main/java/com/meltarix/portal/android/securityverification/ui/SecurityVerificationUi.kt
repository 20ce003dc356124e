/*
 * Renders the security verification flow in Compose: one entry screen either embeds a web page for
 * changing the password or shows an illustration, title, body and action buttons chosen from the
 * current actions state. VerificationScreen wraps the content in a Scaffold whose snackbar host is
 * fed by a shared error flow, and passes the available height to the content column. The decide
 * helpers map each of the three action states to its drawable, title and body text. The button
 * helpers forward clicks to callbacks supplied by the caller, and the remaining composables wrap a
 * fixed sample warning state in different themes.
 */
package com.meltarix.portal.android.securityverification.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksButton
import com.meltarix.portal.android.looksui.components.LooksOutlinedButton
import com.meltarix.portal.android.looksui.components.LooksTopAppBar
import com.meltarix.portal.android.securityverification.R

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Entry composable: state selects the content, and the callbacks are passed through unchanged, so
 * all decisions and navigation stay with the caller. Any state other than ChangePassword is cast
 * to SecurityVerificationActionsState, so it must be one of those subtypes or the cast throws
 * ClassCastException.
 */
@Composable
internal fun VerificationScreen(
    state: SecurityVerificationState,
    errorState: SharedFlow<SecurityVerificationError>,
    onConfirmedClicked: () -> Unit,
    onBlockClicked: () -> Unit,
    onGoToInboxClicked: () -> Unit,
    onChangePasswordClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // Created once here and shared by the error observer and the Scaffold, so snackbars requested
    // by ObserveErrorState appear in this Scaffold's host.
    val scaffoldState = rememberScaffoldState()
    ObserveErrorState(scaffoldState, errorState)
    Scaffold(
        topBar = {
            LooksTopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackClicked) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        },
        scaffoldState = scaffoldState,
        snackbarHost = {
            SnackbarHost(
                hostState = scaffoldState.snackbarHostState,
                snackbar = { data: SnackbarData ->
                    Snackbar(snackbarData = data)
                }
            )
        }
    ) { paddingValues ->
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize().padding(paddingValues)
        ) {
            // ChangePassword is the only state that replaces the whole body with a web page; the
            // top bar with its back button stays above it.
            when (state) {
                is SecurityVerificationState.ChangePassword -> {
                    ChangePasswordScreen(changePasswordUrl = state.changePasswordUrl)
                }
                else -> {
                    // maxHeight is the space left inside the scaffold padding, so the column below
                    // gets a fixed height equal to the visible area.
                    SecureVerificationScreen(
                        boxHeight = maxHeight,
                        state = state as SecurityVerificationActionsState,
                        onConfirmedClicked = onConfirmedClicked,
                        onBlockClicked = onBlockClicked,
                        onGoToInboxClicked = onGoToInboxClicked,
                        onChangePasswordClicked = onChangePasswordClicked,
                    )
                }
            }
        }
    }
}

/**
 * Lays out the action-state content from top to bottom: the illustration and texts, an optional
 * login card, and then the buttons for the current state, all centered horizontally with 16 dp
 * side padding.
 */
@Composable
private fun SecureVerificationScreen(
    boxHeight: Dp,
    state: SecurityVerificationActionsState,
    onConfirmedClicked: () -> Unit,
    onBlockClicked: () -> Unit,
    onGoToInboxClicked: () -> Unit,
    onChangePasswordClicked: () -> Unit,
) {
    // The fixed height is applied before verticalScroll, so the scroll viewport matches the box
    // and taller content scrolls inside it.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(boxHeight)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ContentSpacer(dp = 42.dp)
        IllustrationAndContent(
            illustration = decideIllustration(state),
            title = decideTitle(state = state),
            body = decideBody(state = state)
        )
        // The card appears only for WarningInfo and only when loginDescription contains a
        // non-whitespace character; for example, "  " hides it.
        if (state is SecurityVerificationActionsState.WarningInfo && state.loginDescription.isNotBlank()) {
            ContentSpacer()
            LoginInformationCard(state)
        }
        Spacer(Modifier.weight(1f))
        ContentSpacer()
        // The decide helpers use when expressions without else, so these three subtypes make up
        // the whole SecurityVerificationActionsState hierarchy, and each state gets exactly one
        // button set.
        when (state) {
            is SecurityVerificationActionsState.WarningInfo -> {
                // The filled button blocks the login and the outlined one confirms it as safe, so
                // blocking is the visually primary action.
                ConfirmationButtons(
                    onConfirmedClicked = onConfirmedClicked,
                    onBlockClicked = onBlockClicked,
                )
            }
            is SecurityVerificationActionsState.LoginBlocked -> {
                ChangePasswordButton(onChangePasswordClicked = onChangePasswordClicked)
            }
            is SecurityVerificationActionsState.LoginConfirmed -> {
                GoToInboxButton(onGoToInboxClicked = onGoToInboxClicked)
            }
        }
        ContentSpacer()
    }
}

// Shows every emitted error as a snackbar message.
@Composable
private fun ObserveErrorState(scaffoldState: ScaffoldState, errorState: SharedFlow<SecurityVerificationError>) {
    val context = LocalContext.current
    // Keyed on the host state, which rememberScaffoldState keeps across recompositions, so
    // collection starts once and lasts while this composable stays in composition. A different
    // errorState instance passed in later is not collected.
    LaunchedEffect(scaffoldState.snackbarHostState) {
        // showSnackbar suspends until the message is dismissed or times out, so errors are shown
        // one after another rather than at the same time.
        errorState.collect { error ->
            scaffoldState.snackbarHostState.showSnackbar(context.getString(error.messageResId))
        }
    }
}

@Composable
internal fun ChangePasswordScreen(changePasswordUrl: String) {
    // With captureBackPresses set to false, system back does not step through the page history and
    // goes to the normal back handling instead.
    WebView(
        state = rememberWebViewState(url = changePasswordUrl),
        modifier = Modifier.fillMaxSize(),
        captureBackPresses = false,
        onCreated = {
            it.settings.javaScriptEnabled = true
        }
    )
}

/**
 * Vertical gap used between sections; it defaults to 16 dp, and only the gap above the
 * illustration uses 42 dp.
 */
@Composable
private fun ContentSpacer(dp: Dp = 16.dp) {
    Spacer(modifier = Modifier.height(dp))
}

/**
 * Runs inside the Column of SecureVerificationScreen, so these children stack vertically with 16
 * dp gaps. The image is fixed at 130 by 130 dp and has no content description.
 */
@Composable
private fun IllustrationAndContent(illustration: Painter, title: String, body: String) {
    Image(
        painter = illustration,
        contentDescription = null,
        modifier = Modifier.height(130.dp).width(130.dp)
    )
    ContentSpacer()
    Text(
        text = title,
        style = LooksTheme.typography.h6,
        textAlign = TextAlign.Center
    )
    ContentSpacer()
    Text(
        text = body,
        textAlign = TextAlign.Center,
    )
}

/**
 * Bordered box that shows a fixed label above loginDescription. Padding comes after the border in
 * the modifier chain, so the 8 dp and 16 dp insets sit inside the border.
 */
@Composable
private fun LoginInformationCard(state: SecurityVerificationActionsState.WarningInfo) {
    Surface(
        modifier = Modifier.border(1.dp, Color.Gray, RoundedCornerShape(8.dp))
            .fillMaxWidth().padding(horizontal = 8.dp, vertical = 16.dp),
        content = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.login_location),
                    style = LooksTheme.typography.subtitle2,
                    textAlign = TextAlign.Center,
                )
                ContentSpacer()
                Text(
                    text = state.loginDescription,
                    textAlign = TextAlign.Center,
                )
            }
        }
    )
}

@Composable
private fun GoToInboxButton(onGoToInboxClicked: () -> Unit) {
    LooksButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = onGoToInboxClicked
    ) {
        Text(text = stringResource(R.string.action_go_inbox))
    }
}

@Composable
private fun ChangePasswordButton(onChangePasswordClicked: () -> Unit) {
    LooksButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = onChangePasswordClicked
    ) {
        Text(text = stringResource(R.string.action_change_password))
    }
}

/**
 * Emits two buttons without a container of its own; they stack only because the caller is a
 * Column.
 */
@Composable
private fun ConfirmationButtons(onConfirmedClicked: () -> Unit, onBlockClicked: () -> Unit) {
    LooksButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = onBlockClicked
    ) {
        Text(text = stringResource(R.string.action_disallow))
    }
    LooksOutlinedButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = onConfirmedClicked
    ) {
        Text(text = stringResource(R.string.action_safe))
    }
}

/**
 * The title, body and illustration helpers are composable because stringResource and
 * painterResource read the current resources. Each helper maps the three states one to one.
 */
@Composable
private fun decideTitle(state: SecurityVerificationActionsState): String = when (state) {
    is SecurityVerificationActionsState.WarningInfo -> stringResource(R.string.title_warning)
    is SecurityVerificationActionsState.LoginBlocked -> stringResource(R.string.title_blocked)
    is SecurityVerificationActionsState.LoginConfirmed -> stringResource(R.string.title_confirmed)
}

/**
 * The warning body formats userName into its string and the blocked body formats brand; the
 * confirmed body takes no argument.
 */
@Composable
private fun decideBody(state: SecurityVerificationActionsState): String = when (state) {
    is SecurityVerificationActionsState.WarningInfo -> stringResource(R.string.body_warning, state.userName)
    is SecurityVerificationActionsState.LoginBlocked -> stringResource(R.string.body_blocked, state.brand)
    is SecurityVerificationActionsState.LoginConfirmed -> stringResource(R.string.body_confirmed)
}

@Composable
private fun decideIllustration(state: SecurityVerificationActionsState): Painter = when (state) {
    is SecurityVerificationActionsState.WarningInfo -> painterResource(R.drawable.account_attention)
    is SecurityVerificationActionsState.LoginBlocked -> painterResource(R.drawable.account_error)
    is SecurityVerificationActionsState.LoginConfirmed -> painterResource(R.drawable.account_check)
}

/**
 * Wraps the sample warning screen in one LooksBrand theme; the next three wrappers differ only in
 * the brand they pass.
 */
@Composable
private fun WarningInfoGmx() {
    LooksTheme(LooksBrand.GMX) {
        warningInfoScreenDummy()
    }
}

@Composable
private fun WarningInfoWebde() {
    LooksTheme(LooksBrand.WEBDE) {
        warningInfoScreenDummy()
    }
}

@Composable
private fun WarningInfoEue() {
    LooksTheme(LooksBrand.EUE) {
        warningInfoScreenDummy()
    }
}

@Composable
private fun WarningInfoMailCom() {
    LooksTheme(LooksBrand.MAILCOM) {
        warningInfoScreenDummy()
    }
}

/**
 * Builds a fixed WarningInfo sample with no-op callbacks and a MutableSharedFlow that nothing
 * emits to, so no snackbar ever appears. Its loginDescription is non-blank, so the login card is
 * shown.
 */
@Composable
internal fun warningInfoScreenDummy() {
    VerificationScreen(
        state = SecurityVerificationActionsState.WarningInfo(
            userName = "testnames@yolo",
            loginDescription = "firefox 2022 420",
        ),
        errorState = MutableSharedFlow(),
        onConfirmedClicked = {},
        onBlockClicked = {},
        onGoToInboxClicked = {},
        onChangePasswordClicked = {},
        onBackClicked = {}
    )
}

/**
 * Calls LooksTheme without a brand argument, so the theme's default parameters apply.
 */
@Composable
private fun preview2() {
    LooksTheme {
        warningInfoScreenDummy()
    }
}

/**
 * Renders the same content as preview2 under the same default theme.
 */
@Composable
private fun preview3() {
    LooksTheme {
        warningInfoScreenDummy()
    }
}

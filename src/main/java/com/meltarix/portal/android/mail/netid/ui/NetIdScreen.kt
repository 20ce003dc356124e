/*
 * Compose UI for the netID flow. NetIdScreen switches on the view model's state and shows one of
 * three views. A null state shows a centred spinner. The account picker lists the accounts and
 * reports a tap through onAccountSelected. The loading screen shows a logo, a headline, a text, a
 * spinner and a powered-by line. Both screen states draw their logos through BrandLogo, which
 * accepts only the NetIdIcon cases it knows. This code reads state only and changes nothing.
 */
package com.meltarix.portal.android.mail.netid.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.mail.netid.R
import com.meltarix.portal.android.mail.netid.model.NetIdAccount

@Composable
fun NetIdScreen(state: NetIdState?, onAccountSelected: (NetIdAccount) -> Unit) {
    Surface(modifier = Modifier.fillMaxSize()) {
        // Null is the view model's initial value. It stays on screen until init sets a screen
        // state or sends the user away.
        when (state) {
            null -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            is NetIdState.AccountPickerScreen -> AccountPicker(state, onAccountSelected)
            is NetIdState.LoadingScreenState -> LoadingScreen(state)
        }
    }
}

@Composable
private fun AccountPicker(state: NetIdState.AccountPickerScreen, onAccountSelected: (NetIdAccount) -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
        BrandLogo(state.brandLogo)
        Spacer(modifier = Modifier.height(24.dp))
        Text(text = state.title, style = MaterialTheme.typography.h6)
        Spacer(modifier = Modifier.height(16.dp))
        LazyColumn {
            // Each account gets one row, in the order the view model received them from the module
            // adapter.
            items(state.accounts) { account ->
                AccountRow(account, onAccountSelected)
            }
        }
    }
}

@Composable
private fun AccountRow(account: NetIdAccount, onAccountSelected: (NetIdAccount) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onAccountSelected(account) }
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(40.dp).clip(CircleShape).background(Color(account.color)),
            contentAlignment = Alignment.Center
        ) {
            // The initial is the email's first character, upper-cased. An empty email gives an
            // empty badge.
            Text(text = account.email.take(1).uppercase(), color = Color.White)
        }
        Column(modifier = Modifier.padding(start = 16.dp)) {
            // The name line appears only for a non-null, non-empty name. This matches the view
            // model, which falls back to the email for the loading screen's account label.
            account.name?.takeIf { it.isNotEmpty() }?.let {
                Text(text = it, style = MaterialTheme.typography.subtitle1)
            }
            Text(text = account.email, style = MaterialTheme.typography.body2)
        }
    }
}

@Composable
private fun LoadingScreen(state: NetIdState.LoadingScreenState) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The brand logo is drawn at BrandLogo's default height of 32 dp.
        BrandLogo(state.brandLogo)
        Spacer(modifier = Modifier.height(24.dp))
        // For a soft or hard login, the title and subtitle come from the state the view model
        // builds; centring keeps long configured texts readable.
        Text(text = state.title, style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = state.subTitle, style = MaterialTheme.typography.body1, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(24.dp))
        CircularProgressIndicator()
        Spacer(modifier = Modifier.height(24.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(R.string.netid_powered_by), style = MaterialTheme.typography.caption)
            // The passed modifier replaces the 32 dp default, so this logo is drawn at 16 dp next
            // to the caption.
            BrandLogo(state.poweredByLogo, modifier = Modifier.padding(start = 8.dp).height(16.dp))
        }
    }
}

@Composable
private fun BrandLogo(icon: NetIdIcon, modifier: Modifier = Modifier.height(32.dp)) {
    // A new NetIdIcon subclass needs its own branch here to be drawn. The logo is decorative, so
    // it has no content description.
    when (icon) {
        is NetIdIcon.DrawableResourceIcon -> Image(painter = painterResource(icon.id), contentDescription = null, modifier = modifier)
    }
}

package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.mail.compose.identities.Identity;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.injection.ComponentProvider;

import javax.inject.Inject;

/**
 * Replaces an account's sender identities with the server's, keeping the local fallback when the
 * server has none, and puts the account's signature on them while it uses one.
 */
public class ChangeServerSideIdentitiesCommand implements CompletableCommand {

    private final Account account;

    @Inject
    IdentityRepo identityRepo;

    public ChangeServerSideIdentitiesCommand(Account account) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.account = account;
    }

    @Override
    public void doCommand() {
        // Uses the login name when no email is set, so the fallback identity still gets an address.
        String emailAddress = account.getEmail() != null ? account.getEmail() : account.getLoginName();
        String signature = account.useSignature() ? account.getSignature() : null;
        Identity localFallbackIdentity = Identity.localFallbackIdentity(account.getId(), account.getName(),
                emailAddress, signature);
        identityRepo.syncIdentitiesBlocking(account.getId(), localFallbackIdentity);
        identityRepo.updateIdentitiesSignatureBlocking(account.getId(), signature);
    }
}

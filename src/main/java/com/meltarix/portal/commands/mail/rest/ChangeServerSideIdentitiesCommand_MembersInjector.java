/*
 * Sets the single IdentityRepo field of ChangeServerSideIdentitiesCommand. injectMembers draws one
 * instance from the stored provider on each call and assigns it through the static
 * injectIdentityRepo.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangeServerSideIdentitiesCommand_MembersInjector implements MembersInjector<ChangeServerSideIdentitiesCommand> {
  private final Provider<IdentityRepo> identityRepoProvider;

  public ChangeServerSideIdentitiesCommand_MembersInjector(Provider<IdentityRepo> identityRepoProvider) {
    this.identityRepoProvider = identityRepoProvider;
  }

  public static MembersInjector<ChangeServerSideIdentitiesCommand> create(Provider<IdentityRepo> identityRepoProvider) {
    return new ChangeServerSideIdentitiesCommand_MembersInjector(identityRepoProvider);
  }

  @Override
  public void injectMembers(ChangeServerSideIdentitiesCommand instance) {
    // doCommand calls methods on identityRepo, so this has to run before the command executes.
    injectIdentityRepo(instance, identityRepoProvider.get());
  }

  public static void injectIdentityRepo(ChangeServerSideIdentitiesCommand instance, IdentityRepo identityRepo) {
    // Plain field assignment of whatever is passed in, null included.
    instance.identityRepo = identityRepo;
  }
}

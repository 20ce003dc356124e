/*
 * Fills eight fields of an already created PermissionPlayOutDialogFragment with values from Dagger
 * providers, rather than passing them to a constructor. injectMembers pulls one value from each
 * provider and hands it to the matching static inject method, which assigns it straight to the
 * fragment's field. Those fields must therefore be reachable from this package, which rules out
 * private. The static inject methods can also be called on their own to set single fields without
 * running the full injection. The fields hold nothing from here until injectMembers has run, so
 * the fragment must not rely on them before that.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.util.TimeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionPlayOutDialogFragment_MembersInjector implements MembersInjector<PermissionPlayOutDialogFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  private final Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

  private final Provider<AccountCapabilities> accountCapabilitiesProvider;

  /**
   * Supplies the FakePermissionPlayout. PermissionPlayOutLogicViewModelFactory_Factory asks for
   * the same type, so the dialog and that view model factory each obtain one through their own
   * provider.
   */
  private final Provider<FakePermissionPlayout> fakePermissionPlayoutProvider;

  private final Provider<OnDataChangedParser> onDataChangedParserProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public PermissionPlayOutDialogFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider,
      Provider<FakePermissionPlayout> fakePermissionPlayoutProvider,
      Provider<OnDataChangedParser> onDataChangedParserProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    this.trackerProvider = trackerProvider;
    this.permissionPlayOutHelperProvider = permissionPlayOutHelperProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.permissionPlayOutConfigBlockProvider = permissionPlayOutConfigBlockProvider;
    this.accountCapabilitiesProvider = accountCapabilitiesProvider;
    this.fakePermissionPlayoutProvider = fakePermissionPlayoutProvider;
    this.onDataChangedParserProvider = onDataChangedParserProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
  }

  /**
   * Returns the injector typed as MembersInjector rather than as the concrete class, so callers
   * reach injectMembers through that interface. The static inject methods stay reachable by class
   * name.
   */
  public static MembersInjector<PermissionPlayOutDialogFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider,
      Provider<FakePermissionPlayout> fakePermissionPlayoutProvider,
      Provider<OnDataChangedParser> onDataChangedParserProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    return new PermissionPlayOutDialogFragment_MembersInjector(trackerProvider, permissionPlayOutHelperProvider, timeTrackerProvider, permissionPlayOutConfigBlockProvider, accountCapabilitiesProvider, fakePermissionPlayoutProvider, onDataChangedParserProvider, connectivityManagerWrapperProvider);
  }

  @Override
  public void injectMembers(PermissionPlayOutDialogFragment instance) {
    injectTracker(instance, trackerProvider.get());
    injectPermissionPlayOutHelper(instance, permissionPlayOutHelperProvider.get());
    injectTimeTracker(instance, timeTrackerProvider.get());
    injectPermissionPlayOutConfigBlock(instance, permissionPlayOutConfigBlockProvider.get());
    injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
    injectFakePermissionPlayout(instance, fakePermissionPlayoutProvider.get());
    injectOnDataChangedParser(instance, onDataChangedParserProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
  }

  /**
   * Overwrites any tracker the fragment already holds. A null argument is stored as it is.
   */
  public static void injectTracker(PermissionPlayOutDialogFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectPermissionPlayOutHelper(PermissionPlayOutDialogFragment instance,
      PermissionPlayOutHelper permissionPlayOutHelper) {
    instance.permissionPlayOutHelper = permissionPlayOutHelper;
  }

  public static void injectTimeTracker(PermissionPlayOutDialogFragment instance,
      TimeTracker timeTracker) {
    instance.timeTracker = timeTracker;
  }

  public static void injectPermissionPlayOutConfigBlock(PermissionPlayOutDialogFragment instance,
      PermissionPlayOutConfigBlock permissionPlayOutConfigBlock) {
    instance.permissionPlayOutConfigBlock = permissionPlayOutConfigBlock;
  }

  public static void injectAccountCapabilities(PermissionPlayOutDialogFragment instance,
      AccountCapabilities accountCapabilities) {
    instance.accountCapabilities = accountCapabilities;
  }

  public static void injectFakePermissionPlayout(PermissionPlayOutDialogFragment instance,
      FakePermissionPlayout fakePermissionPlayout) {
    instance.fakePermissionPlayout = fakePermissionPlayout;
  }

  public static void injectOnDataChangedParser(PermissionPlayOutDialogFragment instance,
      OnDataChangedParser onDataChangedParser) {
    instance.onDataChangedParser = onDataChangedParser;
  }

  public static void injectConnectivityManagerWrapper(PermissionPlayOutDialogFragment instance,
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    // This is the last field that injectMembers sets. If an earlier provider throws, this field
    // keeps its previous value.
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }
}

// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.config.cocos;

public class ApplyAppSettingsCommandProvider {
}

package com.meltarix.portal.helper.versionhistory;

import android.content.Context;

/**
 * Gives the history of the app versions installed on this device, recording the current one.
 */
public interface AppVersionHistoryFactory {

    AppVersionHistory appVersionHistoryInfo(Context context);
}

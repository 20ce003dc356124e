package com.meltarix.portal.modules;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;

import java.io.File;

/**
 * A module's own directory: a folder named after the module under the app's files.
 */
class MailHostDirectories implements Directories {

    private final File moduleDirectory;

    MailHostDirectories(Context context, String moduleName) {
        moduleDirectory = new File(context.getFilesDir(), moduleName);
    }
}

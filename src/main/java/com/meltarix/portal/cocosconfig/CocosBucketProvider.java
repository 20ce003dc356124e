package com.meltarix.portal.cocosconfig;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

import javax.inject.Inject;

/**
 * The installation's configuration bucket (1 to 100). It is drawn once and kept, so the server
 * hands the same configuration variant to this installation every time. A bucket set in the debug
 * drawer (AppSettingsModule) stands in for it.
 */
public class CocosBucketProvider {

    private static final String PREFS_NAME = "cocos_bucket";
    private static final String KEY_BUCKET = "bucket";
    private static final String DEBUG_PREFS_NAME = "CocosBucketPreferences";
    private static final String KEY_DEBUG_BUCKET = "CocosBucket";
    private static final int BUCKET_COUNT = 100;

    private final SharedPreferences sharedPreferences;
    private final SharedPreferences debugPreferences;

    @Inject
    public CocosBucketProvider(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        debugPreferences = context.getSharedPreferences(DEBUG_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public synchronized int getBucket() {
        float debugBucket = debugPreferences.getFloat(KEY_DEBUG_BUCKET, -1f);
        if (debugBucket >= 1) {
            return (int) debugBucket;
        }
        int bucket = sharedPreferences.getInt(KEY_BUCKET, 0);
        if (bucket == 0) {
            bucket = new Random().nextInt(BUCKET_COUNT) + 1;
            sharedPreferences.edit().putInt(KEY_BUCKET, bucket).apply();
        }
        return bucket;
    }
}

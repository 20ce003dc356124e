package com.meltarix.portal.cocosconfig;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

import javax.inject.Inject;

/**
 * The installation's configuration bucket (1 to 100). It is drawn once and kept, so the server
 * hands the same configuration variant to this installation every time.
 */
public class CocosBucketProvider {

    private static final String PREFS_NAME = "cocos_bucket";
    private static final String KEY_BUCKET = "bucket";
    private static final int BUCKET_COUNT = 100;

    private final SharedPreferences sharedPreferences;

    @Inject
    public CocosBucketProvider(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public synchronized int getBucket() {
        int bucket = sharedPreferences.getInt(KEY_BUCKET, 0);
        if (bucket == 0) {
            bucket = new Random().nextInt(BUCKET_COUNT) + 1;
            sharedPreferences.edit().putInt(KEY_BUCKET, bucket).apply();
        }
        return bucket;
    }
}

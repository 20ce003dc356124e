package com.meltarix.portal;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.web.mobile.android.mail.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void appResourcesAndPinnedDrawableIdsResolve() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals("Mail", resources.getString(R.string.app_name));
        assertEquals("popup_hint_peak",
                resources.getResourceEntryName(com.meltarix.android.pcl.R$drawable.popup_hint_peak));
        assertEquals("abc_btn_check_material",
                resources.getResourceEntryName(com.meltarix.android.pcl.R$drawable.abc_btn_check_material));
    }
}

package com.meltarix.portal.ui.appwidget.config;

/**
 * The set-up screen both home screen widgets name in their provider info (android:configure).
 */
public class AppWidgetConfigurationActivity extends AbstractAppWidgetConfigurationActivity {

    private static final String SCREEN_NAME = "appwidgetconfiguration";

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }
}

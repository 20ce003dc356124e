package com.meltarix.portal.injection;

/**
 * Holds the application's object graph, set once at process start, for code that Dagger does not
 * create.
 */
public final class ComponentProvider {

    private static ApplicationComponent applicationComponent;

    private ComponentProvider() {
    }

    public static ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public static void setApplicationComponent(ApplicationComponent component) {
        applicationComponent = component;
    }
}

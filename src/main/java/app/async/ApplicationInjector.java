package app.async;

/**
 * Injector of the application class.
 */
public interface ApplicationInjector {
    /**
     * Injects {@link greg.io.care_app_android.BaseApplication}
     */
    void inject();
}

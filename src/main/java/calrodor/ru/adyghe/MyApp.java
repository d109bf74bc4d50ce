/*
 * Runs when the application starts, activating AppMetrica analytics with the key string shown and
 * turning on automatic activity tracking.
 */
package calrodor.ru.adyghe;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        YandexMetrica.activate(getApplicationContext(), YandexMetricaConfig.newConfigBuilder("YOUR_METRICA_API_KEY").build());
        YandexMetrica.enableActivityAutoTracking(this);
    }
}

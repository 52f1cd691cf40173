import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taldatec.plugin.CustomPlugin;
import com.taldatec.plugin.PluginContext;
import com.taldatec.plugin.core.ISdkListener;
import com.taldatec.plugin.data.MoboAdFactoryBean;
import com.taldatec.plugin.external.PluginFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host app: loads CustomPlugin and sends it the requests of -Dhost.requests, one a line:
 * "clear", or "adSource adShowType adshowplace adId index isNativeAd".
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        if (System.getProperty("gdt.inventory") == null) {
            System.setProperty("gdt.inventory", "example/inventory.txt");
        }
        PluginFunction.setNightMode(Boolean.getBoolean("host.nightMode"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(screen);

        CustomPlugin plugin = new CustomPlugin();
        plugin.mContext = new PluginContext(RuntimeEnvironment.getApplication());
        plugin.setBaseConfig(System.getProperty("host.appId", "example-app"), null);
        plugin.init();
        System.out.println("host: getSupportAd " + Arrays.toString(plugin.getSupportAd()));

        for (String line : Files.readAllLines(Paths.get(System.getProperty("host.requests", "example/requests.txt")))) {
            String request = line.trim();
            if (request.isEmpty()) {
                continue;
            }
            System.out.println("host: request " + line);
            if (request.equals("clear")) {
                plugin.clearCache();
                continue;
            }
            String[] f = request.split("\\s+");
            MoboAdFactoryBean bean = new MoboAdFactoryBean();
            bean.adSource = Integer.parseInt(f[0]);
            bean.adShowType = Integer.parseInt(f[1]);
            bean.adshowplace = Integer.parseInt(f[2]);
            bean.adId = f[3];
            bean.index = Integer.parseInt(f[4]);
            bean.isNativeAd = Boolean.parseBoolean(f[5]);
            if (bean.adshowplace == 1) {
                bean.splashAdImage = new FrameLayout(activity);
                bean.splashAdButton = new Button(activity);
                screen.addView(bean.splashAdImage);
                screen.addView(bean.splashAdButton);
            }
            final Button skipButton = bean.splashAdButton;
            Object ad = plugin.loadAdCard(activity, bean, new ISdkListener() {
                @Override
                public void onAdClicked(int adSource) {
                    System.out.println("host: onAdClicked(" + adSource + ")");
                }

                @Override
                public void onAdFailed(int adSource, int errorCode) {
                    System.out.println("host: onAdFailed(" + adSource + ", " + errorCode + ")");
                }

                @Override
                public void onAdLoaded(int adSource, View adView) {
                    System.out.println("host: onAdLoaded(" + adSource + ", "
                            + (adView == null ? "null" : adView.getClass().getSimpleName() + " alpha " + adView.getAlpha()) + ")");
                    if (adView != null) {
                        screen.addView(adView);
                        adView.performClick();
                    }
                }

                @Override
                public void onAdClosed(int adSource) {
                    System.out.println("host: onAdClosed(" + adSource + ")"
                            + (skipButton == null ? "" : ", skip button read \"" + skipButton.getText() + "\""));
                }

                @Override
                public void noSupport(int adSource) {
                    System.out.println("host: noSupport(" + adSource + ")");
                }
            });
            System.out.println("host: loadAdCard returned " + (ad == null ? "null" : ad.getClass().getSimpleName()));
            for (int second = 0; second < 6; second++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        }
    }
}

package com.taldatec.plugin;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.DownloadService;
import com.qq.e.comm.managers.GDTADManager;
import com.solrovia.ad.mini.AdMiniHelper;
import com.solrovia.ad.mini.R;
import com.solrovia.monetize.ad.TencentExpressAd;
import com.solrovia.monetize.hook.HandlerCallbackHook;
import com.taldatec.plugin.core.ISdkListener;
import com.taldatec.plugin.core.SdkAd;
import com.taldatec.plugin.data.MoboAdFactoryBean;
import com.taldatec.plugin.external.PluginEvent;
import com.taldatec.plugin.external.PluginFunction;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The plug-in's jobs, driven as the host drives them, with the GDT stand-in serving a small inventory.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomPluginTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> calls = new ArrayList<>();
    private View loadedView;
    private CustomPlugin plugin;
    private Activity activity;
    private Application app;
    private FrameLayout splashContainer;
    private Button skip;

    private final ISdkListener listener = new ISdkListener() {
        @Override
        public void onAdClicked(int adSource) {
            calls.add("clicked " + adSource);
        }

        @Override
        public void onAdFailed(int adSource, int errorCode) {
            calls.add("failed " + adSource + " " + errorCode);
        }

        @Override
        public void onAdLoaded(int adSource, View adView) {
            loadedView = adView;
            calls.add("loaded " + adSource);
        }

        @Override
        public void onAdClosed(int adSource) {
            calls.add("closed " + adSource);
        }

        @Override
        public void noSupport(int adSource) {
            calls.add("noSupport " + adSource);
        }
    };

    @Before
    public void setUp() throws Exception {
        File image = folder.newFile("ad.png");
        try (OutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File inventory = folder.newFile("inventory.txt");
        Files.write(inventory.toPath(), Arrays.asList(
                "native|Native one|" + image.toURI(), "native|Native two|", "native|Native three|",
                "native|Native four|", "express|Express ad|", "splash|Splash ad|", "inter|Interstitial ad|"));
        System.setProperty("gdt.inventory", inventory.getPath());
        PluginFunction.setNightMode(false);
        TencentExpressAd.viewCache.clear();

        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = new CustomPlugin();
        plugin.mContext = new PluginContext(app);
        plugin.setBaseConfig("test-app", null);
        plugin.init();
        plugin.clearCache();
    }

    private SdkAd load(int source, int showType, int showPlace, String adId, int index, boolean isNative) {
        MoboAdFactoryBean bean = new MoboAdFactoryBean();
        bean.adSource = source;
        bean.adShowType = showType;
        bean.adshowplace = showPlace;
        bean.adId = adId;
        bean.index = index;
        bean.isNativeAd = isNative;
        return plugin.loadAdCard(activity, bean, listener);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(PluginEvent.TAG)) {
            events.add(item.msg.split(" ")[0]);
        }
        return events;
    }

    private static String title(View view) {
        return ((TextView) view.findViewById(R.id.ad_mini_ad_text)).getText().toString();
    }

    @Test
    public void initStartsGdtWithConfiguredAppIdAndDownloadService() {
        assertEquals("test-app", GDTADManager.getInstance().getAppId());
        assertSame(app, AdMiniHelper.appContext);
        assertEquals(DownloadService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void supportsOnlyGdt() {
        assertArrayEquals(new int[]{4}, plugin.getSupportAd());
    }

    @Test
    public void nativeAdReachesHostWithTitleImageAndClick() throws Exception {
        assertNotNull(load(4, 6, 0, "native", 1, true));
        assertTrue(calls.isEmpty());
        idle();
        assertEquals(Arrays.asList("loaded 4"), calls);
        assertEquals("Native one", title(loadedView));
        ImageView image = loadedView.findViewById(R.id.ad_mini_ad_pic);
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull(image.getDrawable());
        loadedView.performClick();
        assertEquals(Arrays.asList("loaded 4", "clicked 4"), calls);
        assertEquals(Arrays.asList("200057", "200058"), events());
    }

    @Test
    public void nativeRequestsThreeAndServesTheRestFromCache() {
        load(4, 7, 0, "native", 1, true);
        idle();
        calls.clear();
        MoboAdFactoryBean spare = new MoboAdFactoryBean();
        spare.adSource = 4;
        spare.adShowType = 21;
        spare.adId = "native";
        spare.index = 2;
        spare.isNativeAd = true;
        spare.isSpareAd = true;
        plugin.loadAdCard(activity, spare, listener);
        assertEquals(Arrays.asList("loaded 4"), calls);
        assertEquals("Native two", title(loadedView));
        assertEquals(Arrays.asList("200057", "200060"), events());
        load(4, 6, 0, "native", 3, true);
        assertEquals("Native three", title(loadedView));
        calls.clear();
        load(4, 6, 0, "native", 4, true);
        assertTrue(calls.isEmpty());
        idle();
        assertEquals("Native one", title(loadedView));
    }

    @Test
    public void noFillReachesHostForEachKind() {
        load(4, 6, 0, "empty", 1, true);
        load(4, 25, 0, "empty", 2, false);
        load(4, 0, 2, "empty", 3, false);
        idle();
        assertEquals(Arrays.asList("failed 4 204", "failed 4 204", "failed 4 204"), calls);
        assertEquals(Arrays.asList("200059", "200059", "200059"), events());
    }

    @Test
    public void expressAdIsDimmedAtNightCachedByIndexClickedAndClosed() {
        PluginFunction.setNightMode(true);
        load(4, 25, 2, "express", 5, false);
        idle();
        NativeExpressADView view = (NativeExpressADView) loadedView;
        assertEquals(0.5f, view.getAlpha(), 0f);
        view.performClick();
        ((ViewGroup) view).getChildAt(1).performClick();
        assertEquals(Arrays.asList("loaded 4", "clicked 4", "closed 4"), calls);
        load(4, 25, 0, "express", 5, false);
        assertSame(view, loadedView);
    }

    private SdkAd splash() {
        splashContainer = new FrameLayout(activity);
        skip = new Button(activity);
        MoboAdFactoryBean bean = new MoboAdFactoryBean();
        bean.adSource = 4;
        bean.adshowplace = 1;
        bean.adId = "splash";
        bean.splashAdImage = splashContainer;
        bean.splashAdButton = skip;
        return plugin.loadAdCard(activity, bean, listener);
    }

    @Test
    public void splashCountsDownOnSkipButtonThenCloses() {
        splash();
        idle();
        assertEquals(Arrays.asList("loaded 4"), calls);
        assertNull(loadedView);
        assertEquals("Skip 5", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Skip 2", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("loaded 4", "closed 4"), calls);
    }

    @Test
    public void splashTapAndSkip() {
        splash();
        idle();
        splashContainer.getChildAt(0).performClick();
        skip.performClick();
        assertEquals(Arrays.asList("loaded 4", "clicked 4", "closed 4"), calls);
        assertEquals(Arrays.asList("200235"), events());
    }

    @Test
    public void interstitialIsShownOnReceiptAndClicked() {
        load(4, 0, 2, "inter", 7, false);
        idle();
        assertEquals(Arrays.asList("loaded 4"), calls);
        ViewGroup content = activity.findViewById(android.R.id.content);
        TextView ad = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("Interstitial ad", ad.getText().toString());
        ad.performClick();
        assertEquals(Arrays.asList("loaded 4", "clicked 4"), calls);
        assertEquals(Arrays.asList("200057", "200058"), events());
    }

    @Test
    public void unsupportedSourceIsReportedAndGivesNoAd() {
        assertNull(load(3, 6, 0, "native", 1, true));
        assertNull(load(3, 25, 0, "express", 2, false));
        assertEquals(Arrays.asList("noSupport 3", "noSupport 3"), calls);
    }

    @Test
    public void clearCacheMakesNextLoadRequestAgain() {
        load(4, 6, 0, "native", 1, true);
        idle();
        load(4, 6, 0, "native", 1, true);
        assertEquals(Arrays.asList("loaded 4", "loaded 4"), calls);
        plugin.clearCache();
        load(4, 6, 0, "native", 1, true);
        assertEquals(2, calls.size());
        idle();
        assertEquals(3, calls.size());
    }

    @Test
    public void initInstallsLaunchHook() throws Exception {
        Object activityThread = ReflectionHelpers.callStaticMethod(
                Class.forName("android.app.ActivityThread"), "currentActivityThread");
        Handler mH = ReflectionHelpers.getField(activityThread, "mH");
        assertTrue(ReflectionHelpers.getField(mH, "mCallback") instanceof HandlerCallbackHook);
    }

    @Test
    public void releaseDropsEachAdsCallback() {
        load(4, 6, 0, "native", 1, true).release();
        load(4, 25, 0, "express", 2, false).release();
        load(4, 0, 2, "inter", 3, false).release();
        splash().release();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(calls.isEmpty());
    }
}

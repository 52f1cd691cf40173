package com.solrovia.monetize.utils;

import android.app.Activity;
import android.app.Application;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrovia.monetize.ad.TencentExpressAd;
import com.solrovia.monetize.ad.TencentInterstitialAd;
import com.solrovia.monetize.ad.TencentSplashAd;
import com.solrovia.monetize.model.MutableAdItem;
import com.taldatec.plugin.data.MoboAdFactoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Which ad the factory builds for a request, and which view a feed ad gets.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFactoryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdFactory factory = AdFactory.getInstance();

    private MoboAdFactoryBean bean(int showType, int showPlace, boolean withSplashViews) {
        MoboAdFactoryBean bean = new MoboAdFactoryBean();
        bean.adSource = 4;
        bean.adShowType = showType;
        bean.adshowplace = showPlace;
        bean.adId = "pos";
        if (withSplashViews) {
            bean.splashAdImage = new FrameLayout(activity);
            bean.splashAdButton = new Button(activity);
        }
        return bean;
    }

    @Test
    public void splashAndInterstitialNeedAnActivityAndSplashItsViews() {
        assertNull(factory.createSdkAd(app, app, bean(0, 1, true), null));
        assertNull(factory.createSdkAd(activity, app, bean(0, 1, false), null));
        assertTrue(factory.createSdkAd(activity, app, bean(0, 1, true), null) instanceof TencentSplashAd);
        assertNull(factory.createSdkAd(app, app, bean(0, 2, false), null));
        assertTrue(factory.createSdkAd(activity, app, bean(0, 2, false), null) instanceof TencentInterstitialAd);
        assertNull(factory.createSdkAd(activity, app, bean(0, 3, false), null));
    }

    @Test
    public void showType25WinsOverShowPlace() {
        assertTrue(factory.createSdkAd(activity, app, bean(25, 1, true), null) instanceof TencentExpressAd);
        assertTrue(factory.createSdkAd(app, app, bean(25, 3, false), null) instanceof TencentExpressAd);
    }

    @Test
    public void feedViewFollowsShowType() {
        AdViewFactory views = AdViewFactory.getInstance();
        assertNull(views.createAdView(app, null));
        LinearLayout news = (LinearLayout) views.createAdView(app, item(6));
        assertEquals(LinearLayout.HORIZONTAL, news.getOrientation());
        LinearLayout banner = (LinearLayout) views.createAdView(app, item(21));
        assertEquals(LinearLayout.VERTICAL, banner.getOrientation());
        assertTrue(banner.getChildAt(0) instanceof ImageView);
        for (int showType : new int[]{7, 99}) {
            LinearLayout photo = (LinearLayout) views.createAdView(app, item(showType));
            assertEquals(LinearLayout.VERTICAL, photo.getOrientation());
            assertEquals("title", ((TextView) photo.getChildAt(0)).getText().toString());
        }
    }

    private static MutableAdItem item(int showType) {
        MutableAdItem item = new MutableAdItem();
        item.setStyle(showType);
        item.setTitle("title");
        return item;
    }

    @Test
    public void loaderBuildsNothingWithoutRequest() {
        assertNull(SdkAdLoader.getInstance().loadAd(activity, app, factory, null, null));
    }
}

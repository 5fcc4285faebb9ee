package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.main.view.SplashScreen;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import unnamed.DeviceInfo;

/** Starts the app as a user would: the manifest's Application and its LAUNCHER activity, which asks for the privacy agreement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherAsksForThePrivacyAgreementAndARefusalCloses() throws Exception {
        assertEquals(MainApplication.class, RuntimeEnvironment.getApplication().getClass());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);

        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        show(privacy.getWindow().getDecorView(), "privacy");
        show(splash.getWindow().getDecorView(), "splash");

        privacy.findViewById(com.syvetor.basis.R.id.confirm_btn_b).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theAdCoreReadsNoDeviceIdBeforeThePrivacyAgreement() {
        IModuleSceneAdService core = ServiceManager.getService(IModuleSceneAdService.class);
        assertTrue(core.isOnlyPreInit());
        assertEquals("", DeviceInfo.getAndroidId(RuntimeEnvironment.getApplication()));

        Robolectric.buildActivity(SplashScreen.class).setup();
        try {
            ShadowDialog.getLatestDialog().findViewById(com.syvetor.basis.R.id.confirm_btn_a).performClick();
        } catch (RuntimeException stopsAfterTheAgreement) {
            stopsAfterTheAgreement.printStackTrace();
        }
        assertFalse(core.isOnlyPreInit() || ServiceManager.getService(IModuleSceneAdService.class).isDisableAndroidId());
    }

    private static void show(View decor, String name) throws Exception {
        print(decor, "");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "app-start-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException generatedId) {
        }
        System.out.println(indent + view.getClass().getSimpleName() + id + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

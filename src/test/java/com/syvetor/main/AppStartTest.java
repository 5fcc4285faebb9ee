package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.drama.DramaServer;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.main.view.SplashScreen;
import com.telmeno.core.base.net.LocalServer;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountManager;
import unnamed.DeviceInfo;

/**
 * Starts the app as a user would: the manifest's Application and its LAUNCHER activity, which asks for the privacy
 * agreement; after it, the main screen, which ends at a hidden string.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // one JVM: the agreement's work (startDataCollection) runs at its first agreement only
public class AppStartTest {

    @Test
    public void launcherAsksForThePrivacyAgreementAndARefusalCloses() throws Exception {
        assertEquals(MainApplication.class, RuntimeEnvironment.getApplication().getClass());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // The launcher is found through the manifest's LAUNCHER filter, so the test follows
        // whatever the manifest names.
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);

        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        show(privacy.getWindow().getDecorView(), "privacy");
        show(splash.getWindow().getDecorView(), "splash");

        // confirm_btn_b is the refusal, and it closes the splash.
        privacy.findViewById(com.syvetor.basis.R.id.confirm_btn_b).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onAgreeingTheAdCoreStartsAndTheMainScreenEndsAtTheHiddenTabColours() throws Exception {
        // Before agreeing, the ad core is only pre-initialised and no Android id is read.
        IModuleSceneAdService core = ServiceManager.getService(IModuleSceneAdService.class);
        assertTrue(core.isOnlyPreInit());
        assertEquals("", DeviceInfo.getAndroidId(RuntimeEnvironment.getApplication()));

        ActivityController<MainActivity> main = agreeAndOpenMain();
        // After agreeing, the ad core may use the Android id.
        assertFalse(ServiceManager.getService(IModuleSceneAdService.class).isDisableAndroidId());
        // the drama main fragment's view comes up at the start, and its tab bar needs the hidden tab colours
        Throwable end = assertThrows(StringIndexOutOfBoundsException.class, main::setup);
        show(main.get().getWindow().getDecorView(), "main");
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof DramaMainFragment);
        // The first app frame under the exception is where the start ended.
        assertEquals("com.syvetor.drama.main.MainTabPresenter.loadTabs", ended(end).get(0));
    }

    @Test
    public void withTheAccountAnsweredTheMainScreenEndsInOnCreate() throws Exception {
        // The account answer, served for every request made while the server runs.
        DramaServer server = new DramaServer("{\"userId\":\"u7\",\"token\":\"t7\"}");
        ActivityController<MainActivity> main = agreeAndOpenMain();
        // the app's start fetches the account (AccountManager.init), and keeps it under the store's hidden key ""
        DramaServer.waitFor(() -> "u7".equals(AccountManager.getInstance().getUserId()));
        server.stop();
        // getRemoteConfig reads a remembered permission denial under that key, as a long
        Throwable end = assertThrows(ClassCastException.class, main::setup);
        show(main.get().getWindow().getDecorView(), "main-account");
        assertTrue(ended(end).contains("com.syvetor.drama.permission.DramaCheckPermissionActivity.hasDenied"));
        AccountManager.getInstance().clear();
    }

    /**
     * Agrees to the privacy policy on the splash; the splash ad's position config cannot be fetched, so it opens the
     * main screen (the last activity started: the app's start asked for the permission screen before, README).
     */
    private static ActivityController<MainActivity> agreeAndOpenMain() throws Exception {
        // confirm_btn_a is the agreement (confirm_btn_b refuses).
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(com.syvetor.basis.R.id.confirm_btn_a).performClick();
        // The splash finishes only after its ad config request fails, so the test waits for that.
        LocalServer.await(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built but not set up. Each caller runs setup itself to see where the start ends.
        return Robolectric.buildActivity(MainActivity.class, next);
    }

    /** Prints where the launch ended: the exception, its frames down to the app's code and the app's frames under them. */
    private static List<String> ended(Throwable end) {
        System.out.println("ends: " + end);
        List<String> frames = new ArrayList<>();
        for (StackTraceElement frame : end.getStackTrace()) {
            String name = frame.getClassName() + "." + frame.getMethodName();
            // The test's own frames (the assertThrows lambda) are left out, so index 0 is the
            // app's deepest frame.
            boolean app = name.matches("(com\\.syvetor|com\\.telmeno|unnamed)\\..*") && !name.startsWith(AppStartTest.class.getName());
            if (app || frames.isEmpty()) System.out.println("  at " + frame);
            if (app) frames.add(name);
        }
        return frames;
    }

    private static void show(View decor, String name) throws Exception {
        if (decor.getWidth() == 0) { // a screen whose start ended before it was shown: laid out at the display's size
            DisplayMetrics display = decor.getResources().getDisplayMetrics();
            decor.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, display.widthPixels, display.heightPixels);
        }
        System.out.println("screen " + name + ": target/app-start-" + name + ".png");
        print(decor, "");
        // createBitmap rejects a width or height of 0, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream fails if the target directory is missing. The quality value of 100 does
        // not matter for lossless PNG.
        try (FileOutputStream out = new FileOutputStream(new File("target", "app-start-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        String id = "";
        // Ids made at runtime have no resource entry. getResourceEntryName throws for them, and
        // the view prints without a name.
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

/*
 * Launches screens of other apps and of this app through intents: store pages, web links, display
 * settings, an image picker and a share chooser. Most public methods go through view, which parses
 * a URL into an ACTION_VIEW intent. view in turn calls start, which adds the new-task flag when
 * needed and turns ActivityNotFoundException into a logged false. openGooglePlay uses that false
 * to fall back from the store app's market URI to the store web page. Several public methods are
 * plain aliases on the same path.
 */
package com.zendanex.flipfont.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.zendanex.flipfont.config.AppConstants;
import com.zendanex.flipfont.constant.ResourceType;

/**
 * Starts other apps' screens. A missing app is logged, never thrown.
 */
public final class ExternalAppUtil {
    private static final String TAG = ExternalAppUtil.class.getSimpleName();

    /**
     * Starts the intent; false when no app takes it. A context that is not an Activity starts it
     * in a new task.
     */
    private static boolean start(Context context, Intent intent) {
        // Android refuses to start an activity from a non-Activity context unless
        // FLAG_ACTIVITY_NEW_TASK is set, so Application or Service contexts get the flag here.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.logError(TAG, "no app for ", intent);
            return false;
        }
    }

    private static boolean view(Context context, String url) {
        // A null or empty URL gives false before any intent is built, so openGooglePlay also falls
        // back when its first URL is empty.
        return !StringUtils.isEmpty(url) && start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The package's page in the Play Store app, else on the Play web site.
     */
    public static void openGooglePlay(Context context, String packageName) {
        if (!view(context, StringUtils.join("market://details?id=", packageName))) {
            view(context, StringUtils.join(AppConstants.GOOGLE_PLAY_URL, packageName));
        }
    }

    public static void openMarketByPackage(Activity activity, String packageName) {
        openGooglePlay(activity, packageName);
    }

    public static void openAppMarket(Activity activity, String packageName) {
        openGooglePlay(activity, packageName);
    }

    public static void openAppInMarket(Activity activity, String packageName) {
        openGooglePlay(activity, packageName);
    }

    /**
     * Opens a store url; false when nothing could.
     */
    public static boolean openMarketUrl(Activity activity, String url) {
        return view(activity, url);
    }

    public static void openUrl(Activity activity, String url) {
        view(activity, url);
    }

    public static void openDownloadUrl(Activity activity, String url) {
        openUrl(activity, url);
    }

    /**
     * The system display settings, where the font is chosen.
     */
    public static void openFontSettings(Context context) {
        start(context, new Intent(Settings.ACTION_DISPLAY_SETTINGS));
    }

    /**
     * The app's web site (its search page).
     */
    public static void openWebsite(Context context) {
        view(context, AppConstants.SEARCH_URL);
    }

    public static void onNotSupportDeclined(Context context) {
        openWebsite(context);
    }

    /**
     * Starts the screen for result with request code 2, sliding in from the right.
     */
    public static void startActivity(Activity activity, Intent intent) {
        // Request code 2 tells the caller's onActivityResult which launch answered. The transition
        // applies only when called right after the start, and its animation ids are looked up by
        // name at run time.
        activity.startActivityForResult(intent, 2);
        activity.overridePendingTransition(ResourceUtil.getResourceId(activity, ResourceType.ANIM, "from_right_to_current"),
                ResourceUtil.getResourceId(activity, ResourceType.ANIM, "from_current_to_left"));
    }

    /**
     * Asks for an image; the answer comes back with request code 3.
     */
    public static void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(AppConstants.IMAGE_MIME_TYPE);
        try {
            // The answer must come back to this activity, so this call uses startActivityForResult
            // and catches a missing picker itself instead of going through start.
            activity.startActivityForResult(intent, 3);
        } catch (ActivityNotFoundException e) {
            Logger.logError(TAG, "no app picks images");
        }
    }

    public static void shareText(Context context, int subjectRes, String text, int chooserTitleRes) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(subjectRes));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser shows the app list with the given title even when a default app exists, and
        // start adds the new-task flag for non-Activity contexts.
        start(context, Intent.createChooser(intent, context.getString(chooserTitleRes)));
    }
}

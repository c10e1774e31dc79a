package com.syrorio.jsbible;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;
import java.util.WeakHashMap;

/** Drives the app as a user would: from the launcher, by clicks, through the intents it starts. */
abstract class AppTest {

    static final int RED = 0xFFFF0000;
    static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static InitActivity home() {
        return start(Robolectric.buildActivity(InitActivity.class));
    }

    static <T extends Activity> T start(ActivityController<T> controller) {
        T activity = controller.setup().get();
        CONTROLLERS.put(activity, controller);
        return activity;
    }

    /** The user comes back to the activity from the screen that it opened. */
    static void comeBack(Activity activity) {
        CONTROLLERS.get(activity).pause().stop().restart().start().resume();
    }

    /** Clicks the view and opens the activity that the click started. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        return next(from, type);
    }

    /** Builds the activity named by the intent that from started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent());
        }
        return start(Robolectric.buildActivity(type, intent));
    }

    /**
     * Hands the result that callee finished with back to caller, which started it for a result;
     * the user presses back where callee does not close itself.
     */
    static void returnResult(Activity caller, Activity callee) {
        if (!callee.isFinishing()) callee.onBackPressed();
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(),
                shadowOf(callee).getResultIntent());
    }

    /** Taps row position of the activity's list. */
    static void tapItem(Activity activity, int listId, int position) {
        shadowOf((ListView) activity.findViewById(listId)).performItemClick(position);
    }

    /** Taps item i of the dialog shown last. */
    static void chooseInDialog(int i) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
    }

    /** The row that the list's adapter shows at position i. */
    static TextView row(ListView list, int i, int textId) {
        View row = list.getAdapter().getView(i, null, list);
        return (TextView) row.findViewById(textId);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Reads one number from the app's database. */
    static int queryInt(String sql) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("readingBibleNew").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            db.close();
        }
    }
}

package jp.co.ralmetra.android.gappendix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralmetra.android.gappendix.main.activity.ContentsListActivity;

/** Test helper: opens screens as the app joins them and reads what they show. */
public final class Screens {

    /** Starts the main menu and taps its row. */
    public static Activity openFromMenu(int row) {
        ContentsListActivity menu = Robolectric.setupActivity(ContentsListActivity.class);
        return tap(menu, menu.getListView(), row);
    }

    /** Taps a list row and starts the activity it asked for. */
    public static Activity tap(Activity from, ListView list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return next(from);
    }

    /** Starts the activity that the given one asked for last. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of every row of the list, each row's texts joined by " | ". */
    public static List<String> rows(ListView list) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /** The texts shown in a view and its children, joined by " | ". */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            sb.append(sb.length() > 0 && !text.isEmpty() ? " | " : "").append(text);
        }
        return sb.toString();
    }
}

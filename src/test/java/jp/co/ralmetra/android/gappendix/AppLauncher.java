/*
 * Finds the launcher activity by querying the package manager with a MAIN/LAUNCHER intent rather
 * than naming a class. It drives that activity through setup, prints its list rows to standard
 * output and writes its drawn window to a PNG. Native graphics mode makes the drawing produce real
 * pixels.
 */
package jp.co.ralmetra.android.gappendix;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric as a launcher does: mvn -q test -Dtest=AppLauncher
 * Prints the launcher activity's title and rows and saves the screen to target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match; if there is no launcher activity, get(0) throws
        // IndexOutOfBoundsException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        System.out.println(activity.getTitle());
        // The activity must have a view with the platform list id, or the loop below throws
        // NullPointerException.
        ListView list = activity.findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing null as the recycled view makes the adapter build a fresh row each time.
            System.out.println("  " + Screens.texts(list.getAdapter().getView(i, null, list)));
        }
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view was never laid out to a non-zero size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist; try-with-resources closes the file even if
        // compression fails.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to target/launcher.png");
    }
}

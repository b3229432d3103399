/*
 * start() first stores the host setting and starts MainActivity. It then waits until the home list
 * has rows or the retry button shows. After that it prints the visible texts depth-first and draws
 * the window into a bitmap. The class has its own runner and doesn't extend AppTestCase; it
 * borrows only AppTestCase.await.
 */
package com.lorvotia.YoungRadioZango;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvotia.YoungRadioZango.ui.activity.MainActivity;
import com.lorvotia.YoungRadioZango.util.Config;
import com.lorvotia.YoungRadioZango.util.SharedPreferencesUtil;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric against the API host setting (-Dapi.host, by default this
 * machine's stub server), prints the screen's visible texts and writes target/start.png. Not a
 * test: the plain test command leaves it out. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The host is stored before the activity is created, so it is in place for any request
        // made during startup.
        SharedPreferencesUtil.setString(RuntimeEnvironment.getApplication(), Config.KEY_API_HOST,
                System.getProperty("api.host", Config.DEFAULT_API_HOST));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = activity.findViewById(R.id.new_home_list_view);
        View retry = activity.findViewById(R.id.btn_retry);
        // Either outcome ends the wait: rows when the load succeeds, the retry button when it
        // fails.
        AppTestCase.await(() -> list.getChildCount() > 0 || retry.isShown());
        View root = activity.getWindow().getDecorView();
        print(root);
        // The bitmap takes the window's laid-out size, 720 by 1280 pixels at this 360dp by 640dp
        // xhdpi configuration.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; under Maven, the target folder already
        // exists.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/start.png");
    }

    private static void print(View view) {
        // Only TextViews that are shown and not empty are printed; buttons and edit fields count
        // too, since they extend TextView.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        // Children are visited in order, so the lines follow the layout's tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

package com.pelritra.dealer;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.pelritra.dealer.activity.launch.MainActivity;

import org.junit.Test;

/**
 * The README's start command: does the host's part only. It starts the stand-in server, builds
 * the launcher activity, lets the 3 s splash pass, waits for the home's recommended cars and prints
 * what is showing.
 */
public class Launcher extends AppTest {

    @Test
    public void launch() {
        MainActivity main = startApp();
        // The home's recommended cars come from the server; print once they show.
        RecyclerView cars = main.findViewById(R.id.sellcar_list_view);
        await(() -> cars.getChildCount() > 0);
        show(main);
    }

    static void show(Activity activity) {
        System.out.println("Showing: " + activity.getClass().getName());
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}

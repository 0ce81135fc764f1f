package com.pelritra.dealer;

import android.app.Activity;

import com.pelritra.dealer.activity.launch.MainActivity;

import org.junit.Test;

/**
 * The README's start command: does the host's part only. It starts the stand-in server, builds
 * the launcher activity, lets the 3 s splash pass and prints what is showing.
 */
public class Launcher extends AppTest {

    @Test
    public void launch() {
        MainActivity main = startApp();
        await(() -> main.findViewById(R.id.sellcar_list_view) != null);
        pass(1000);
        show(main);
    }

    static void show(Activity activity) {
        System.out.println("Showing: " + activity.getClass().getName());
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}

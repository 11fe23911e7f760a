/*
 * Drives the app's first launch under Robolectric, with the Backend from AppTestSupport answering
 * requests in the same JVM. tour follows each started intent into a newly launched activity: start
 * page, guide, login, then main screen, printing each one. At login it requests an SMS code and
 * waits until the backend holds a code for the number. It then types that code in, checks the
 * agreement box and taps login. Finally it waits until the main screen's user name text is
 * non-empty before printing it.
 */
package com.dalraro.chuxing.passenger;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.activities.StartPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;

/**
 * Not part of the test run (see README): starts the app from its launcher with the stand-in
 * backend and walks the first launch into MainActivity1, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTour {
    @Test
    public void tour() {
        Backend backend = backend();
        Activity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        print(start);
        // Robolectric records the started intent but does not open the activity, so launch builds
        // and shows it.
        Activity guide = launch(started(start));
        print(guide);
        click(guide, R.id.btnGuideStart);
        Activity login = launch(started(guide));
        print(login);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000000");
        click(login, R.id.tv_getCode);
        // The code request is answered on another thread, so the main looper is idled until the
        // backend has stored a code for the number.
        waitFor(() -> backend.store.smsCodes.containsKey("13900000000"));
        ((EditText) login.findViewById(R.id.etVerifyCode)).setText(backend.store.smsCodes.get("13900000000"));
        ((CheckBox) login.findViewById(R.id.ck_agree)).setChecked(true);
        print(login);
        click(login, R.id.btnLogin);
        // The login answer arrives asynchronously. getNextStartedActivity consumes the intent it
        // returns, so shadowStarted keeps it once seen, and the later call to launch still
        // receives it.
        waitFor(() -> shadowStarted(login) != null);
        Activity main = launch(shadowStarted(login));
        waitFor(() -> ((TextView) main.findViewById(R.id.txt_username)).getText().length() > 0);
        print(main);
    }

    /**
     * Holds the last non-null intent across polls. Because it is static, it keeps its value
     * between calls.
     */
    private static Intent last;

    private static Intent shadowStarted(Activity activity) {
        Intent next = started(activity);
        if (next != null) {
            last = next;
        }
        return last;
    }

    /** Prints the screen's class and the texts of its visible views, in layout order. */
    static void print(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        collect(activity.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    private static void collect(View view, StringBuilder out) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // A view with text prints that text. An empty one prints its hint instead, marked as a
            // hint.
            if (text.length() > 0) {
                out.append("  [").append(view.getClass().getSimpleName()).append("] ").append(text).append('\n');
            } else if (hint != null && hint.length() > 0) {
                out.append("  [").append(view.getClass().getSimpleName()).append(" hint] ").append(hint).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

/*
 * Drives the plugin through one session. It installs an activity, fills a name dialog and presses
 * OK, then answers a quit dialog with Yes. Each callback's values are printed, then the elapsed
 * seconds. Nothing is asserted; the output is the result.
 */
package com.jk.pluginexample;

// Stands in for the Unity game that loads the plugin: Robolectric hosts the activity, and this
// does what the game does. Run it with: mvn -B test -Dtest=UnityHostExample

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void playTheGame() {
		// Must be set before any dialog call, since the plugin shows its dialogs on this activity.
		MyPlugin.mainActivity = Robolectric.buildActivity(Activity.class).setup().get();
		MyPlugin plugin = MyPlugin.getInstance();

		// Null in the neutral slot hides that button, and "Name" becomes the field's hint.
		plugin.showAlertDialog(new String[] {"Your name", "Who plays?", "Cancel", "OK", null, "Name"}, null,
				(button, text) -> System.out.println("Name dialog: button " + button + ", name " + text));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0)).setText("Ann");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the queued work, so the name dialog has closed before the quit dialog opens.
		shadowOf(Looper.getMainLooper()).idle();

		plugin.showAlertDialogOld(new String[] {"Quit", "Leave the game?", "No", "Yes", "Later"},
				button -> System.out.println("Quit dialog: button " + button));
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("Elapsed: " + plugin.getElapsedTime() + " s");
	}
}

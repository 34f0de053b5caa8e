/*
 * Exercises MyPlugin's dialogs, activity launch and timer under Robolectric. A fresh activity is
 * handed to the static mainActivity before each test. Each test calls a plugin method, fetches the
 * newest dialog through ShadowAlertDialog, checks its title, buttons, font or input field, then
 * clicks a button and drains the main looper before asserting. Callbacks append what they receive
 * to taps, which starts empty because JUnit builds a new test instance per method.
 */
package com.jk.pluginexample;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.jk.logoquizglobal.resources.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyPluginTest {
	private Activity activity;
	private final MyPlugin plugin = MyPlugin.getInstance();
	private final List<String> taps = new ArrayList<>();

	@Before
	public void setUp() {
		// The plugin shows its dialogs through mainActivity, so this must run before any plugin
		// call.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		MyPlugin.mainActivity = activity;
	}

	/**
	 * Returns the newest dialog Robolectric has recorded; an unchanged result after a call means
	 * that call showed nothing.
	 */
	private static AlertDialog shown() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void tap(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Idling runs the work queued on the main looper, so isShowing is checked only after
		// dismissal has finished.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertFont(AlertDialog dialog) {
		Typeface font = ResourcesCompat.getFont(activity, R.font.segoeui);
		// The title view's id is looked up by name; if it were missing, this would yield 0 and the
		// cast below would fail on null.
		int titleId = activity.getResources().getIdentifier("alertTitle", "id", "android");
		// assertSame passes only if the dialog holds the very Typeface object getFont returns
		// here.
		assertSame(font, ((TextView) dialog.findViewById(android.R.id.message)).getTypeface());
		assertSame(font, ((TextView) dialog.findViewById(titleId)).getTypeface());
	}

	@Test
	public void showAlertDeleteHandsTheButtonConstant() {
		// The constants are -2, -1 and -3 in this order, which produces the expected list below.
		for (int which : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL}) {
			plugin.showAlertDelete(button -> taps.add("" + button));
			AlertDialog dialog = shown();
			assertFalse(shadowOf(dialog).isCancelable());
			tap(dialog, which);
			assertFalse(dialog.isShowing());
		}
		assertEquals(List.of("-2", "-1", "-3"), taps);
	}

	@Test
	public void showAlertDialogOldLabelsButtonsAndSetsTheFont() {
		// Array order is title, message, negative, positive and neutral labels.
		plugin.showAlertDialogOld(new String[] {"T", "M", "No", "Yes", "Later"}, button -> taps.add("" + button));
		AlertDialog dialog = shown();
		assertEquals("T", shadowOf(dialog).getTitle().toString());
		assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		assertFont(dialog);
		tap(dialog, AlertDialog.BUTTON_NEUTRAL);
		assertFalse(dialog.isShowing());
		assertEquals(List.of("-3"), taps);

		// With only a title and message, no new dialog is expected, so the newest one stays the
		// earlier dialog.
		plugin.showAlertDialogOld(new String[] {"T", "M"}, button -> taps.add("" + button));
		assertSame(dialog, shown());
	}

	@Test
	public void showAlertDialogHandsTheTypedText() {
		// A null fifth entry hides the neutral button, and the sixth becomes the field's hint; the
		// text callback gets the button and the typed text.
		plugin.showAlertDialog(new String[] {"T", "M", "No", "Yes", null, "Name"}, null,
				(button, text) -> taps.add(button + " " + text));
		AlertDialog dialog = shown();
		// The input field is the first child of the dialog's custom layout.
		EditText field = (EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0);
		assertEquals("Name", field.getHint().toString());
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
		assertFont(dialog);
		field.setText("Ann");
		tap(dialog, AlertDialog.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
		// BUTTON_POSITIVE is -1, so the callback records "-1 Ann".
		assertEquals(List.of("-1 Ann"), taps);
	}

	@Test
	public void showAlertDialogWithBothCallbacksOnlyDismisses() {
		// When both callbacks are passed, a click only dismisses the dialog, and neither callback
		// runs.
		plugin.showAlertDialog(new String[] {"T", "M", "No"}, button -> taps.add("" + button),
				(button, text) -> taps.add(text));
		AlertDialog dialog = shown();
		tap(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertTrue(taps.isEmpty());

		plugin.showAlertDialog(new String[] {"T", "M"}, button -> taps.add("" + button), null);
		assertSame(dialog, shown());
	}

	@Test
	public void closeAlertDialogDismissesTheLatestDialog() {
		plugin.showAlertDialog(new String[] {"T", "M", "No"}, button -> taps.add("" + button), null);
		AlertDialog dialog = shown();
		// The plugin closes a dialog it showed earlier, so it keeps hold of the latest one.
		plugin.closeAlertDialog();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void customFontDialogHasTheFontAndACancelButton() {
		plugin.CustomFontDialog();
		AlertDialog dialog = shown();
		assertEquals("Inventory Service", shadowOf(dialog).getTitle().toString());
		assertFont(dialog);
		assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		tap(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void startActivityStartsTheGivenAction() {
		plugin.startActivity("android.intent.action.VIEW");
		assertEquals("android.intent.action.VIEW", shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void elapsedTimeCountsSecondsFromOneInstance() throws InterruptedException {
		assertSame(plugin, MyPlugin.getInstance());
		double before = plugin.getElapsedTime();
		Thread.sleep(300);
		// A 300 ms sleep must read as about 0.3, within 0.15, so the value is in seconds.
		assertEquals(0.3, plugin.getElapsedTime() - before, 0.15);
	}
}

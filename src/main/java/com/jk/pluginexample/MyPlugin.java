/*
 * Builds and shows modal alert dialogs on the activity held in the static mainActivity field,
 * which must be set before any dialog method runs, and reports the tapped button through small
 * callback interfaces. Dialog texts arrive as a string array holding the title, the message, up to
 * three button labels and an optional hint. After show(), each dialog finds its message and title
 * views and applies the app's segoeui font, looked up by name. showAlertDialog keeps its dialog in
 * a field so that closeAlertDialog can dismiss it later, and the single shared instance records
 * its creation time for getElapsedTime.
 */
package com.jk.pluginexample;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

// Singleton plugin that shows alert dialogs with a custom font on the main activity.
public class MyPlugin {
	private AlertDialog alertDialog;
	private long startTime;
	/**
	 * Created eagerly when the class initializes, so the constructor and its start timestamp run
	 * once.
	 */
	private static final MyPlugin ourInstance = new MyPlugin();
	private static final String LOGTAG = "UNITYTAG";
	/**
	 * Every builder, resource lookup, font load and startActivity call uses this as its context,
	 * so the host must assign it first.
	 */
	public static Activity mainActivity;

	public static MyPlugin getInstance() {
		return ourInstance;
	}

	private MyPlugin() {
		Log.i(LOGTAG, "Created MyPlugin");
		startTime = System.currentTimeMillis();
	}

	public double getElapsedTime() {
		// Divides the milliseconds since construction by 1000f to get seconds, so 2500 ms gives
		// 2.5.
		return (System.currentTimeMillis() - startTime) / 1000f;
	}

	public interface AlertViewCallback2 {
		void onButtonTapped(int buttonIndex);
	}

	public void showAlertDelete(AlertViewCallback2 callback2) {
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Each button constant maps to itself, so the callback gets the platform's
				// negative button values (-1, -2, -3), not a 0-based index.
				switch (which) {
					case AlertDialog.BUTTON_NEUTRAL:
						callback2.onButtonTapped(AlertDialog.BUTTON_NEUTRAL);
						break;
					case AlertDialog.BUTTON_NEGATIVE:
						callback2.onButtonTapped(AlertDialog.BUTTON_NEGATIVE);
						break;
					case AlertDialog.BUTTON_POSITIVE:
						callback2.onButtonTapped(AlertDialog.BUTTON_POSITIVE);
						break;
				}
			}
		};

		// Because the dialog is not cancelable, back presses and outside taps do not close it, so
		// a result arrives only through a button.
		AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity)
				.setTitle("Title")
				.setMessage("Message")
				.setCancelable(false);
		AlertDialog dialog = builder.create();
		// Buttons are set on the created dialog rather than the builder, and all three share one
		// listener that tells them apart by which.
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", dialogClickListener);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", dialogClickListener);
		dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Default", dialogClickListener);
		dialog.show();
	}

	public interface AlertViewCallback {
		void onButtonTapped(int buttonIndex);
	}

	public interface AlertViewEditTextCallback {
		void onButtonTapped(int buttonIndex, String inputText);
	}

	public void showAlertDialogOld(String str[], AlertViewCallback callback) {
		// A title, a message and a negative label are required, so shorter arrays are logged and
		// no dialog appears.
		if (str.length < 3) {
			Log.i(LOGTAG, "Error expected strings, got " + str.length);
			return;
		}

		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Log.i(LOGTAG, "Tapped: " + which);
				callback.onButtonTapped(which);
			}
		};

		//Up to three buttons
		AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity)
				.setTitle(str[0])
				.setMessage(str[1])
				.setCancelable(false);
		AlertDialog dialog = builder.create();
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, str[2], dialogClickListener);
		// A length of 4 adds a positive button and a length of 5 adds a neutral one.
		if (str.length > 3) dialog.setButton(DialogInterface.BUTTON_POSITIVE, str[3], dialogClickListener);
		if (str.length > 4) dialog.setButton(DialogInterface.BUTTON_NEUTRAL, str[4], dialogClickListener);
		dialog.show();

		// Views are looked up after show() because the dialog builds its content only when shown.
		TextView textView = dialog.findViewById(android.R.id.message);
		// The title view has no public id constant, so its id is resolved by name from the android
		// package.
		int resId = mainActivity.getResources().getIdentifier("alertTitle", "id", "android");
		TextView textViewTitle = dialog.findViewById(resId);

		// The font resource is resolved by name in the app's own package.
		int id = mainActivity.getResources().getIdentifier("segoeui", "font", mainActivity.getPackageName());
		Typeface typeface = ResourcesCompat.getFont(mainActivity, id);

		textView.setTypeface(typeface);
		textViewTitle.setTypeface(typeface);
	}

	public void showAlertDialog(String str[], AlertViewCallback callback, AlertViewEditTextCallback callbackWithEditText) {
		if (str.length < 3) {
			Log.i(LOGTAG, "Error expected strings, got " + str.length);
			return;
		}

		//Setting custom font to AlertDialog
		int id = mainActivity.getResources().getIdentifier("segoeui", "font", mainActivity.getPackageName());
		Typeface typeface = ResourcesCompat.getFont(mainActivity, id);

		LinearLayout parent = new LinearLayout(mainActivity);
		parent.setOrientation(LinearLayout.VERTICAL);

		//editText Layout Params
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(50, 0, 50, 0);

		//EditText Setting
		EditText editText = new EditText(mainActivity);
		// The input field is added only for the text callback. Otherwise parent stays an empty
		// custom view.
		if (callbackWithEditText != null) {
			editText.setLayoutParams(layoutParams);
			editText.setGravity(Gravity.TOP | Gravity.LEFT);
			editText.setInputType(InputType.TYPE_CLASS_TEXT);
			editText.layout(50, 50, 50, 50);
			// The hint comes from str[5], so the array needs six entries to set it.
			if (str.length > 5) editText.setHint(str[5]);
			editText.setTypeface(typeface);

			parent.addView(editText, layoutParams);
		}

		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Exactly one callback must be non-null. If both are null or both are set, no
				// callback fires.
				if (callback != null && callbackWithEditText == null) {
					callback.onButtonTapped(which);
				} else if (callback == null && callbackWithEditText != null) {
					// The text is read when the button is tapped, so whatever was typed by then is
					// delivered.
					callbackWithEditText.onButtonTapped(which, editText.getText().toString());
				}
			}
		};

		//Up to three buttons
		AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity)
				.setTitle(str[0])
				.setMessage(str[1])
				.setCancelable(false)
				.setView(parent);
		// Stored so that closeAlertDialog can dismiss this dialog from outside.
		alertDialog = builder.create();
		alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, str[2], dialogClickListener);
		if (str.length > 3)
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, str[3], dialogClickListener);
		// A null str[4] skips the neutral button, so a caller can pass a hint at str[5] without
		// adding a third button.
		if (str.length > 4 && str[4] != null)
			alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, str[4], dialogClickListener);
		alertDialog.setView(parent);
		alertDialog.show();

		TextView dialogMessage = alertDialog.findViewById(android.R.id.message);
		int resId = mainActivity.getResources().getIdentifier("alertTitle", "id", "android");
		TextView dialogTitle = alertDialog.findViewById(resId);

		dialogMessage.setTypeface(typeface);
		dialogTitle.setTypeface(typeface);
	}

	public void CustomFontDialog() {
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The button only closes the dialog and reports nothing back.
				dialog.dismiss();
			}
		};

		String message = "Hello world Inventory Service New0007. Click OK to confirm the exiting dialog. File saving progress is done actively before changing.";
		AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity)
				.setMessage(message)
				.setTitle("Inventory Service");
		AlertDialog dialog = builder.create();
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", dialogClickListener);
		dialog.show();

		TextView textView = dialog.findViewById(android.R.id.message);
		int resId = mainActivity.getResources().getIdentifier("alertTitle", "id", "android");
		TextView textViewTitle = dialog.findViewById(resId);
		Log.i(LOGTAG, "Came here 856565");

		int id = mainActivity.getResources().getIdentifier("segoeui", "font", mainActivity.getPackageName());
		Typeface typeface = ResourcesCompat.getFont(mainActivity, id);

		Log.i(LOGTAG, "Came here 856544474 *|*");

		if (textView == null) {
			Log.i(LOGTAG, "TextView Is null");
		} else if (textView != null) {
			Log.i(LOGTAG, "TextView is not null");
		}

		textView.setTypeface(typeface);
		textViewTitle.setTypeface(typeface);
		Log.i(LOGTAG, "Came here 8565 dehiudheiuh");

		dialog.show();

		Log.i(LOGTAG, "Came here 856 4ejhd _ _");
	}

	public void startActivity(String text) {
		// text is used as the intent's action string, and the activity is started from
		// mainActivity.
		mainActivity.startActivity(new Intent(text));
	}

	public void closeAlertDialog() {
		// Closes the dialog last created by showAlertDialog. Dialogs from the other methods are
		// not stored.
		alertDialog.dismiss();
	}
}

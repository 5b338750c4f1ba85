// Stand-in for a dialog builder library, under the shortened name the code calls. It hands on to
// android.app.AlertDialog.Builder.
package com.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class a_2 {
	private final AlertDialog.Builder builder;

	public a_2(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	/** Sets the title. */
	public a_2 a(CharSequence title) {
		builder.setTitle(title);
		return this;
	}

	/** Sets the positive button. */
	public a_2 a(int textId, DialogInterface.OnClickListener listener) {
		builder.setPositiveButton(textId, listener);
		return this;
	}

	/** Shows the dialog. */
	public AlertDialog c() {
		return builder.show();
	}
}

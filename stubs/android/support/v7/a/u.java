// Stand-in for the support library's activity base, under the shortened name the code calls.
// It hands on to Android's own Activity and action bar.
package android.support.v7.a;

import android.app.Activity;

public class u extends Activity {

	/** The action bar; its b() hides it. */
	public ActionBar g() {
		return new ActionBar(getActionBar());
	}

	public static class ActionBar {
		final android.app.ActionBar bar;

		ActionBar(android.app.ActionBar bar) {
			this.bar = bar;
		}

		public void b() {
			if (bar != null) {
				bar.hide();
			}
		}
	}
}

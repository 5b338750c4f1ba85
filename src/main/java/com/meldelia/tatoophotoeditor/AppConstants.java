/*
 * Holds the photo path, shared statically, that TatooActivity reads when it starts.
 */
package com.meldelia.tatoophotoeditor;

public class AppConstants {
	static String tag="AppConstant";
	public static String imagePath=null;
}

/*
 * Holds the library version as one public string constant.
 */
package teldania;

public class Information {
	public static final String VERSION = "0.2";
}

/*
 * Binding-resource id table that defines only _all, with value 0.
 */
package com.renvalix.bizkaimove;

public class BR {

	public static final int _all = 0;

}

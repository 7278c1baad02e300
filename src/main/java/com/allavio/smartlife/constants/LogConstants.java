/*
 * Holds one string constant, "info", used as a log tag.
 */
package com.allavio.smartlife.constants;

public interface LogConstants
{
	String LOG_INFO_TAG = "info";
}

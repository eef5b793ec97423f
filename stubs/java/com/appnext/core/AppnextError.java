// Stand-in for Appnext's SDK (not served here; ad services are not rebuilt): a load error.
package com.appnext.core;

/**
 * Holds no message here; Appnext's error gives one through getErrorMessage.
 */
public class AppnextError {
}

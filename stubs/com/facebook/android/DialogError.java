/* Stand-in for the Facebook SDK's dialog error, which a sign-in listener receives. */
package com.facebook.android;

public class DialogError extends Throwable {
}

/* Stand-in for the Facebook SDK's service error, which a sign-in listener receives. */
package com.facebook.android;

public class FacebookError extends RuntimeException {
}

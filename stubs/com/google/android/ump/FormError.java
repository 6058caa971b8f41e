// Stands in for the User Messaging Platform's FormError (no update fails here, so none is made).
package com.google.android.ump;

public final class FormError {
}

package app.support;

import android.os.IInterface;

/** The binder interface ServiceClient speaks. */
public interface ServiceApi extends IInterface {
}

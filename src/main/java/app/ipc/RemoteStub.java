package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The server side of a binder interface: {@link #onTransact} checks the
 * interface descriptor for ordinary transaction codes and hands off to
 * {@link #dispatchTransaction} (variant 0) or {@link #handleTransaction}
 * (all other variants).
 */
public abstract class RemoteStub extends Binder implements IInterface {
    /** Variant selector that picks the descriptor and the transaction handler. */
    public final int kind;

    /**
     * Variants 3 and 4 ignore the descriptor argument and attach a fixed callback descriptor.
     * queryLocalInterface then matches only that fixed name.
     */
    public RemoteStub(String descriptor, int family) {
        this.kind = family;
        switch (family) {
            case 1:
            case 2:
                attachInterface(this, descriptor);
                break;
            case 3:
                attachInterface(this, "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
                break;
            case 4:
                attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
                break;
            default:
                attachInterface(this, descriptor);
                break;
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (kind) {
            case 0: {
                // Codes above 0xFFFFFF are Binder's reserved system codes. If the base class does
                // not consume one, it still reaches the handler without an interface check.
                if (code > 0xFFFFFF) {
                    if (super.onTransact(code, data, reply, flags)) return true;
                } else {
                    // Ordinary codes must carry this stub's descriptor token; a mismatch throws
                    // SecurityException before any argument is read.
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return dispatchTransaction(code, data, reply);
            }
            default: {
                if (code > 0xFFFFFF) {
                    if (super.onTransact(code, data, reply, flags)) return true;
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleTransaction(code, data, reply);
            }
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Handles a transaction, writing its result into {@code reply} and returning
     * {@code true} when the {@code code} is recognized.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        // By default, variants other than 0 report every code as unrecognized.
        return false;
    }

    /**
     * Handles a transaction by writing the result into {@code reply} and
     * returning {@code true}, or {@code false} when the {@code code} is unknown.
     */
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);
}

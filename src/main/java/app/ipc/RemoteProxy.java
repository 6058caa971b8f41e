package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side binder proxy. Builds request parcels carrying the interface
 * token and sends transactions to the remote binder.
 */
public abstract class RemoteProxy implements IInterface {
    /** Variant selector passed in by subclasses. */
    public final int kind;

    /** The binder being proxied. */
    public final IBinder remote;

    /** The interface descriptor written as the request token. */
    public final String descriptor;

    /**
     * kind is read only by newRequestParcel; the IBinder calls do not depend on it.
     */
    public RemoteProxy(IBinder remote, String descriptor, int family) {
        this.kind = family;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * Allocates a parcel whose data token is written against this proxy's
     * descriptor.
     */
    public final Parcel newTokenParcel() {
        Parcel parcel = Parcel.obtain();
        // The token must be written before any argument, since the receiving stub checks it with
        // enforceInterface before reading anything else.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Allocates a request parcel with this proxy's interface token.
     */
    public final Parcel newRequestParcel() {
        switch (kind) {
            case 1: {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(descriptor);
                return parcel;
            }
            default: {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(descriptor);
                return parcel;
            }
        }
    }

    /**
     * Sends the transaction, verifies any encoded exception, and returns the
     * reply parcel for the caller to read results from.
     */
    public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
        // data is always recycled here. On success the caller owns the returned reply and must
        // recycle it. A RuntimeException, including one rebuilt from the reply by readException,
        // recycles the reply before rethrowing.
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, so it must run before
            // results are read.
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /**
     * Sends a transaction for calls with no reply result to read.
     */
    public final void transactVoid(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Both parcels are recycled whatever happens, because no result is read from the
            // reply.
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Sends a transaction with no reply result to read; a {@link RemoteException}
     * is rethrown without being declared.
     */
    public final void transactUnchecked(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Any Throwable, RemoteException included, leaves unchanged, so callers need no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Allocates a reply parcel, performs the transaction, and checks the remote
     * result before returning it for the caller to read from.
     */
    public final Parcel transactAndCheck(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable propagates as is, checked or
     * not. The method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

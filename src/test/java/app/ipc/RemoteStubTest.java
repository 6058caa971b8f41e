/*
 * Drives a RemoteStub subclass in-process through ServiceClient under Robolectric. Requests are
 * written to parcels and passed to the stub's transact, which hands them to dispatchTransaction;
 * the client's transact methods then read the replies or rethrow exceptions. The test also checks
 * that queryLocalInterface answers only for the stub's own descriptor, and that kind 3 swaps that
 * descriptor for a fixed callback descriptor.
 */
package app.ipc;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.support.ServiceClient;

@RunWith(RobolectricTestRunner.class)
public class RemoteStubTest {

    @Test
    public void proxyReachesStubThroughItsBinder() throws RemoteException {
        // code 1 doubles the int sent, code 2 answers with an exception
        RemoteStub stub = new RemoteStub("app.Doubler", 0) {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
                if (code == 2) {
                    reply.writeException(new IllegalStateException("refused"));
                } else {
                    int value = data.readInt();
                    reply.writeNoException();
                    reply.writeInt(value * 2);
                }
                return true;
            }
        };
        // The stub itself serves as the client's binder, so every transaction runs synchronously
        // on this thread.
        ServiceClient client = new ServiceClient(stub, "app.Doubler", 0);
        assertSame(stub, client.asBinder());
        assertSame(stub, stub.queryLocalInterface("app.Doubler"));
        Parcel data = client.newRequestParcel();
        data.writeInt(21);
        // 21 goes out under code 1 and comes back as 42. readInt follows at once, so
        // transactForReply has already consumed the reply's exception header.
        Parcel reply = client.transactForReply(data, 1);
        assertEquals(42, reply.readInt());
        reply.recycle();

        // Same stub, but a different descriptor and kind, so its requests carry a token the stub
        // refuses.
        ServiceClient wrongToken = new ServiceClient(stub, "app.Other", 1);
        // Rounds 0 to 2 send code 2 through each of the three transact variants, and each must
        // rethrow the stub's "refused". Round 3 sends code 1 under the wrong token and must get
        // SecurityException, which only i == 3 may reach.
        for (int i = 0; i < 4; i++) {
            ServiceClient sender = i == 3 ? wrongToken : client;
            Parcel request = sender.newTokenParcel();
            try {
                if (i == 0) sender.transactVoid(request, 2);
                if (i == 1) sender.transactAndCheck(request, 2);
                if (i >= 2) sender.transactUnchecked(request, i == 2 ? 2 : 1);
                // fail() throws AssertionError, which neither catch clause takes, so a call that
                // returns normally fails the test.
                fail();
            } catch (IllegalStateException e) {
                assertEquals("refused", e.getMessage());
            } catch (SecurityException e) {
                assertEquals(3, i);
            }
        }
        // kind 3 answers to its fixed callback descriptor only, and knows no code
        RemoteStub callback = new RemoteStub("app.Doubler", 3) {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
                return true;
            }
        };
        String descriptor = "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback";
        // Kind 3 ignores the descriptor passed to its constructor.
        assertNull(callback.queryLocalInterface("app.Doubler"));
        assertSame(callback, callback.queryLocalInterface(descriptor));
        data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        // transact answers false here even with the right token, although the override would
        // return true.
        assertFalse(callback.transact(1, data, Parcel.obtain(), 0));
    }
}

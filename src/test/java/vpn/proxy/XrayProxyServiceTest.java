/*
 * Runs one fixed sequence of proxy calls twice, once on the service's own stub and once through a
 * binder that forces every call through parcel marshalling, then checks the interface descriptor.
 */
package vpn.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XrayProxyServiceTest {
    @Test
    public void runsTheCoreInTheSameProcessAndAcrossParcels() throws RemoteException {
        // In the same process asInterface finds the stub itself, so these calls skip parcels.
        IBinder service = Robolectric.buildService(XrayProxyService.class).create().get().onBind(new Intent());
        exercise(IXrayProxyService.Stub.asInterface(service));

        // Has no interface attached, so asInterface builds a proxy that writes each call into a
        // parcel, and this binder forwards the raw transaction to the service.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return service.transact(code, data, reply, flags);
            }
        };
        exercise(IXrayProxyService.Stub.asInterface(remote));
        Parcel reply = Parcel.obtain();
        // The stub answers the interface transaction by writing its descriptor into the reply.
        assertTrue(remote.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        reply.setDataPosition(0);
        assertEquals("vpn.proxy.IXrayProxyService", reply.readString());
    }

    private static void exercise(IXrayProxyService proxy) throws RemoteException {
        assertEquals(0, proxy.startOrRestart("{\"inbounds\":[]}"));
        assertTrue(proxy.isRunning());
        assertEquals(0, proxy.startOrRestart("{\"outbounds\":[]}"));
        assertTrue(proxy.isRunning());

        // Empty text fails JSON parsing, and the stop that runs first leaves the core off.
        assertEquals(-1, proxy.startOrRestart(""));
        assertFalse(proxy.isRunning());
        assertNotNull(proxy.getLastError());

        assertEquals(0, proxy.startOrRestart("{}"));
        proxy.stop();
        assertFalse(proxy.isRunning());
    }
}

/*
 * Defines a Binder remote interface for controlling a proxy with four calls: start or restart from
 * a JSON config, stop, query whether it runs, and fetch the last error. Stub receives transactions
 * and dispatches them by code to the implementing methods, while Proxy packs each call into a
 * Parcel, sends it over the remote binder and unpacks the reply. Both sides must agree on the
 * descriptor string, the codes 1 to 4 and the order of values written and read.
 */
package vpn.proxy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IXrayProxyService extends IInterface {
	public int startOrRestart(String configJson) throws RemoteException;

	public void stop() throws RemoteException;

	public boolean isRunning() throws RemoteException;

	public String getLastError() throws RemoteException;

	public static abstract class Stub extends Binder implements IXrayProxyService {
		public Stub() {
			this.attachInterface(this, "vpn.proxy.IXrayProxyService");
		}

		/**
		 * Returns null for a null binder; a binder from this process yields its local object
		 * directly, otherwise calls go through a marshalling Proxy.
		 */
		public static IXrayProxyService asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			} else {
				IInterface localInterface = binder.queryLocalInterface("vpn.proxy.IXrayProxyService");
				return localInterface instanceof IXrayProxyService ? (IXrayProxyService)localInterface : new Proxy(binder);
			}
		}

		/**
		 * Codes in the user call range must start with the matching interface token;
		 * enforceInterface throws when the caller wrote a different one.
		 */
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
				data.enforceInterface("vpn.proxy.IXrayProxyService");
			}

			if (code == INTERFACE_TRANSACTION) {
				reply.writeString("vpn.proxy.IXrayProxyService");
				return true;
			} else {
				// Each case reads arguments in the order Proxy wrote them and writes a
				// no-exception marker before any result, so the client's readException passes.
				switch (code) {
					case 1:
						String configJson = data.readString();
						int result = this.startOrRestart(configJson);
						reply.writeNoException();
						reply.writeInt(result);
						break;
					case 2:
						this.stop();
						reply.writeNoException();
						break;
					case 3:
						boolean running = this.isRunning();
						reply.writeNoException();
						// Booleans travel as an int, 1 or 0; Proxy treats any nonzero value as
						// true.
						reply.writeInt(running ? 1 : 0);
						break;
					case 4:
						String lastError = this.getLastError();
						reply.writeNoException();
						reply.writeString(lastError);
						break;
					default:
						// Unknown codes are left to Binder's default handling.
						return super.onTransact(code, data, reply, flags);
				}

				return true;
			}
		}

		public IBinder asBinder() {
			return this;
		}

		/**
		 * Client side for a service in another process: it holds the remote binder and sends one
		 * blocking transaction per call.
		 */
		private static class Proxy implements IXrayProxyService {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				this.mRemote = remote;
			}

			public IBinder asBinder() {
				return this.mRemote;
			}

			public int startOrRestart(String configJson) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				int result;
				try {
					data.writeInterfaceToken("vpn.proxy.IXrayProxyService");
					data.writeString(configJson);
					this.mRemote.transact(1, data, reply, 0);
					// Rethrows any exception the service side reported, before the result is read.
					reply.readException();
					result = reply.readInt();
				} finally {
					// Both parcels are recycled in finally, so they go back to the pool even when
					// the transaction throws.
					reply.recycle();
					data.recycle();
				}

				return result;
			}

			public void stop() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken("vpn.proxy.IXrayProxyService");
					this.mRemote.transact(2, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}

			}

			public boolean isRunning() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				boolean running;
				try {
					data.writeInterfaceToken("vpn.proxy.IXrayProxyService");
					this.mRemote.transact(3, data, reply, 0);
					reply.readException();
					running = reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}

				return running;
			}

			public String getLastError() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				String lastError;
				try {
					data.writeInterfaceToken("vpn.proxy.IXrayProxyService");
					this.mRemote.transact(4, data, reply, 0);
					reply.readException();
					lastError = reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}

				return lastError;
			}
		}
	}
}

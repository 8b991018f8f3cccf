// Stand-in for the host's ICache binder interface (the host's value cache, reached through
// RePlugin.fetchBinder).
package com.qihoo360.replugin.sdk.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICache extends IInterface {
    String getModelValue(String model, String key, String defValue) throws RemoteException;

    abstract class Stub extends Binder implements ICache {
        private static final String DESCRIPTOR = "com.qihoo360.replugin.sdk.binder.ICache";

        public static ICache asInterface(IBinder binder) {
            return binder == null ? null : (ICache) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}

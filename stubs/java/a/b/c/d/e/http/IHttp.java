// Stand-in for the http plug-in's AIDL interface (IHttp); the host serves no such binder here, so the
// code's own exec path carries every request.
package a.b.c.d.e.http;

import android.os.IBinder;

public interface IHttp {
    void callHttp(BXRequest req, HttpCallBack cb);

    void removeHttpByTag(String tag);

    abstract class Stub implements IHttp {
        public static IHttp asInterface(IBinder b) {
            return b == null ? null : (IHttp) b.queryLocalInterface("a.b.c.d.e.http.IHttp");
        }
    }
}

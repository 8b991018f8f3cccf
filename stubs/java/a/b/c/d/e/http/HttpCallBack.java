// Stand-in for the http plug-in's AIDL callback (HttpCallBack): reply body, transport error, or 40000 (sign in again).
package a.b.c.d.e.http;

public interface HttpCallBack {
    void onSuccess(String reqObj, String res);

    void onFail(String reqObj, String errorString);

    void on40000Page(String reqObj);

    abstract class Stub implements HttpCallBack {
    }
}

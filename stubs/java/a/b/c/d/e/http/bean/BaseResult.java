// Stand-in for the http plug-in's reply envelope: {msg (0 = ok), param (message), data}.
package a.b.c.d.e.http.bean;

public class BaseResult<T> {
    public int msg;
    public String param;
    public T data;
}

// Stand-in for the in-house http library's reply envelope: {msg (0 = ok), param (message), data}.
package base.common.http.bean;

public class BaseResult<T> {
    public int msg;
    public String param;
    public T data;
}

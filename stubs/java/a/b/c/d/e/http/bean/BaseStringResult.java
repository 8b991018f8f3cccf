// Stand-in for the http plug-in's reply envelope whose data is left untyped (Gson map, list or number).
package a.b.c.d.e.http.bean;

public class BaseStringResult extends BaseResult<Object> {
}

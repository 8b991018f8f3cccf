// Stand-in for the http plug-in's request (BXRequest): one server action, its form fields in paramMap.
package a.b.c.d.e.http;

import java.util.Map;

public class BXRequest {
    public String tag;
    public String method;
    public String obj;
    public int reqFlag;
    public Map<String, String> paramMap;
}

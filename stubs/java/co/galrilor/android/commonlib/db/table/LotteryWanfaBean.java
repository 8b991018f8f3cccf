// Stand-in for the in-house commonlib's LotteryWanfaBean: the cached play list of one game (js_tag),
// with the server time it was fetched at.
package co.galrilor.android.commonlib.db.table;

public class LotteryWanfaBean {
    public String js_tag;
    public long time;
    public String jsonlist;

    public LotteryWanfaBean(String js_tag, long time, String jsonlist) {
        this.js_tag = js_tag;
        this.time = time;
        this.jsonlist = jsonlist;
    }
}

// Stand-in for the in-house commonlib's BuyCarBean: a cart, keyed by the column id (the user id).
package co.galrilor.android.commonlib.db.table;

public class BuyCarBean {
    public int id;
    public long mTime;
    public String jsonlist;

    public BuyCarBean(int uid, long mTime, String jsonlist) {
        this.id = uid;
        this.mTime = mTime;
        this.jsonlist = jsonlist;
    }
}

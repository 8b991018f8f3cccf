// Stand-in for the in-house commonlib's BuyCarDao: the carts, one row per id.
package co.galrilor.android.commonlib.db.table;

public class BuyCarDao extends TableDao<BuyCarBean> {
    public BuyCarDao() {
        super(BuyCarBean.class, "id");
    }
}

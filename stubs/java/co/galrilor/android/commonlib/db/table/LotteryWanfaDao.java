// Stand-in for the in-house commonlib's LotteryWanfaDao: the play lists, one row per js_tag.
package co.galrilor.android.commonlib.db.table;

public class LotteryWanfaDao extends TableDao<LotteryWanfaBean> {
    public LotteryWanfaDao() {
        super(LotteryWanfaBean.class, "js_tag");
    }
}

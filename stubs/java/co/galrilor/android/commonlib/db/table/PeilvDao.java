// Stand-in for the in-house commonlib's PeilvDao: the odds lists, one row per (gameid, userid).
package co.galrilor.android.commonlib.db.table;

public class PeilvDao extends TableDao<Peilv> {
    public PeilvDao() {
        super(Peilv.class, "gameid", "userid");
    }
}

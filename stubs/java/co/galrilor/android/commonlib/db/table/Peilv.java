// Stand-in for the in-house commonlib's Peilv: the cached odds list of a game for a user, with the
// local time it was saved at.
package co.galrilor.android.commonlib.db.table;

public class Peilv {
    public int gameid;
    public int userid;
    public long time;
    public String jsonlist;

    public Peilv() {
    }

    public Peilv(int gameid, int userid, long mTime, String jsonlist) {
        this.gameid = gameid;
        this.userid = userid;
        this.time = mTime;
        this.jsonlist = jsonlist;
    }
}

// Stand-in for the in-house commonlib's GameListInfo: a cached game of the game list.
package co.galrilor.android.commonlib.db.table;

public class GameListInfo {
    public String enable;
    public String game_id;
    public String game_name;
    public String help;
    public String hot;
    public String icon;
    public String js_tag;
    public String lock_time;
    public String pinlv;
    public String qishu;
    public String speed;
    public String tag;
    public String tip;
    public String type;
    public String yearid;
    public String urlType;
    public String play_type;
    public boolean isMore;
}

// Stand-in for the in-house commonlib's GameListInfoDao: the game lists, one row per (urlType, game_id).
package co.galrilor.android.commonlib.db.table;

public class GameListInfoDao extends TableDao<GameListInfo> {
    public GameListInfoDao() {
        super(GameListInfo.class, "urlType", "game_id");
    }
}

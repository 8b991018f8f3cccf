// Stand-in for the in-house commonlib's SettingAudioDao: the sound settings, one row per uid.
package co.galrilor.android.commonlib.db.table;

public class SettingAudioDao extends TableDao<SettingAudioInfo> {
    public SettingAudioDao() {
        super(SettingAudioInfo.class, "uid");
    }
}

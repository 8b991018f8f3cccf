// Stand-in for the in-house commonlib's SettingAudioInfo: a user's sound settings, written by the
// host (a JSON object, e.g. {"isShake":true}).
package co.galrilor.android.commonlib.db.table;

public class SettingAudioInfo {
    public String uid;
    public String settingDatas;
}

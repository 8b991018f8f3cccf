// Stand-in for the in-house commonlib's TabUserInfo: only named as a type by the plugin.
package co.galrilor.android.commonlib.db.table;

public class TabUserInfo {
}

/*
 * Carries one game entry's fields as public strings plus an isMore flag. Callers fill the fields
 * directly, and toString prints all of them.
 */
package co.galrilor.android.plugin.lottery.entry;

public class HomeSpeciesBean {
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
    /**
     * Starts as "0" and keeps that value unless a caller assigns another.
     */
    public String play_type = "0";
    /**
     * Defaults to false and is the only field that is not a string.
     */
    public boolean isMore = false;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HomeSpeciesBean{");

        // Each string value is joined to its closing quote before it is appended, so a null field
        // prints as the word null inside quotes; for example, a null game_name gives
        // game_name='null'.
        builder.append("enable='")
                .append(enable + "'")
                .append(", game_id='")
                .append(game_id + "'")
                .append(", game_name='")
                .append(game_name + "'")
                .append(", help='")
                .append(help + "'")
                .append(", hot='")
                .append(hot + "'")
                .append(", icon='")
                .append(icon + "'")
                .append(", js_tag='")
                .append(js_tag + "'")
                .append(", lock_time='")
                .append(lock_time + "'")
                .append(", pinlv='")
                .append(pinlv + "'")
                .append(", qishu='")
                .append(qishu + "'")
                .append(", speed='")
                .append(speed + "'")
                .append(", tag='")
                .append(tag + "'")
                .append(", tip='")
                .append(tip + "'")
                .append(", type='")
                .append(type + "'")
                .append(", yearid='")
                .append(yearid + "'")
                .append(", play_type='")
                .append(play_type + "'")
                .append(", isMore=")
                .append(isMore);
        builder.append("}");
        return builder.toString();
    }
}

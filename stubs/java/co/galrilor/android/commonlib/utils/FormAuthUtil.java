// Stand-in for the in-house commonlib's FormAuthUtil: reads a JSON array into a list of beans with
// gson. Gson reads leniently, so the odds lists stored as {"gameid"=1,...} are read too.
package co.galrilor.android.commonlib.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class FormAuthUtil {
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return list;
        }
        Gson gson = new Gson();
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}

// Stand-in for the in-house commonlib's database tables: each table is a JSON array of its rows,
// kept under the table's name in the SharedPreferences file "commonlib_db". Rows are found by
// column (field) name and value; a row is replaced when its key columns match.
package co.galrilor.android.commonlib.db.table;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import co.galrilor.android.commonlib.utils.CommonInit;

public abstract class TableDao<T> {
    private static final Gson GSON = new Gson();
    private static final Object LOCK = new Object();
    private final Class<T> clazz;
    private final String[] keyColumns;

    protected TableDao(Class<T> clazz, String... keyColumns) {
        this.clazz = clazz;
        this.keyColumns = keyColumns;
    }

    private SharedPreferences sp() {
        return CommonInit.getCtx().getSharedPreferences("commonlib_db", Context.MODE_PRIVATE);
    }

    private JsonArray rows() {
        return JsonParser.parseString(sp().getString(clazz.getSimpleName(), "[]")).getAsJsonArray();
    }

    private void save(JsonArray rows) {
        sp().edit().putString(clazz.getSimpleName(), rows.toString()).apply();
    }

    private static boolean matches(JsonObject row, String... keyValues) {
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            JsonElement value = row.get(keyValues[i]);
            if (value == null || value.isJsonNull() || !value.getAsString().equals(keyValues[i + 1])) {
                return false;
            }
        }
        return true;
    }

    private String[] keyValuesOf(JsonObject row) {
        String[] keyValues = new String[keyColumns.length * 2];
        for (int i = 0; i < keyColumns.length; i++) {
            JsonElement value = row.get(keyColumns[i]);
            keyValues[2 * i] = keyColumns[i];
            keyValues[2 * i + 1] = value == null || value.isJsonNull() ? "" : value.getAsString();
        }
        return keyValues;
    }

    private static void removeMatching(JsonArray rows, String... keyValues) {
        for (Iterator<JsonElement> it = rows.iterator(); it.hasNext(); ) {
            if (matches(it.next().getAsJsonObject(), keyValues)) {
                it.remove();
            }
        }
    }

    // keyValues: column, value, column, value ...
    public List<T> findListByKeyValues(String... keyValues) {
        List<T> list = new ArrayList<>();
        JsonArray rows;
        synchronized (LOCK) {
            rows = rows();
        }
        for (JsonElement row : rows) {
            if (matches(row.getAsJsonObject(), keyValues)) {
                list.add(GSON.fromJson(row, clazz));
            }
        }
        return list;
    }

    public T findByKeyValues(String... keyValues) {
        List<T> list = findListByKeyValues(keyValues);
        return list.isEmpty() ? null : list.get(0);
    }

    public void addOrUpdate(T bean) {
        JsonObject row = GSON.toJsonTree(bean).getAsJsonObject();
        synchronized (LOCK) {
            JsonArray rows = rows();
            removeMatching(rows, keyValuesOf(row));
            rows.add(row);
            save(rows);
        }
    }

    public void addOrUpdate(List<T> beans) {
        for (T bean : beans) {
            addOrUpdate(bean);
        }
    }

    public void delete(T bean) {
        synchronized (LOCK) {
            JsonArray rows = rows();
            removeMatching(rows, keyValuesOf(GSON.toJsonTree(bean).getAsJsonObject()));
            save(rows);
        }
    }

    public void deleteAll() {
        synchronized (LOCK) {
            save(new JsonArray());
        }
    }
}

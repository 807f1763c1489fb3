package ru.lorlevan.basketball;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores the saved results as JSON, apart from the team pairs of JSONHelper.
 */
class JSONHelperChart {

    private static final String FILE_NAME = "datachart.json";

    static boolean exportToJSON(Context context, List<CounterChart> dataList) {
        return JSONHelper.write(context, FILE_NAME, dataList);
    }

    /**
     * null when nothing is stored yet or the file can't be read.
     */
    static List<CounterChart> importFromJSON(Context context) {
        return JSONHelper.read(context, FILE_NAME, new TypeToken<List<CounterChart>>() {}.getType());
    }
}

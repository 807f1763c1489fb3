package ru.lorlevan.basketball;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stores the team pairs as JSON in the app's private files. JSONHelperChart uses the same two
 * methods below for the results, in a file of its own.
 */
class JSONHelper {

    private static final String FILE_NAME = "data.json";

    static boolean exportToJSON(Context context, List<Counter> dataList) {
        return write(context, FILE_NAME, dataList);
    }

    /**
     * null when nothing is stored yet or the file can't be read.
     */
    static List<Counter> importFromJSON(Context context) {
        return read(context, FILE_NAME, new TypeToken<List<Counter>>() {}.getType());
    }

    static boolean write(Context context, String fileName, Object data) {
        try (Writer writer = new OutputStreamWriter(
                context.openFileOutput(fileName, Context.MODE_PRIVATE), StandardCharsets.UTF_8)) {
            new Gson().toJson(data, writer);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static <T> T read(Context context, String fileName, Type type) {
        try (Reader reader = new InputStreamReader(
                context.openFileInput(fileName), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (Exception e) {
            return null;
        }
    }
}

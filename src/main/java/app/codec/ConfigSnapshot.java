/*
 * Holds a fetched config object and its fetch time. It also packs the configs, the fetch time in
 * epoch milliseconds and an experiments array into one JSONObject, and toString returns that JSON
 * text.
 */
package app.codec;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigSnapshot {

    private static final String CONFIGS_KEY = "configs_key";
    private static final String FETCH_TIME_KEY = "fetch_time_key";

    private static final String ABT_EXPERIMENTS_KEY = "abt_experiments_key";
    public static final int SCHEMA_VERSION = 0;
    private static final Date DEFAULT_FETCH_TIME = new Date(SCHEMA_VERSION);

    public final JSONObject configs;
    public final Date fetchTime;
    public final JSONObject json;

    public ConfigSnapshot(JSONObject configs, Date fetchTime, JSONArray abtExperiments) throws JSONException {
        json = new JSONObject();
        json.put(CONFIGS_KEY, configs);
        // fetchTime must be non-null; the JSON stores the getTime() milliseconds as a number.
        json.put(FETCH_TIME_KEY, fetchTime.getTime());
        // org.json removes a key whose put value is null, so a null configs or abtExperiments
        // leaves that key out.
        json.put(ABT_EXPERIMENTS_KEY, abtExperiments);
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    @Override
    public final String toString() {
        return json.toString();
    }
}

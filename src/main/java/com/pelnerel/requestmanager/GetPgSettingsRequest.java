/*
 * Merges the reply's options object into the settings JSON already kept in the session, writes the
 * result back, saves three payment flags, and then reports SETPG.
 */
package com.pelnerel.requestmanager;

import android.content.Context;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Refreshes the payment options: their labels go into the kept settings (SETTINGS_RESPONSE) and
 * the enablepg, enableupinative and upinativeapi flags into the session, then the listener gets
 * "SETPG". Any other reply gets its own statuscode and message.
 */
public class GetPgSettingsRequest extends ServerRequest {

    public static GetPgSettingsRequest mInstance;

    public GetPgSettingsRequest(Context context) {
        super(context);
    }

    public static GetPgSettingsRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GetPgSettingsRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        if (code.equals("SUCCESS")) {
            String kept = session.getSettingString();
            // An empty kept string starts from an empty object, so there is no parse error.
            JSONObject settings = kept.length() > 0 ? new JSONObject(kept) : new JSONObject();
            JSONObject options = json.getJSONObject("options");
            Iterator<String> keys = options.keys();
            // Each option overwrites a kept key of the same name, and keys not in options stay;
            // e.g. kept {a:1,b:2} with options {b:3} gives {a:1,b:3}.
            while (keys.hasNext()) {
                String key = keys.next();
                settings.put(key, options.get(key));
            }
            session.setSettingsResponse(settings.toString());
            // These reads run after the merged settings are saved, so a missing flag throws with
            // the settings already updated and no SETPG sent.
            session.setPgSettings(json.getString("enablepg"), json.getString("enableupinative"),
                    json.getString("upinativeapi"));
            status("SETPG", message);
        } else {
            status(code, message);
        }
    }
}

/*
 * Preference screen for two sound settings that shows each chosen ringtone's title as its
 * preference summary. onCreate loads the entries from XML and sets both summaries from the stored
 * URIs. It then registers a change listener that refreshes the summary whose key changed.
 */
package taltelin.mlplank;

import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SettingsSoundsF extends PreferenceFragment {
    // Shared preferences hold their listeners weakly, so the fragment keeps this one.
    private SharedPreferences.OnSharedPreferenceChangeListener soundsListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // PreferenceFragment places its entries in a ListView with the id android.R.id.list, so
        // this custom layout must contain one.
        View rootView = inflater.inflate(R.layout.fragment_settings_sounds, container, false);
        return rootView;
    }
    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_sounds);
        try {
            // With no stored value, the literal string "DEFAULT_RINGTONE_URI" is parsed as the
            // URI; if getRingtone returns null, the summary from XML stays.
            Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), Uri.parse(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("prefSoundMDo", "DEFAULT_RINGTONE_URI")));
            if (ringtone != null)
                findPreference("prefSoundMDo").setSummary(String.format("%s", ringtone.getTitle(getActivity())));
            ringtone = RingtoneManager.getRingtone(getActivity(), Uri.parse(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("prefSoundMRest", "DEFAULT_RINGTONE_URI")));
            if (ringtone != null)
                findPreference("prefSoundMRest").setSummary(String.format("%s", ringtone.getTitle(getActivity())));
        } catch (Exception x) {        }
        // The listener reads the value again through getDefaultSharedPreferences rather than from
        // the instance it is passed, and it ignores keys other than the two sound keys.
        PreferenceManager.getDefaultSharedPreferences(getActivity()).registerOnSharedPreferenceChangeListener(soundsListener = (sharedPreferences, key) -> {
            Ringtone ringtone1;
            try {
                if (key.equals("prefSoundMDo")) {
                    ringtone1 = RingtoneManager.getRingtone(getActivity(), Uri.parse(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("prefSoundMDo", "DEFAULT_RINGTONE_URI")));
                    if (ringtone1 != null)
                        findPreference("prefSoundMDo").setSummary(String.format("%s", ringtone1.getTitle(getActivity())));

                } else if (key.equals("prefSoundMRest")) {
                    ringtone1 = RingtoneManager.getRingtone(getActivity(), Uri.parse(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("prefSoundMRest", "DEFAULT_RINGTONE_URI")));
                    if (ringtone1 != null)
                        findPreference("prefSoundMRest").setSummary(String.format("%s", ringtone1.getTitle(getActivity())));

                }
            } catch (Exception x) {            }
        });

    }
}
